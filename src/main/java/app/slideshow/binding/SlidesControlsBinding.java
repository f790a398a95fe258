/*
 * Binds the play controls layout, a LinearLayout holding previous, play/pause and next buttons, to
 * typed fields. inflate loads the layout and passes the root to bind. SlidesPlayPanelBinding and
 * SlidesPlayPanelBottomBinding also call bind on their nested controls view, so a button missing
 * here makes their binding fail too.
 */
package app.slideshow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.slides.resources.SlideId;
import app.slides.resources.SlideLayout;

public final class SlidesControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton slidesNextButton;

  @NonNull
  public final MaterialButton slidesPlayPauseButton;

  @NonNull
  public final MaterialButton slidesPreviousButton;

  private SlidesControlsBinding(@NonNull LinearLayout rootView,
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
    // Returns LinearLayout rather than View, narrowing the interface's return type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static SlidesControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while the parent still supplies layout params;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(SlideLayout.slides_play_panel_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run next, play/pause, previous; with several buttons absent, the message names the
    // first one in that order.
    missingId: {
      id = SlideId.slidesNextButton;
      MaterialButton slidesNextButton = ViewBindings.findChildViewById(rootView, id);
      if (slidesNextButton == null) {
        break missingId;
      }

      id = SlideId.slidesPlayPauseButton;
      MaterialButton slidesPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (slidesPlayPauseButton == null) {
        break missingId;
      }

      id = SlideId.slidesPreviousButton;
      MaterialButton slidesPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (slidesPreviousButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException,
      // which is not turned into the missing-ID message.
      return new SlidesControlsBinding((LinearLayout) rootView, slidesNextButton,
          slidesPlayPauseButton, slidesPreviousButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
