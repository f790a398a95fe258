/*
 * Wraps view_line_vertical_separator, whose whole layout is one plain View, offered both as
 * getRoot and as aboutLineSeparator. There are no child lookups, so bind fails only on a null
 * root.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;

public final class ViewLineVerticalSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View aboutLineSeparator;

  private ViewLineVerticalSeparatorBinding(@NonNull View rootView,
      @NonNull View aboutLineSeparator) {
    this.rootView = rootView;
    this.aboutLineSeparator = aboutLineSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineVerticalSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineVerticalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach false gives the view layout params for parent.
    // The optional add that follows needs parent non-null.
    View root = inflater.inflate(R.layout.view_line_vertical_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineVerticalSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the separator is the root, both fields refer to one object.
    View aboutLineSeparator = rootView;

    return new ViewLineVerticalSeparatorBinding(rootView, aboutLineSeparator);
  }
}
