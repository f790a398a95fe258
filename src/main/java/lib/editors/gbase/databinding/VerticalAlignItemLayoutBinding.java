/*
 * Exposes the vertical_align_item_layout, a single ComposeView root with no child lookups, through
 * a typed getRoot. Inflating with or without a parent ends in bind, which throws on null and casts
 * the root.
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

public final class VerticalAlignItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private VerticalAlignItemLayoutBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalAlignItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalAlignItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false gets layout params from parent without adding the view. The
    // conditional add that follows needs parent non-null.
    View root = inflater.inflate(R.layout.vertical_align_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalAlignItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class throws ClassCastException at this cast.
    return new VerticalAlignItemLayoutBinding((ComposeView) rootView);
  }
}
