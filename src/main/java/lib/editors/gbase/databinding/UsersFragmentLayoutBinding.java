/*
 * Binds users_fragment_layout: a LinearLayoutCompat root holding an included toolbar section and a
 * RecyclerView. bind finds the toolbar first and wraps it in SettingsToolbarLayoutBinding, then
 * finds the list. Either missing view aborts with an exception naming its id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsersFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included toolbar, so its inner views are reached through this object.
   */
  @NonNull
  public final SettingsToolbarLayoutBinding toolbar;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private UsersFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingsToolbarLayoutBinding toolbar, @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root only. The add is done separately and requires a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.users_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersFragmentLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the message after the block names whichever view was absent,
    // e.g. id/usersRecyclerView when the toolbar was found but the list was not.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SettingsToolbarLayoutBinding binding_toolbar = SettingsToolbarLayoutBinding.bind(toolbar);

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      return new UsersFragmentLayoutBinding((LinearLayoutCompat) rootView, binding_toolbar,
          usersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
