/*
 * Binds the list_media_video layout: a FrameLayout root with a FrameLayout play-button container
 * and an image view. bind checks mediaPlayButton first, then reuses the root as mediaVideoLayout,
 * then checks media_video_view, so the error names whichever lookup failed first.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class ListMediaVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mediaPlayButton;

  /**
   * The same object as the root view, exposed under its own field name.
   */
  @NonNull
  public final FrameLayout mediaVideoLayout;

  @NonNull
  public final ImageView mediaVideoView;

  private ListMediaVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mediaPlayButton, @NonNull FrameLayout mediaVideoLayout,
      @NonNull ImageView mediaVideoView) {
    this.rootView = rootView;
    this.mediaPlayButton = mediaPlayButton;
    this.mediaVideoLayout = mediaVideoLayout;
    this.mediaVideoView = mediaVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params. Attachment
    // happens below when it is asked for, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMediaVideoBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, only mediaPlayButton is reported, because the block is left at
    // the first null.
    missingId: {
      id = R.id.mediaPlayButton;
      FrameLayout mediaPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups but cannot break out of the block. A root that is
      // not a FrameLayout throws ClassCastException here, only after mediaPlayButton was found.
      FrameLayout mediaVideoLayout = (FrameLayout) rootView;

      id = R.id.media_video_view;
      ImageView mediaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoView == null) {
        break missingId;
      }

      return new ListMediaVideoBinding((FrameLayout) rootView, mediaPlayButton, mediaVideoLayout,
          mediaVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
