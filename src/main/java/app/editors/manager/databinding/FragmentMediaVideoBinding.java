/*
 * Binds the media video screen. Its views are a frame root that also serves as the video
 * container, a play-button frame, a constraint layout, a progress indicator, a custom video view,
 * a wrapper frame and an included image placeholder. bind checks the play button first, then uses
 * the root as the container, then resolves the remaining children. The object exists only when all
 * six lookups succeed. inflate builds the layout and routes it through the same bind.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;
import app.editors.manager.ui.views.media.MediaVideoView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentMediaVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout: the lookup's result is cast to that type on assignment, so a view of
   * another type under this ID fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout mediaPlayButton;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout mediaVideoContainer;

  @NonNull
  public final ConstraintLayout mediaVideoLayout;

  @NonNull
  public final CircularProgressIndicator mediaVideoProgress;

  @NonNull
  public final MediaVideoView mediaVideoView;

  @NonNull
  public final FrameLayout mediaVideoWrapper;

  @NonNull
  public final IncludePlaceholdersImageBinding placeholderLayout;

  private FragmentMediaVideoBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout mediaPlayButton,
      @NonNull final FrameLayout mediaVideoContainer,
      @NonNull final ConstraintLayout mediaVideoLayout,
      @NonNull final CircularProgressIndicator mediaVideoProgress,
      @NonNull final MediaVideoView mediaVideoView,
      @NonNull final FrameLayout mediaVideoWrapper,
      @NonNull final IncludePlaceholdersImageBinding placeholderLayout) {
    this.rootView = rootView;
    this.mediaPlayButton = mediaPlayButton;
    this.mediaVideoContainer = mediaVideoContainer;
    this.mediaVideoLayout = mediaVideoLayout;
    this.mediaVideoProgress = mediaVideoProgress;
    this.mediaVideoView = mediaVideoView;
    this.mediaVideoWrapper = mediaVideoWrapper;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaVideoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaVideoBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mediaPlayButton;
      final FrameLayout mediaPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayButton == null) {
        break missingId;
      }

      // Here the root cast comes after the first lookup, so a missing play button is reported
      // before a wrong root type would be detected.
      final FrameLayout mediaVideoContainer = (FrameLayout) rootView;

      id = R.id.media_video_layout;
      final ConstraintLayout mediaVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoLayout == null) {
        break missingId;
      }

      id = R.id.media_video_progress;
      final CircularProgressIndicator mediaVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoProgress == null) {
        break missingId;
      }

      id = R.id.media_video_view;
      final MediaVideoView mediaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoView == null) {
        break missingId;
      }

      id = R.id.media_video_wrapper;
      final FrameLayout mediaVideoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoWrapper == null) {
        break missingId;
      }

      // The placeholder uses the same binding class as the image screen's placeholder, so both
      // media screens share one placeholder structure.
      id = R.id.placeholder_layout;
      final View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      final IncludePlaceholdersImageBinding binding_placeholderLayout = IncludePlaceholdersImageBinding.bind(placeholderLayout);

      // The root is cast a second time here. Both casts yield the same object, so rootView and
      // mediaVideoContainer refer to one view.
      return new FragmentMediaVideoBinding((FrameLayout) rootView, mediaPlayButton,
          mediaVideoContainer, mediaVideoLayout, mediaVideoProgress, mediaVideoView, mediaVideoWrapper,
          binding_placeholderLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // Any of the six IDs above can appear in this message, depending on which lookup returned null
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
