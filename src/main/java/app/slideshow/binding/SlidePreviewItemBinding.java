/*
 * Wraps one inflated slide preview item so callers reach its two frame containers, image, number
 * label and progress bar through typed fields instead of repeated lookups. Either inflate method
 * loads the layout and hands the root to bind, which resolves the required children in a fixed
 * order and fails on the first one absent. bind can also be called directly on a view inflated
 * elsewhere. An instance only holds view references and keeps no other state.
 */
package app.slideshow.binding;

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

import lib.editors.gslides.ui.views.custom.SlideNumberTextView;
import app.slides.resources.SlideId;
import app.slides.resources.SlideLayout;

public final class SlidePreviewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout framePreviewContainer;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewImage;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final View previewLayout;

  @NonNull
  public final SlideNumberTextView previewNumber;

  @NonNull
  public final ProgressBar previewProgress;

  private SlidePreviewItemBinding(@NonNull View rootView,
      @NonNull FrameLayout framePreviewContainer, @NonNull FrameLayout previewContainer,
      @NonNull ImageView previewImage, @NonNull View previewLayout,
      @NonNull SlideNumberTextView previewNumber, @NonNull ProgressBar previewProgress) {
    this.rootView = rootView;
    this.framePreviewContainer = framePreviewContainer;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.previewNumber = previewNumber;
    this.previewProgress = previewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches on its own, while a non-null parent still
    // supplies the root's layout params. Attaching happens below only when asked, and then parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(SlideLayout.slides_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidePreviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first missing ID. The checks run
    // in field order: with both previewImage and previewNumber absent, the error names
    // previewImage.
    missingId: {
      id = SlideId.framePreviewContainer;
      FrameLayout framePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (framePreviewContainer == null) {
        break missingId;
      }

      id = SlideId.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = SlideId.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      View previewLayout = rootView;

      id = SlideId.previewNumber;
      SlideNumberTextView previewNumber = ViewBindings.findChildViewById(rootView, id);
      if (previewNumber == null) {
        break missingId;
      }

      id = SlideId.previewProgress;
      ProgressBar previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      return new SlidePreviewItemBinding(rootView, framePreviewContainer, previewContainer,
          previewImage, previewLayout, previewNumber, previewProgress);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable; an
    // ID unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
