/*
 * Binds the three playback buttons of the slide play panel layout to typed fields. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up each button by id in a
 * fixed order and builds the binding only when all three are found. Otherwise it throws, naming
 * the first id that was missing.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.editors.gslides.R;

public final class SlidesPlayPanelControlsBinding implements ViewBinding {
  /**
   * Layout root, which bind casts to LinearLayout, so a layout with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton slidesNextButton;

  @NonNull
  public final MaterialButton slidesPlayPauseButton;

  @NonNull
  public final MaterialButton slidesPreviousButton;

  private SlidesPlayPanelControlsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton slidesNextButton, @NonNull MaterialButton slidesPlayPauseButton,
      @NonNull MaterialButton slidesPreviousButton) {
    this.rootView = rootView;
    this.slidesNextButton = slidesNextButton;
    this.slidesPlayPauseButton = slidesPlayPauseButton;
    this.slidesPreviousButton = slidesPreviousButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesPlayPanelControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesPlayPanelControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attach stays false so
    // the call returns the inflated root rather than the parent; the root is then added by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.slides_play_panel_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesPlayPanelControlsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it still holds the id of the view that
    // was not found, and the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.slidesNextButton;
      MaterialButton slidesNextButton = ViewBindings.findChildViewById(rootView, id);
      if (slidesNextButton == null) {
        break missingId;
      }

      id = R.id.slidesPlayPauseButton;
      MaterialButton slidesPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (slidesPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.slidesPreviousButton;
      MaterialButton slidesPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (slidesPreviousButton == null) {
        break missingId;
      }

      return new SlidesPlayPanelControlsBinding((LinearLayout) rootView, slidesNextButton,
          slidesPlayPauseButton, slidesPreviousButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
