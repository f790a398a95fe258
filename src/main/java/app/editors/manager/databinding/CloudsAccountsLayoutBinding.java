/*
 * Binds clouds_accounts_layout, a FrameLayout root that contains a RecyclerView. The root is
 * exposed twice, through getRoot and as accountsLayout, and bind checks only for the list. inflate
 * builds the tree and delegates to bind.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class CloudsAccountsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout accountsLayout;

  @NonNull
  public final RecyclerView accountsRecyclerView;

  private CloudsAccountsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountsLayout, @NonNull RecyclerView accountsRecyclerView) {
    this.rootView = rootView;
    this.accountsLayout = accountsLayout;
    this.accountsRecyclerView = accountsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudsAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudsAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Adding to parent is done explicitly, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.clouds_accounts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudsAccountsLayoutBinding bind(@NonNull View rootView) {
    // The root itself is accountsLayout. It is cast, not looked up, because the lookup scans only
    // the root's children.
    FrameLayout accountsLayout = (FrameLayout) rootView;

    int id = R.id.accountsRecyclerView;
    RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // Without the list no holder is built. The exception carries the resource name of
    // R.id.accountsRecyclerView.
    if (accountsRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object fills both rootView and accountsLayout.
    return new CloudsAccountsLayoutBinding((FrameLayout) rootView, accountsLayout,
        accountsRecyclerView);
  }
}
