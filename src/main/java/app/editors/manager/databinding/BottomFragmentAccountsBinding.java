/*
 * Wraps the bottom_fragment_accounts layout, whose LinearLayoutCompat root holds one RecyclerView,
 * in a holder with typed references. inflate creates the views and passes the root to bind, which
 * throws rather than returning a holder with the list missing.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class BottomFragmentAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView accountsRecyclerView;

  private BottomFragmentAccountsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView accountsRecyclerView) {
    this.rootView = rootView;
    this.accountsRecyclerView = accountsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The explicit addView below keeps attaching tied to
    // attachToParent.
    View root = inflater.inflate(R.layout.bottom_fragment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentAccountsBinding bind(@NonNull View rootView) {
    int id = R.id.accountsRecyclerView;
    RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // A missing list is reported by its resource name, one of the form
    // package:id/accountsRecyclerView, so the failure names the view instead of leaving a null
    // field.
    if (accountsRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root to be a LinearLayoutCompat. Any other root type throws
    // ClassCastException even though the child check has already passed.
    return new BottomFragmentAccountsBinding((LinearLayoutCompat) rootView, accountsRecyclerView);
  }
}
