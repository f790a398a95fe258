/*
 * Wraps the slide transition settings layout so callers reach its apply button and six setting
 * rows through typed fields instead of repeated id lookups. Either inflate overload inflates the
 * layout detached, adds it to the given parent only on request, and hands the new root to bind.
 * bind resolves every child in a fixed order and stops at the first missing id with a
 * NullPointerException that names the resource. It wraps each included row in that row's own
 * binding and casts the root to FrameLayout last.
 */
package app.slideshow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.slides.resources.SlideId;
import app.slides.resources.SlideLayout;
import lib.editors.gbase.databinding.SettingOptionArrowItemBinding;
import lib.editors.gbase.databinding.SettingSwitchItemBinding;
import lib.editors.gbase.databinding.SettingsSeekBarItemBinding;
import lib.editors.gbase.databinding.SettingsSizeChooserItemBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the slide transition settings layout.
 */
public final class SlideTransitionLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns it so callers can place or attach
   * the whole layout.
   */
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton applyAllSlidesButton;

  @NonNull
  public final SettingsSeekBarItemBinding delaySeekBarItem;

  @NonNull
  public final SettingSwitchItemBinding delaySwitchItem;

  @NonNull
  public final SettingsSizeChooserItemBinding durationItem;

  @NonNull
  public final SettingOptionArrowItemBinding effectItem;

  @NonNull
  public final SettingSwitchItemBinding startOnClickItem;

  @NonNull
  public final SettingOptionArrowItemBinding typeItem;

  /**
   * Private so that instances come only from bind, which has already checked every reference,
   * leaving no field null.
   */
  private SlideTransitionLayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull MaterialButton applyAllSlidesButton,
      @NonNull SettingsSeekBarItemBinding delaySeekBarItem,
      @NonNull SettingSwitchItemBinding delaySwitchItem,
      @NonNull SettingsSizeChooserItemBinding durationItem,
      @NonNull SettingOptionArrowItemBinding effectItem,
      @NonNull SettingSwitchItemBinding startOnClickItem,
      @NonNull SettingOptionArrowItemBinding typeItem
  ) {
    this.rootView = rootView;
    this.applyAllSlidesButton = applyAllSlidesButton;
    this.delaySeekBarItem = delaySeekBarItem;
    this.delaySwitchItem = delaySwitchItem;
    this.durationItem = durationItem;
    this.effectItem = effectItem;
    this.startOnClickItem = startOnClickItem;
    this.typeItem = typeItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideTransitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a view with no parent, so the root takes no layout
    // params from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideTransitionLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // The inflater is always told not to attach, because with attach true it returns the parent
    // rather than the layout root, and bind would then search and cast the wrong view; attaching
    // is done by hand just below.
    View root = inflater.inflate(SlideLayout.slide_transition_layout, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideTransitionLayoutBinding bind(@NonNull View rootView) {
    // findChildViewById searches the descendants of rootView; if a layout edit removes or renames
    // this id, binding fails here with the resource name in the message rather than later at first
    // use.
    int id = SlideId.applyAllSlidesButton;
    MaterialButton applyAllSlidesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (applyAllSlidesButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = SlideId.delaySeekBarItem;
    // Included rows come back as the root view of the included layout and are passed to that
    // layout's binding, whose bind applies the same checks to the row's own children.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SettingsSeekBarItemBinding delaySeekBarItem = SettingsSeekBarItemBinding.bind(view);

    id = SlideId.delaySwitchItem;
    view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SettingSwitchItemBinding delaySwitchItem = SettingSwitchItemBinding.bind(view);

    id = SlideId.durationItem;
    view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SettingsSizeChooserItemBinding durationItem = SettingsSizeChooserItemBinding.bind(view);

    id = SlideId.effectItem;
    view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SettingOptionArrowItemBinding effectItem = SettingOptionArrowItemBinding.bind(view);

    id = SlideId.startOnClickItem;
    view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SettingSwitchItemBinding startOnClickItem = SettingSwitchItemBinding.bind(view);

    id = SlideId.typeItem;
    view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SettingOptionArrowItemBinding typeItem = SettingOptionArrowItemBinding.bind(view);

    // A layout whose root is not a FrameLayout passes all the id checks above and fails only at
    // this cast with ClassCastException.
    return new SlideTransitionLayoutBinding(
        (FrameLayout) rootView,
        applyAllSlidesButton,
        delaySeekBarItem,
        delaySwitchItem,
        durationItem,
        effectItem,
        startOnClickItem,
        typeItem
    );
  }
}
