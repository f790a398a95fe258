/*
 * Wraps the text_offset_item_layout, whose root is a ComposeView, so callers can set composable
 * content on it through getRoot. There are no child views to find; bind only rejects null and
 * casts.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;

public final class TextOffsetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private TextOffsetItemLayoutBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOffsetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextOffsetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs the root's layout params. Attaching happens on the next
    // line when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.text_offset_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOffsetItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ComposeView fails here with a ClassCastException.
    return new TextOffsetItemLayoutBinding((ComposeView) rootView);
  }
}
