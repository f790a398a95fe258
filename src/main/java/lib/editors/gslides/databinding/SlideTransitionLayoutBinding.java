/*
 * Binds the slide transition settings panel: an apply-to-all-slides button plus six setting rows,
 * each an included layout wrapped in its own binding. bind looks every row up under the frame root
 * in a fixed order. As soon as a row is found it is passed to that row type's bind, so the nested
 * binding checks the row's inner views before the next row is searched. The two switch rows share
 * one binding type, as do the two arrow option rows, yet each is located by its own ID and gets a
 * separate holder.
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

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.databinding.SettingOptionArrowItemBinding;
import lib.editors.gbase.databinding.SettingSwitchItemBinding;
import lib.editors.gbase.databinding.SettingsSeekBarItemBinding;
import lib.editors.gbase.databinding.SettingsSizeChooserItemBinding;
import lib.editors.gslides.R;

/**
 * Slide transition layout binding.
 */
public final class SlideTransitionLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final MaterialButton applyAllSlidesButton;

  /**
   * Holds the binding of the included seek bar row, not the row view itself. The row's view is
   * reached through that binding's getRoot.
   */
  @NonNull public final SettingsSeekBarItemBinding delaySeekBarItem;

  @NonNull public final SettingSwitchItemBinding delaySwitchItem;

  @NonNull public final SettingsSizeChooserItemBinding durationItem;

  @NonNull public final SettingOptionArrowItemBinding effectItem;

  @NonNull public final SettingSwitchItemBinding startOnClickItem;

  @NonNull public final SettingOptionArrowItemBinding typeItem;

  private SlideTransitionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton applyAllSlidesButton,
      @NonNull SettingsSeekBarItemBinding delaySeekBarItem,
      @NonNull SettingSwitchItemBinding delaySwitchItem,
      @NonNull SettingsSizeChooserItemBinding durationItem,
      @NonNull SettingOptionArrowItemBinding effectItem,
      @NonNull SettingSwitchItemBinding startOnClickItem,
      @NonNull SettingOptionArrowItemBinding typeItem) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideTransitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_transition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideTransitionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. After a break it names the first missing row in this
    // order: button, delay seek bar, delay switch, duration, effect, start on click, type.
    missingId: {
      id = R.id.applyAllSlidesButton;
      MaterialButton applyAllSlidesButton = ViewBindings.findChildViewById(rootView, id);
      if (applyAllSlidesButton == null) {
        break missingId;
      }

      id = R.id.delaySeekBarItem;
      View delaySeekBarItem = ViewBindings.findChildViewById(rootView, id);
      if (delaySeekBarItem == null) {
        break missingId;
      }
      // If a view inside the included row is missing, the nested bind throws on its own. Its
      // message names that inner ID rather than a row ID from this method, and the search stops
      // before later rows are checked.
      SettingsSeekBarItemBinding binding_delaySeekBarItem = SettingsSeekBarItemBinding.bind(delaySeekBarItem);

      id = R.id.delaySwitchItem;
      View delaySwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (delaySwitchItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_delaySwitchItem = SettingSwitchItemBinding.bind(delaySwitchItem);

      id = R.id.durationItem;
      View durationItem = ViewBindings.findChildViewById(rootView, id);
      if (durationItem == null) {
        break missingId;
      }
      SettingsSizeChooserItemBinding binding_durationItem = SettingsSizeChooserItemBinding.bind(durationItem);

      id = R.id.effectItem;
      View effectItem = ViewBindings.findChildViewById(rootView, id);
      if (effectItem == null) {
        break missingId;
      }
      SettingOptionArrowItemBinding binding_effectItem = SettingOptionArrowItemBinding.bind(effectItem);

      id = R.id.startOnClickItem;
      View startOnClickItem = ViewBindings.findChildViewById(rootView, id);
      if (startOnClickItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_startOnClickItem = SettingSwitchItemBinding.bind(startOnClickItem);

      id = R.id.typeItem;
      View typeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeItem == null) {
        break missingId;
      }
      SettingOptionArrowItemBinding binding_typeItem = SettingOptionArrowItemBinding.bind(typeItem);

      // Every required view has been found at this point, so all seven public fields are non-null.
      // The root must be a FrameLayout for the cast to succeed.
      return new SlideTransitionLayoutBinding((FrameLayout) rootView, applyAllSlidesButton,
          binding_delaySeekBarItem, binding_delaySwitchItem, binding_durationItem, binding_effectItem,
          binding_startOnClickItem, binding_typeItem);
    }
    // For example, if only effectItem is absent, the first four lookups succeed and id is left at
    // R.id.effectItem. Its full resource name then ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
