/*
 * Binds the bottom variant of the play panel, whose FrameLayout root holds only the nested
 * controls view. Unlike SlidesPlayPanelBinding it has no counter, close button or end-of-show
 * views, so bind makes a single lookup and delegates the buttons to SlidesControlsBinding.
 */
package app.slideshow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.slides.resources.SlideId;
import app.slides.resources.SlideLayout;

public final class SlidesPlayPanelBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SlidesControlsBinding controls;

  /**
   * Same object as the root; bind assigns the cast root view to both.
   */
  @NonNull
  public final FrameLayout slidesPlayLayoutBottom;

  private SlidesPlayPanelBottomBinding(@NonNull FrameLayout rootView,
      @NonNull SlidesControlsBinding controls, @NonNull FrameLayout slidesPlayLayoutBottom) {
    this.rootView = rootView;
    this.controls = controls;
    this.slidesPlayLayoutBottom = slidesPlayLayoutBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesPlayPanelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesPlayPanelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a non-null parent still supplies layout
    // params; attaching with a null parent fails at addView.
    View root = inflater.inflate(SlideLayout.slides_play_panel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesPlayPanelBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = SlideId.controls;
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      // A missing button inside the controls view throws from the nested bind, which propagates
      // unchanged instead of going through the label.
      SlidesControlsBinding binding_controls = SlidesControlsBinding.bind(controls);

      // The root must be a FrameLayout; any other type throws ClassCastException.
      FrameLayout slidesPlayLayoutBottom = (FrameLayout) rootView;

      return new SlidesPlayPanelBottomBinding((FrameLayout) rootView, binding_controls,
          slidesPlayLayoutBottom);
    }
    // controls is the only lookup that can break out, so id here is always SlideId.controls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
