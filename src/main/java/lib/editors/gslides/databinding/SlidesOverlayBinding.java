/*
 * Binds the slides overlay, a constraint layout root holding add-slide and preview buttons, a
 * drawing view, a slide preview and horizontal and vertical scroll bars. bind finds the six
 * children beneath the root in a fixed order and builds the holder only once all are present.
 * There are no included layouts here, so each field is a plain view.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.ui.views.common.draw.DrawView;
import lib.editors.gbase.ui.views.common.scrolls.ScrollBar;
import lib.editors.gslides.R;
import lib.editors.gslides.ui.views.slides.preview.SlidePreview;

/**
 * Slides overlay binding.
 */
public final class SlidesOverlayBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageButton addSlideButton;

  @NonNull public final ImageButton previewSlideButton;

  @NonNull public final DrawView slidesDrawView;

  /**
   * Both scroll bars share the ScrollBar type and are told apart only by their IDs. Swapping the
   * IDs in the layout would swap these two fields with no error.
   */
  @NonNull public final ScrollBar slidesHorizontalScroll;

  @NonNull public final SlidePreview slidesPreview;

  @NonNull public final ScrollBar slidesVerticalScroll;

  private SlidesOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addSlideButton, @NonNull ImageButton previewSlideButton,
      @NonNull DrawView slidesDrawView, @NonNull ScrollBar slidesHorizontalScroll,
      @NonNull SlidePreview slidesPreview, @NonNull ScrollBar slidesVerticalScroll) {
    this.rootView = rootView;
    this.addSlideButton = addSlideButton;
    this.previewSlideButton = previewSlideButton;
    this.slidesDrawView = slidesDrawView;
    this.slidesHorizontalScroll = slidesHorizontalScroll;
    this.slidesPreview = slidesPreview;
    this.slidesVerticalScroll = slidesVerticalScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters. addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.slides_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. After a break it names the first absent child, checked in
    // order from addSlideButton through slidesVerticalScroll.
    missingId: {
      id = R.id.addSlideButton;
      ImageButton addSlideButton = ViewBindings.findChildViewById(rootView, id);
      if (addSlideButton == null) {
        break missingId;
      }

      id = R.id.previewSlideButton;
      ImageButton previewSlideButton = ViewBindings.findChildViewById(rootView, id);
      if (previewSlideButton == null) {
        break missingId;
      }

      id = R.id.slidesDrawView;
      DrawView slidesDrawView = ViewBindings.findChildViewById(rootView, id);
      if (slidesDrawView == null) {
        break missingId;
      }

      id = R.id.slidesHorizontalScroll;
      ScrollBar slidesHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (slidesHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.slidesPreview;
      SlidePreview slidesPreview = ViewBindings.findChildViewById(rootView, id);
      if (slidesPreview == null) {
        break missingId;
      }

      id = R.id.slidesVerticalScroll;
      ScrollBar slidesVerticalScroll = ViewBindings.findChildViewById(rootView, id);
      if (slidesVerticalScroll == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, and the root must be a ConstraintLayout for
      // this cast.
      return new SlidesOverlayBinding((ConstraintLayout) rootView, addSlideButton, previewSlideButton,
          slidesDrawView, slidesHorizontalScroll, slidesPreview, slidesVerticalScroll);
    }
    // For example, with only slidesPreview missing, four lookups succeed and id stays at
    // R.id.slidesPreview. Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
