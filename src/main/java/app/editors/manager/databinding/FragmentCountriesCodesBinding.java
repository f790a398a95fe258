/*
 * Binds the fragment_countries_codes layout: a ConstraintLayout root holding one RecyclerView.
 * inflate creates the tree and hands the root to bind. bind looks up the list by id and throws a
 * NullPointerException naming fragment_countries_codes_list if it is absent. It also fails the
 * cast if the root is not a ConstraintLayout.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

/**
 * @noinspection ALL
 */
public final class FragmentCountriesCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentCountriesCodesList;

  private FragmentCountriesCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentCountriesCodesList) {
    this.rootView = rootView;
    this.fragmentCountriesCodesList = fragmentCountriesCodesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountriesCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountriesCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_countries_codes, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountriesCodesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the only value id can hold at the break is this one.
      id = R.id.fragment_countries_codes_list;
      RecyclerView fragmentCountriesCodesList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCountriesCodesList == null) {
        break missingId;
      }

      return new FragmentCountriesCodesBinding((ConstraintLayout) rootView,
          fragmentCountriesCodesList);
    }
    // The resource name turns the numeric id into a readable package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
