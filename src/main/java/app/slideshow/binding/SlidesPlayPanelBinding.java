/*
 * Binds the full-screen play panel: a FrameLayout root holding the panel's constraint layout,
 * close button, counter text, end-of-show title and layout, and a nested controls view bound
 * through SlidesControlsBinding. inflate and bind follow the same path as the other bindings here.
 * The nested controls binding is built first, so a fault inside the controls surfaces before any
 * of this panel's own views are checked.
 */
package app.slideshow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.slides.resources.SlideId;
import app.slides.resources.SlideLayout;

public final class SlidesPlayPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object, not a view: the buttons are reached as controls.slidesNextButton and so on,
   * and controls.getRoot() is the included view.
   */
  @NonNull
  public final SlidesControlsBinding controls;

  @NonNull
  public final FrameLayout endSlideShowLayout;

  @NonNull
  public final AppCompatTextView endSlideShowTitle;

  @NonNull
  public final MaterialButton slidesClosePlayModeButton;

  @NonNull
  public final AppCompatTextView slidesCounterText;

  /**
   * Same object as the root; bind assigns the cast root view to both.
   */
  @NonNull
  public final FrameLayout slidesPlayLayout;

  @NonNull
  public final ConstraintLayout slidesPlayPanel;

  private SlidesPlayPanelBinding(@NonNull FrameLayout rootView,
      @NonNull SlidesControlsBinding controls, @NonNull FrameLayout endSlideShowLayout,
      @NonNull AppCompatTextView endSlideShowTitle,
      @NonNull MaterialButton slidesClosePlayModeButton,
      @NonNull AppCompatTextView slidesCounterText, @NonNull FrameLayout slidesPlayLayout,
      @NonNull ConstraintLayout slidesPlayPanel) {
    this.rootView = rootView;
    this.controls = controls;
    this.endSlideShowLayout = endSlideShowLayout;
    this.endSlideShowTitle = endSlideShowTitle;
    this.slidesClosePlayModeButton = slidesClosePlayModeButton;
    this.slidesCounterText = slidesCounterText;
    this.slidesPlayLayout = slidesPlayLayout;
    this.slidesPlayPanel = slidesPlayPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesPlayPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesPlayPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a non-null parent still supplies layout
    // params; attaching is done here only when asked and then needs a non-null parent.
    View root = inflater.inflate(SlideLayout.slides_play_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesPlayPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first missing view in field
    // order.
    missingId: {
      id = SlideId.controls;
      // Typed as a plain View because it is only handed to the nested bind.
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      // The nested bind throws its own exception naming a missing button; that exception
      // propagates unchanged rather than through the label below, and the remaining lookups here
      // never run.
      SlidesControlsBinding binding_controls = SlidesControlsBinding.bind(controls);

      id = SlideId.endSlideShowLayout;
      FrameLayout endSlideShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (endSlideShowLayout == null) {
        break missingId;
      }

      id = SlideId.endSlideShowTitle;
      AppCompatTextView endSlideShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (endSlideShowTitle == null) {
        break missingId;
      }

      id = SlideId.slidesClosePlayModeButton;
      MaterialButton slidesClosePlayModeButton = ViewBindings.findChildViewById(rootView, id);
      if (slidesClosePlayModeButton == null) {
        break missingId;
      }

      id = SlideId.slidesCounterText;
      AppCompatTextView slidesCounterText = ViewBindings.findChildViewById(rootView, id);
      if (slidesCounterText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException before the
      // slidesPlayPanel lookup.
      FrameLayout slidesPlayLayout = (FrameLayout) rootView;

      id = SlideId.slidesPlayPanel;
      ConstraintLayout slidesPlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidesPlayPanel == null) {
        break missingId;
      }

      return new SlidesPlayPanelBinding((FrameLayout) rootView, binding_controls,
          endSlideShowLayout, endSlideShowTitle, slidesClosePlayModeButton, slidesCounterText,
          slidesPlayLayout, slidesPlayPanel);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
