/*
 * Binds the horizontal_align_item_layout layout, whose root is a ComposeView, in a ViewBinding
 * that exposes only that root. Both inflate overloads end in bind, which checks for null and casts
 * the view; no child views are looked up.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import lib.editors.gbase.R;

public final class HorizontalAlignItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private HorizontalAlignItemLayoutBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalAlignItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalAlignItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_align_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalAlignItemLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check makes a null root fail here rather than
    // yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root of the layout is not a ComposeView.
    return new HorizontalAlignItemLayoutBinding((ComposeView) rootView);
  }
}
