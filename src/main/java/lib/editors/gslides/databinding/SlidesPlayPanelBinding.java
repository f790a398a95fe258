/*
 * Binds the slide show play panel: a frame root containing an included controls layout, an
 * end-of-show layout with its title, a close button, a slide counter text and an inner constraint
 * panel. bind first resolves and binds the controls layout, then finds the other children beneath
 * the root. It returns one holder that exposes the root twice, once as the root and once as
 * slidesPlayLayout.
 */
package lib.editors.gslides.databinding;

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

import lib.editors.gslides.R;

/**
 * Slides control panel binding.
 */
public final class SlidesPlayPanelBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final SlidesPlayPanelControlsBinding controls;

  @NonNull public final FrameLayout endSlideShowLayout;

  @NonNull public final AppCompatTextView endSlideShowTitle;

  @NonNull public final MaterialButton slidesClosePlayModeButton;

  @NonNull public final AppCompatTextView slidesCounterText;

  /**
   * Not a separate child. bind fills it with the root view itself, so this field and getRoot
   * return the same FrameLayout.
   */
  @NonNull public final FrameLayout slidesPlayLayout;

  @NonNull public final ConstraintLayout slidesPlayPanel;

  private SlidesPlayPanelBinding(@NonNull FrameLayout rootView,
      @NonNull SlidesPlayPanelControlsBinding controls,
      @NonNull FrameLayout endSlideShowLayout, @NonNull AppCompatTextView endSlideShowTitle,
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
    // Parent is used for layout parameters only. With attachToParent true it must be non-null,
    // since the view is then added to it directly.
    View root = inflater.inflate(R.layout.slides_play_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesPlayPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controls;
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      // The nested bind searches only inside the controls view. It throws its own exception if a
      // view inside is missing, before any later lookup here runs.
      SlidesPlayPanelControlsBinding binding_controls = SlidesPlayPanelControlsBinding.bind(controls);

      id = R.id.endSlideShowLayout;
      FrameLayout endSlideShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (endSlideShowLayout == null) {
        break missingId;
      }

      id = R.id.endSlideShowTitle;
      AppCompatTextView endSlideShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (endSlideShowTitle == null) {
        break missingId;
      }

      id = R.id.slidesClosePlayModeButton;
      MaterialButton slidesClosePlayModeButton = ViewBindings.findChildViewById(rootView, id);
      if (slidesClosePlayModeButton == null) {
        break missingId;
      }

      id = R.id.slidesCounterText;
      AppCompatTextView slidesCounterText = ViewBindings.findChildViewById(rootView, id);
      if (slidesCounterText == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so no ID is checked for it. A root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout slidesPlayLayout = (FrameLayout) rootView;

      id = R.id.slidesPlayPanel;
      ConstraintLayout slidesPlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidesPlayPanel == null) {
        break missingId;
      }

      return new SlidesPlayPanelBinding((FrameLayout) rootView, binding_controls, endSlideShowLayout,
          endSlideShowTitle, slidesClosePlayModeButton, slidesCounterText, slidesPlayLayout,
          slidesPlayPanel);
    }
    // On any break, id holds the first missing ID in lookup order: controls, end show layout, end
    // show title, close button, counter, then the inner panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
