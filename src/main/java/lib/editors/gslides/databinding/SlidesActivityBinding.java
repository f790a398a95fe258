/*
 * Binds the main slides screen, a constraint layout root that holds the toolbar, fragment
 * container, quick panel, slide canvas view and plate text. It also holds three included layouts:
 * the play panel, the bottom play panel and the overlay. bind resolves each child by ID beneath
 * the root and wraps each included layout in its own binding. The whole screen's view tree is thus
 * checked in one pass and exposed through final fields.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.ui.views.common.ComposeToolbar;
import lib.editors.gbase.ui.views.common.QuickPanelView;
import lib.editors.gslides.R;
import lib.editors.slides.view.SlideNativeView;

/**
 * Slides screen binding.
 */
public final class SlidesActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ComposeToolbar composeToolbar;

  @NonNull public final FrameLayout fragmentContainer;

  @NonNull public final SlidesPlayPanelBinding playPanel;

  @NonNull public final SlidesPlayPanelBottomBinding playPanelBottom;

  @NonNull public final QuickPanelView quickPanel;

  /**
   * Same object as the root view. It is not looked up, so no ID check covers it.
   */
  @NonNull public final ConstraintLayout slidesActivity;

  @NonNull public final SlidesOverlayBinding slidesOverlay;

  @NonNull public final TextView slidesPlateText;

  @NonNull public final SlideNativeView slidesView;

  private SlidesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeToolbar composeToolbar, @NonNull FrameLayout fragmentContainer,
      @NonNull SlidesPlayPanelBinding playPanel,
      @NonNull SlidesPlayPanelBottomBinding playPanelBottom,
      @NonNull QuickPanelView quickPanel, @NonNull ConstraintLayout slidesActivity,
      @NonNull SlidesOverlayBinding slidesOverlay, @NonNull TextView slidesPlateText,
      @NonNull SlideNativeView slidesView) {
    this.rootView = rootView;
    this.composeToolbar = composeToolbar;
    this.fragmentContainer = fragmentContainer;
    this.playPanel = playPanel;
    this.playPanelBottom = playPanelBottom;
    this.quickPanel = quickPanel;
    this.slidesActivity = slidesActivity;
    this.slidesOverlay = slidesOverlay;
    this.slidesPlateText = slidesPlateText;
    this.slidesView = slidesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.slides_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first absent view in
    // declaration order, from the toolbar first to the slide view last.
    missingId: {
      id = R.id.composeToolbar;
      ComposeToolbar composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.playPanel;
      View playPanel = ViewBindings.findChildViewById(rootView, id);
      if (playPanel == null) {
        break missingId;
      }
      // Both play panel layouts contain a view with the controls ID. Binding each included view
      // separately keeps each controls lookup inside the subtree of its own panel.
      SlidesPlayPanelBinding binding_playPanel = SlidesPlayPanelBinding.bind(playPanel);

      id = R.id.playPanelBottom;
      View playPanelBottom = ViewBindings.findChildViewById(rootView, id);
      if (playPanelBottom == null) {
        break missingId;
      }
      SlidesPlayPanelBottomBinding binding_playPanelBottom = SlidesPlayPanelBottomBinding.bind(playPanelBottom);

      id = R.id.quickPanel;
      QuickPanelView quickPanel = ViewBindings.findChildViewById(rootView, id);
      if (quickPanel == null) {
        break missingId;
      }

      // The root is reused here through a cast instead of a lookup. This cast and the one at
      // construction throw ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout slidesActivity = (ConstraintLayout) rootView;

      id = R.id.slidesOverlay;
      View slidesOverlay = ViewBindings.findChildViewById(rootView, id);
      if (slidesOverlay == null) {
        break missingId;
      }
      SlidesOverlayBinding binding_slidesOverlay = SlidesOverlayBinding.bind(slidesOverlay);

      id = R.id.slidesPlateText;
      TextView slidesPlateText = ViewBindings.findChildViewById(rootView, id);
      if (slidesPlateText == null) {
        break missingId;
      }

      id = R.id.slidesView;
      SlideNativeView slidesView = ViewBindings.findChildViewById(rootView, id);
      if (slidesView == null) {
        break missingId;
      }

      return new SlidesActivityBinding((ConstraintLayout) rootView, composeToolbar, fragmentContainer,
          binding_playPanel, binding_playPanelBottom, quickPanel, slidesActivity, binding_slidesOverlay,
          slidesPlateText, slidesView);
    }
    // Only reached by a break, and the exception names the missing view. For views inside an
    // included layout, that layout's nested bind throws its own exception earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
