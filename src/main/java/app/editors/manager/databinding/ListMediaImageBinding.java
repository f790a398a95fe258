/*
 * Binds the list_media_image layout: a FrameLayout root holding a progress bar and an image view.
 * inflate builds the tree and passes it to bind, which reuses the root as mediaImageLayout and
 * resolves the two children in order, throwing with the first missing ID.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class ListMediaImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mediaImageLayout;

  @NonNull
  public final ProgressBar mediaImageProgress;

  @NonNull
  public final ImageView mediaImageView;

  private ListMediaImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mediaImageLayout, @NonNull ProgressBar mediaImageProgress,
      @NonNull ImageView mediaImageView) {
    this.rootView = rootView;
    this.mediaImageLayout = mediaImageLayout;
    this.mediaImageProgress = mediaImageProgress;
    this.mediaImageView = mediaImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that returns a detached root with no layout params from a parent.
   */
  @NonNull
  public static ListMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_media_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMediaImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root is cast instead of searched.
      // mediaImageLayout and rootView end up as the same object.
      FrameLayout mediaImageLayout = (FrameLayout) rootView;

      id = R.id.media_image_progress;
      ProgressBar mediaImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageProgress == null) {
        break missingId;
      }

      id = R.id.media_image_view;
      ImageView mediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageView == null) {
        break missingId;
      }

      return new ListMediaImageBinding((FrameLayout) rootView, mediaImageLayout, mediaImageProgress,
          mediaImageView);
    }
    // Reached only by break. getResourceName turns the failing id into its full name, so a missing
    // media_image_view yields a message ending in id/media_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
