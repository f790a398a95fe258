/*
 * Binds the toolbar_frame layout. inflate expands it, and bind finds a FrameLayout child with ID
 * frame and a MaterialToolbar with ID topToolbar beneath the FrameLayout root. The holder keeps
 * the root apart from frame, because frame is a searched child rather than the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Found through R.id.topToolbar rather than an ID named toolbar, so the layout must keep that
   * ID.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarFrameBinding(@NonNull final FrameLayout rootView, @NonNull final FrameLayout frame,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(R.layout.toolbar_frame, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ToolbarFrameBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookup order is frame, then toolbar. When both are missing, the message names only frame.
      id = R.id.frame;
      final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.topToolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once both children were found.
      return new ToolbarFrameBinding((FrameLayout) rootView, frame, toolbar);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
