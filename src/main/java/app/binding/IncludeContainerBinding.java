/*
 * Wraps the include_container layout, a ConstraintLayout whose only bound child is an included
 * subtree. bind finds that subtree by ID and builds a RecyclerRefreshBinding from it, exposed as
 * included. Only the three-argument inflate is offered, so callers always state a parent and
 * whether to attach to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerRefreshBinding included;

  private IncludeContainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerRefreshBinding included) {
    this.rootView = rootView;
    this.included = included;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(R.layout.include_container, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IncludeContainerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.included;
      // Fetched as a plain View because the included layout's root type is set by that layout. Its
      // fields are bound by RecyclerRefreshBinding.bind only once the view is known to exist.
      final View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      final RecyclerRefreshBinding includedBinding = RecyclerRefreshBinding.bind(included);

      return new IncludeContainerBinding((ConstraintLayout) rootView, includedBinding);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
