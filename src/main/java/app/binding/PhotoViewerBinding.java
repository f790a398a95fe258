/*
 * Binds the photo_viewer layout, whose root is a FrameLayout. bind takes the root itself as frame
 * and finds the container, progress indicator and PhotoView by ID. It also wraps the view with ID
 * placeholder in a ComposeTextBinding exposed as emptyState. inflate expands the layout and calls
 * bind. The first missing child stops binding with an exception naming its ID.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same reference as rootView, because bind takes the root itself for this field.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final PhotoView photoView;

  /**
   * Nested binding built over the view with ID placeholder, exposed under the different name
   * emptyState.
   */
  @NonNull
  public final ComposeTextBinding emptyState;

  private PhotoViewerBinding(@NonNull final FrameLayout rootView, @NonNull final FrameLayout frame,
      @NonNull final ConstraintLayout container,
      @NonNull final CircularProgressIndicator progress, @NonNull final PhotoView photoView,
      @NonNull final ComposeTextBinding emptyState) {
    this.rootView = rootView;
    this.frame = frame;
    this.container = container;
    this.progress = progress;
    this.photoView = photoView;
    this.emptyState = emptyState;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(R.layout.photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PhotoViewerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup and before id is first set, so a root of another
      // type throws ClassCastException right away. Each break below happens only after id has been
      // set.
      final FrameLayout frame = (FrameLayout) rootView;

      id = R.id.container;
      final ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.progress;
      final CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.photoView;
      final PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }
      // The ID searched is placeholder while the field is emptyState, so the layout must keep this
      // ID on the empty-state view.
      id = R.id.placeholder;
      final View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      final ComposeTextBinding emptyStateBinding = ComposeTextBinding.bind(emptyState);

      return new PhotoViewerBinding((FrameLayout) rootView, frame, container, progress, photoView,
          emptyStateBinding);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
