/*
 * Binds the bottom play panel, a frame root wrapping one included controls layout. bind finds that
 * layout, wraps it in its own controls binding and returns it together with the root. The root is
 * exposed a second time as slidesPlayLayoutBottom.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gslides.R;

/**
 * Slides panel binding.
 */
public final class SlidesPlayPanelBottomBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final SlidesPlayPanelControlsBinding controls;

  @NonNull public final FrameLayout slidesPlayLayoutBottom;

  private SlidesPlayPanelBottomBinding(@NonNull FrameLayout rootView,
      @NonNull SlidesPlayPanelControlsBinding controls,
      @NonNull FrameLayout slidesPlayLayoutBottom) {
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
    // Attached by hand after inflating, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.slides_play_panel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesPlayPanelBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controls;
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      // The nested bind checks the inner views of the controls layout and throws on its own if one
      // is missing.
      SlidesPlayPanelControlsBinding binding_controls = SlidesPlayPanelControlsBinding.bind(controls);

      // Same object as the root; no lookup is made for it.
      FrameLayout slidesPlayLayoutBottom = (FrameLayout) rootView;

      return new SlidesPlayPanelBottomBinding((FrameLayout) rootView, binding_controls,
          slidesPlayLayoutBottom);
    }
    // Only controls is looked up, so any exception raised here names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
