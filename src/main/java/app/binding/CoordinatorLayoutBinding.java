/*
 * Holds typed references to the views of the coordinator_layout layout. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind walks that tree once, looking up the
 * app bar, toolbar and frame by ID, and wraps them with the root in a holder whose fields are set
 * once and never reassigned. Both inflate overloads end in bind, so every instance is built the
 * same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.resources.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Refers to the same object as rootView, because bind passes the root for both, so getRoot() and
   * coordinator return the identical view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frame;

  private CoordinatorLayoutBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final MaterialToolbar toolbar,
      @NonNull final CoordinatorLayout coordinator, @NonNull final FrameLayout frame) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.coordinator = coordinator;
    this.frame = frame;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so parent only supplies layout parameters. The
    // explicit addView below then attaches the view, and the returned root stays the inflated view
    // rather than the parent.
    final View view = inflater.inflate(R.layout.coordinator_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CoordinatorLayoutBinding bind(@NonNull final View rootView) {
    // id is reassigned before each lookup so that a null result, which breaks out of the labeled
    // block, leaves id naming the missing view. For example, if the app bar is found but the
    // toolbar is not, id holds R.id.toolbar and the message ends with that resource name.
    int id;
    missingId: {
      id = R.id.appBar;
      final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast rather than searched for. A root that is not a CoordinatorLayout fails
      // here with a ClassCastException, but only after the app bar and toolbar lookups have
      // already succeeded.
      final CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.frame;
      final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new CoordinatorLayoutBinding(coordinator, appBar, toolbar, coordinator, frame);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
