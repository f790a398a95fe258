/*
 * Binds the toolbar_layout layout, which has a ConstraintLayout root. bind finds the app bar,
 * toolbar and frame by ID, also exposes the root as container, and returns them in one holder.
 * Both inflate overloads end in bind, so they differ only in whether a parent supplies layout
 * parameters and receives the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Same object as rootView; bind casts the root for this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  private ToolbarLayoutBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final MaterialToolbar toolbar,
      @NonNull final ConstraintLayout container, @NonNull final FrameLayout frame) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.container = container;
    this.frame = frame;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent and false, so the view gets no parent layout parameters and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ToolbarLayoutBinding2 bind(@NonNull final View rootView) {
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
      // The cast sits between the toolbar and frame lookups. A root of another type throws
      // ClassCastException once the app bar and toolbar were found, and never reaches the
      // missing-view message.
      final ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.frame;
      final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding2((ConstraintLayout) rootView, appBar, toolbar, container,
          frame);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with an app bar and toolbar but no frame ends with id set to
    // R.id.frame. The message then gives that resource name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
