/*
 * Binds fragment_accounts: a NestedScrollView root containing the accountsAddLayout LinearLayout
 * and a RecyclerView. Here accountsAddLayout is a child found by lookup, not the root itself. bind
 * resolves both children in order and stops at the first missing one with an exception that names
 * it. A returned holder therefore has every field set.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class FragmentAccountsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accountsAddLayout;

  @NonNull
  public final RecyclerView fragmentAccountsCodesList;

  private FragmentAccountsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountsAddLayout,
      @NonNull RecyclerView fragmentAccountsCodesList) {
    this.rootView = rootView;
    this.accountsAddLayout = accountsAddLayout;
    this.fragmentAccountsCodesList = fragmentAccountsCodesList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach keeps the layout params. The explicit addView then
    // honours attachToParent.
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsBinding bind(@NonNull View rootView) {
    int id = R.id.accountsAddLayout;
    // A break leaves id on the view that failed. For example, if accountsAddLayout is absent,
    // fragment_accounts_codes_list is never searched and the message names accountsAddLayout.
    missingId: {
      LinearLayout accountsAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountsAddLayout == null) {
        break missingId;
      }

      id = R.id.fragment_accounts_codes_list;
      RecyclerView fragmentAccountsCodesList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountsCodesList == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast. Any other root throws
      // ClassCastException here.
      return new FragmentAccountsBinding((NestedScrollView) rootView, accountsAddLayout,
          fragmentAccountsCodesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
