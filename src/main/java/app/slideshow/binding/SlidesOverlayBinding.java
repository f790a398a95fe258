/*
 * Binds the slides overlay layout, exposing its two image buttons, drawing view, preview, preview
 * group and both scroll bars as typed fields. inflate inflates detached, adds the view to the
 * parent only when asked, and passes the root to bind. bind finds each child by id below the root
 * and throws NullPointerException naming the first id it cannot find. It casts the root to
 * ConstraintLayout last, so a wrong root type fails only after every id has resolved.
 */
package app.slideshow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.slides.resources.SlideId;
import app.slides.resources.SlideLayout;
import lib.editors.gbase.ui.views.common.draw.DrawView;
import lib.editors.gbase.ui.views.common.scrolls.ScrollBar;
import lib.editors.gslides.ui.views.slides.preview.SlidePreview;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the slides overlay layout.
 */
public final class SlidesOverlayBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it for the caller to attach or show.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addSlideButton;

  @NonNull
  public final ImageButton previewSlideButton;

  @NonNull
  public final DrawView slidesDrawView;

  @NonNull
  public final ScrollBar slidesHorizontalScroll;

  @NonNull
  public final SlidePreview slidesPreview;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references by
   * id; bind only checks that the group itself exists, not the views it references.
   */
  @NonNull
  public final Group slidesPreviewGroup;

  @NonNull
  public final ScrollBar slidesVerticalScroll;

  /**
   * Private so that instances come only from bind, after every field has been checked non-null.
   */
  private SlidesOverlayBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton addSlideButton,
      @NonNull ImageButton previewSlideButton,
      @NonNull DrawView slidesDrawView,
      @NonNull ScrollBar slidesHorizontalScroll,
      @NonNull SlidePreview slidesPreview,
      @NonNull Group slidesPreviewGroup,
      @NonNull ScrollBar slidesVerticalScroll
  ) {
    this.rootView = rootView;
    this.addSlideButton = addSlideButton;
    this.previewSlideButton = previewSlideButton;
    this.slidesDrawView = slidesDrawView;
    this.slidesHorizontalScroll = slidesHorizontalScroll;
    this.slidesPreview = slidesPreview;
    this.slidesPreviewGroup = slidesPreviewGroup;
    this.slidesVerticalScroll = slidesVerticalScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false produces a detached view without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesOverlayBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Attach is always false here because the inflater returns the parent when attaching, and bind
    // needs the layout root itself; adding to the parent follows by hand.
    View root = inflater.inflate(SlideLayout.slides_overlay, parent, false);
    // attachToParent true requires a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesOverlayBinding bind(@NonNull View rootView) {
    // findChildViewById searches the descendants of rootView; a missing id stops binding with its
    // resource name instead of leaving a null field.
    int id = SlideId.addSlideButton;
    ImageButton addSlideButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    if (addSlideButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.previewSlideButton;
    ImageButton previewSlideButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    if (previewSlideButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.slidesDrawView;
    DrawView slidesDrawView = (DrawView) ViewBindings.findChildViewById(rootView, id);
    if (slidesDrawView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.slidesHorizontalScroll;
    ScrollBar slidesHorizontalScroll = (ScrollBar) ViewBindings.findChildViewById(rootView, id);
    if (slidesHorizontalScroll == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.slidesPreview;
    SlidePreview slidesPreview = (SlidePreview) ViewBindings.findChildViewById(rootView, id);
    if (slidesPreview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.slidesPreviewGroup;
    Group slidesPreviewGroup = (Group) ViewBindings.findChildViewById(rootView, id);
    if (slidesPreviewGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.slidesVerticalScroll;
    ScrollBar slidesVerticalScroll = (ScrollBar) ViewBindings.findChildViewById(rootView, id);
    if (slidesVerticalScroll == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new SlidesOverlayBinding(
        (ConstraintLayout) rootView,
        addSlideButton,
        previewSlideButton,
        slidesDrawView,
        slidesHorizontalScroll,
        slidesPreview,
        slidesPreviewGroup,
        slidesVerticalScroll
    );
  }
}
