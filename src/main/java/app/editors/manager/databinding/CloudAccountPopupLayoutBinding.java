/*
 * Binds cloud_account_popup_layout, a LinearLayout holding two included items, profileItem and
 * removeItem, each wrapped in an AccountContextItemBinding. bind resolves profileItem first and
 * then removeItem, stopping at the first missing one with an exception that names it. The nested
 * holders are exposed as public final fields next to the root.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class CloudAccountPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountContextItemBinding profileItem;

  @NonNull
  public final AccountContextItemBinding removeItem;

  private CloudAccountPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AccountContextItemBinding profileItem,
      @NonNull AccountContextItemBinding removeItem) {
    this.rootView = rootView;
    this.profileItem = profileItem;
    this.removeItem = removeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudAccountPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudAccountPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_account_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudAccountPopupLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.profileItem;
    // A break leaves id holding the item that was not found. For example, if removeItem is absent,
    // id equals R.id.removeItem when control reaches the throw below.
    missingId: {
      View profileItem = ViewBindings.findChildViewById(rootView, id);
      if (profileItem == null) {
        break missingId;
      }
      // The item is bound as soon as it is found. So anything the nested bind throws for
      // profileItem surfaces before removeItem is even searched for.
      AccountContextItemBinding binding_profileItem = AccountContextItemBinding.bind(profileItem);

      id = R.id.removeItem;
      View removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }
      AccountContextItemBinding binding_removeItem = AccountContextItemBinding.bind(removeItem);

      // Both items must share the AccountContextItemBinding type, and the root must be a
      // LinearLayout, or the cast fails.
      return new CloudAccountPopupLayoutBinding((LinearLayout) rootView, binding_profileItem,
          binding_removeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
