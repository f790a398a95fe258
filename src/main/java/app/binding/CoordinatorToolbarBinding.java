/*
 * Binds the coordinator_toolbar layout to typed fields. inflate expands the layout resource and
 * hands the root to bind, which looks up the app bar, toolbar and frame in that order. It returns
 * a holder of the root and those three views. A failed lookup stops the sequence at the first
 * missing ID and throws, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.resources.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as the AppCompat Toolbar, so bind casts the view found under R.id.toolbar to that class.
   * A view there that is neither Toolbar nor a subclass fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frame;

  private CoordinatorToolbarBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final Toolbar toolbar,
      @NonNull final FrameLayout frame) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.frame = frame;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    // Overload with no parent: the view is inflated without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(R.layout.coordinator_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CoordinatorToolbarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.frame;
      final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups succeeded. A wrong root type therefore
      // surfaces as a ClassCastException rather than as the missing-view message.
      return new CoordinatorToolbarBinding((CoordinatorLayout) rootView, appBar, toolbar, frame);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
