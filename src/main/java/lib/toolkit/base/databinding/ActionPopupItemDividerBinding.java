/*
 * Binds the action_popup_item_divider layout, whose root is itself the MaterialDivider, so no
 * child lookup happens and both fields refer to the same view.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.divider.MaterialDivider;

import lib.toolkit.base.R;

public final class ActionPopupItemDividerBinding implements ViewBinding {
  @NonNull
  private final MaterialDivider rootView;

  @NonNull
  public final MaterialDivider divider;

  private ActionPopupItemDividerBinding(@NonNull MaterialDivider rootView,
      @NonNull MaterialDivider divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public MaterialDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPopupItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPopupItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.action_popup_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPopupItemDividerBinding bind(@NonNull View rootView) {
    // Checks at run time despite @NonNull and throws a NullPointerException with message
    // "rootView"; without it the null would pass the cast and end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    MaterialDivider divider = (MaterialDivider) rootView;

    return new ActionPopupItemDividerBinding((MaterialDivider) rootView, divider);
  }
}
