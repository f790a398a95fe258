/*
 * Binds the media image screen: a frame root that also serves as the image container, an inner
 * constraint layout, a progress indicator, a PhotoView and an included image placeholder. bind
 * casts the root first, then resolves each child by ID. It builds the object only when every child
 * is present and otherwise throws, naming the missing ID.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentMediaImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: the layout's root plays the container role, so it is exposed
   * under both names.
   */
  @NonNull
  public final FrameLayout mediaImageContainer;

  @NonNull
  public final ConstraintLayout mediaImageLayout;

  @NonNull
  public final CircularProgressIndicator mediaImageProgress;

  @NonNull
  public final PhotoView mediaImageView;

  @NonNull
  public final IncludePlaceholdersImageBinding placeholderLayout;

  private FragmentMediaImageBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout mediaImageContainer,
      @NonNull final ConstraintLayout mediaImageLayout,
      @NonNull final CircularProgressIndicator mediaImageProgress,
      @NonNull final PhotoView mediaImageView,
      @NonNull final IncludePlaceholdersImageBinding placeholderLayout) {
    this.rootView = rootView;
    this.mediaImageContainer = mediaImageContainer;
    this.mediaImageLayout = mediaImageLayout;
    this.mediaImageProgress = mediaImageProgress;
    this.mediaImageView = mediaImageView;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_media_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaImageBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    final FrameLayout mediaImageContainer = (FrameLayout) rootView;

    int id;
    // id is declared outside the block so its last value survives the break and can be reported
    // below.
    missingId: {
      id = R.id.media_image_layout;
      final ConstraintLayout mediaImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageLayout == null) {
        break missingId;
      }

      id = R.id.media_image_progress;
      final CircularProgressIndicator mediaImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageProgress == null) {
        break missingId;
      }

      id = R.id.media_image_view;
      final PhotoView mediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageView == null) {
        break missingId;
      }

      // The search is confined to views under rootView, so only a placeholder inside this layout
      // can match.
      id = R.id.placeholder_layout;
      final View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      final IncludePlaceholdersImageBinding binding_placeholderLayout = IncludePlaceholdersImageBinding.bind(placeholderLayout);

      return new FragmentMediaImageBinding((FrameLayout) rootView, mediaImageContainer, mediaImageLayout, mediaImageProgress, mediaImageView, binding_placeholderLayout);
    }
    // getResourceName gives the package-qualified name of the missing ID, so the message points to
    // the exact layout entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
