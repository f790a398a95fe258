/*
 * Binds the action_popup_layout layout, whose root is a RecyclerView; popupView and the root are
 * the same object, and no child lookups are made.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.toolkit.base.R;

public final class ActionPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView popupView;

  private ActionPopupLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView popupView) {
    this.rootView = rootView;
    this.popupView = popupView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually, so the binding's root is the
    // RecyclerView whether or not it was added to parent.
    View root = inflater.inflate(R.layout.action_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPopupLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException; a null root was already
    // rejected above.
    RecyclerView popupView = (RecyclerView) rootView;

    return new ActionPopupLayoutBinding((RecyclerView) rootView, popupView);
  }
}
