/*
 * Binds view_line_separator, a layout made of a single view that is both root and separator, so
 * bind performs no lookup and stores that one view in both fields.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.editors.manager.R;

public final class ViewLineSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final View viewLineSeparator;

  private ViewLineSeparatorBinding(@NonNull View rootView, @NonNull View viewLineSeparator) {
    this.rootView = rootView;
    this.viewLineSeparator = viewLineSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the separator view itself is returned, then adds it to the parent only when
    // asked; a null parent then fails.
    View root = inflater.inflate(R.layout.view_line_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineSeparatorBinding bind(@NonNull View rootView) {
    // Makes a null argument fail with the message rootView, since the annotation alone does not
    // stop it at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed, so any view type is accepted and serves as both root and separator.
    return new ViewLineSeparatorBinding(rootView, rootView);
  }
}
