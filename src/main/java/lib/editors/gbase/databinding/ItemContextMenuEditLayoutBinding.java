/*
 * Wraps the item_context_menu_edit_layout, a FrameLayout root that also serves as the
 * itemContainer field, with one required MaterialTextView for the title. inflate builds the tree
 * and bind confirms the title view is present before it builds the binding.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class ItemContextMenuEditLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because the itemContainer id is on the layout's root.
   */
  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final MaterialTextView itemTitleTextView;

  private ItemContextMenuEditLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemContainer, @NonNull MaterialTextView itemTitleTextView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContextMenuEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContextMenuEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's own root. It is attached to
    // parent afterwards only if asked, and then parent must be non-null.
    final View root = inflater.inflate(R.layout.item_context_menu_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContextMenuEditLayoutBinding bind(@NonNull View rootView) {
    // The container is the root itself, so it is taken by cast and not searched for among the
    // children. A non-FrameLayout root throws ClassCastException here.
    FrameLayout itemContainer = (FrameLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // itemTitleTextView is the only required child. If it is absent, id still holds its id, and
    // the exception below names it.
    missingId: {
      id = R.id.itemTitleTextView;
      MaterialTextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      return new ItemContextMenuEditLayoutBinding((FrameLayout) rootView, itemContainer, itemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
