/*
 * Binds the slides activity layout. The toolbar, context menu overlay, fragment container, quick
 * panel, plate text and slide view are held directly, while the two play panels and the overlay
 * are wrapped in their own bindings. inflate always inflates detached, attaches to the parent only
 * on request, and delegates to bind. bind looks up each child under the root in a fixed order and
 * throws NullPointerException naming the first missing id, so a partly bound instance is never
 * built.
 */
package app.slideshow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.slides.resources.SlideId;
import app.slides.resources.SlideLayout;
import lib.editors.gbase.ui.views.common.ComposeToolbar;
import lib.editors.gbase.ui.views.common.QuickPanelView;
import lib.editors.gbase.ui.views.compose.EditorsContextMenuView;
import lib.editors.slides.view.SlideNativeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the slides activity layout.
 */
public final class SlidesActivityBinding implements ViewBinding {
  /**
   * Same object as slidesActivity; both come from casting the single view passed to bind.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeToolbar composeToolbar;

  @NonNull
  public final EditorsContextMenuView contextMenuOverlay;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Wraps an included layout; that layout's own bind has already checked its children.
   */
  @NonNull
  public final SlidesPlayPanelBinding playPanel;

  @NonNull
  public final SlidesPlayPanelBottomBinding playPanelBottom;

  @NonNull
  public final QuickPanelView quickPanel;

  /**
   * Set without an id lookup, so unlike the other fields it gets no missing-view check. A root of
   * another type fails at the cast with ClassCastException before the overlay and the later
   * children are looked up.
   */
  @NonNull
  public final ConstraintLayout slidesActivity;

  @NonNull
  public final SlidesOverlayBinding slidesOverlay;

  @NonNull
  public final TextView slidesPlateText;

  @NonNull
  public final SlideNativeView slidesView;

  /**
   * Private so that only bind constructs instances, after every reference has been checked
   * non-null.
   */
  private SlidesActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ComposeToolbar composeToolbar,
      @NonNull EditorsContextMenuView contextMenuOverlay,
      @NonNull FrameLayout fragmentContainer,
      @NonNull SlidesPlayPanelBinding playPanel,
      @NonNull SlidesPlayPanelBottomBinding playPanelBottom,
      @NonNull QuickPanelView quickPanel,
      @NonNull ConstraintLayout slidesActivity,
      @NonNull SlidesOverlayBinding slidesOverlay,
      @NonNull TextView slidesPlateText,
      @NonNull SlideNativeView slidesView
  ) {
    this.rootView = rootView;
    this.composeToolbar = composeToolbar;
    this.contextMenuOverlay = contextMenuOverlay;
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
    // A null parent and false give a detached view that has received no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesActivityBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflating with attach false keeps the returned view equal to the layout root; with attach
    // true the inflater would return the parent, and bind would search and cast that instead.
    View root = inflater.inflate(SlideLayout.slides_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesActivityBinding bind(@NonNull View rootView) {
    // Each lookup searches the descendants of rootView, and the exception message carries the
    // resource name from getResourceName, so a renamed or removed id in the layout shows up here
    // by name.
    int id = SlideId.composeToolbar;
    ComposeToolbar composeToolbar = (ComposeToolbar) ViewBindings.findChildViewById(rootView, id);
    if (composeToolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.contextMenuOverlay;
    EditorsContextMenuView contextMenuOverlay = (EditorsContextMenuView) ViewBindings.findChildViewById(rootView, id);
    if (contextMenuOverlay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.fragmentContainer;
    FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.playPanel;
    // For included layouts the found view is the include's root, and the matching binding's bind
    // repeats the lookup-and-throw pattern inside it; a missing child there surfaces from this
    // call.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SlidesPlayPanelBinding playPanel = SlidesPlayPanelBinding.bind(view);

    id = SlideId.playPanelBottom;
    view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SlidesPlayPanelBottomBinding playPanelBottom = SlidesPlayPanelBottomBinding.bind(view);

    id = SlideId.quickPanel;
    QuickPanelView quickPanel = (QuickPanelView) ViewBindings.findChildViewById(rootView, id);
    if (quickPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The activity layout is the root view itself.
    ConstraintLayout slidesActivity = (ConstraintLayout) rootView;

    id = SlideId.slidesOverlay;
    view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SlidesOverlayBinding slidesOverlay = SlidesOverlayBinding.bind(view);

    id = SlideId.slidesPlateText;
    TextView slidesPlateText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (slidesPlateText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.slidesView;
    SlideNativeView slidesView = (SlideNativeView) ViewBindings.findChildViewById(rootView, id);
    if (slidesView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new SlidesActivityBinding(
        (ConstraintLayout) rootView,
        composeToolbar,
        contextMenuOverlay,
        fragmentContainer,
        playPanel,
        playPanelBottom,
        quickPanel,
        slidesActivity,
        slidesOverlay,
        slidesPlateText,
        slidesView
    );
  }
}
