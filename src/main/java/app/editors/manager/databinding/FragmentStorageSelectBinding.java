/*
 * Binds the storage selection layout, a RelativeLayout root holding a RecyclerView list and a
 * SwipeRefreshLayout. inflate builds the tree from R.layout.fragment_storage_select and passes it
 * to bind. bind looks up the list first and the refresh layout second, throwing
 * NullPointerException with the resource name of the first ID not found.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class FragmentStorageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listOfItems;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentStorageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listOfItems, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listOfItems = listOfItems;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storage_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageSelectBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, only list_of_items is reported, because the first failed check
    // leaves the block before refresh_layout is looked up.
    missingId: {
      id = R.id.list_of_items;
      RecyclerView listOfItems = ViewBindings.findChildViewById(rootView, id);
      if (listOfItems == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so only a tree whose root has that type is accepted;
      // any other type throws ClassCastException.
      return new FragmentStorageSelectBinding((RelativeLayout) rootView, listOfItems, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
