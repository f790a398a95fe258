/*
 * Binds the common app bar, a LinearLayout root, by combining one direct child with three nested
 * bindings for the forms, search and toolbar sections. bind finds each section's root view by id
 * and passes it to that section's own bind, so a CommonAppbarBinding exposes the inner views as
 * appbarForms, appbarSearchLayout and appbarToolbarLayout. A missing section raises a
 * NullPointerException here. A missing view inside a section raises one from the nested bind,
 * which this class does not catch, so the message names the inner id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class CommonAppbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final AppbarFormsLayoutBinding appbarForms;

  @NonNull
  public final AppbarSearchBinding appbarSearchLayout;

  @NonNull
  public final AppbarToolbarBinding appbarToolbarLayout;

  private CommonAppbarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull AppbarFormsLayoutBinding appbarForms,
      @NonNull AppbarSearchBinding appbarSearchLayout,
      @NonNull AppbarToolbarBinding appbarToolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appbarForms = appbarForms;
    this.appbarSearchLayout = appbarSearchLayout;
    this.appbarToolbarLayout = appbarToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only for its layout parameters. Attaching happens
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAppbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The sections are checked in this order: appBarLayout, forms, search, then toolbar. If
      // forms and search are both missing, id holds R.id.appbarForms at the break.
      id = R.id.appBarLayout;
      ConstraintLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appbarForms;
      // Found as a plain View, because its concrete type is checked only by the nested bind, which
      // casts it to a ConstraintLayout.
      View appbarForms = ViewBindings.findChildViewById(rootView, id);
      if (appbarForms == null) {
        break missingId;
      }
      // This runs before the search and toolbar lookups, so a view missing inside the forms
      // section is reported even when later sections are also absent.
      AppbarFormsLayoutBinding binding_appbarForms = AppbarFormsLayoutBinding.bind(appbarForms);

      id = R.id.appbarSearchLayout;
      View appbarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarSearchLayout == null) {
        break missingId;
      }
      AppbarSearchBinding binding_appbarSearchLayout = AppbarSearchBinding.bind(appbarSearchLayout);

      id = R.id.appbarToolbarLayout;
      View appbarToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarToolbarLayout == null) {
        break missingId;
      }
      // AppbarToolbarBinding.bind casts this view to LinearLayout, so the view under this id must
      // be one, or a ClassCastException is thrown.
      AppbarToolbarBinding binding_appbarToolbarLayout = AppbarToolbarBinding.bind(appbarToolbarLayout);

      return new CommonAppbarBinding((LinearLayout) rootView, appBarLayout, binding_appbarForms,
          binding_appbarSearchLayout, binding_appbarToolbarLayout);
    }
    // Only missing sections reach this line; failures inside the nested binds throw before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
