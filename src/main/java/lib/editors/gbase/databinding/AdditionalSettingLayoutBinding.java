/*
 * Binds the additional_setting_layout layout to typed fields: three RadioGroups, seven
 * MaterialRadioButtons and a nested size-chooser binding under a FrameLayout root. Both inflate
 * overloads inflate the layout and hand its root to bind. bind fetches the ten required children
 * one by one in a fixed alphabetical order and builds the binding only when every lookup succeeds.
 * A missing child stops the lookups and triggers a NullPointerException naming that child's
 * resource. Callers use the public fields to read or change the radio selections; getRoot gives
 * the inflated FrameLayout for adding to the screen.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import lib.editors.gbase.R;

public final class AdditionalSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRadioButton allCaps;

  @NonNull
  public final RadioGroup capsGroup;

  @NonNull
  public final MaterialRadioButton doubleStrikethrough;

  @NonNull
  public final RadioGroup scriptGroup;

  @NonNull
  public final SettingsSizeChooserItemBinding sizeChooserItem;

  @NonNull
  public final MaterialRadioButton smallCaps;

  @NonNull
  public final RadioGroup strikeGroup;

  @NonNull
  public final MaterialRadioButton strikethrough;

  @NonNull
  public final MaterialRadioButton subscript;

  @NonNull
  public final MaterialRadioButton superscript;

  private AdditionalSettingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton allCaps, @NonNull RadioGroup capsGroup,
      @NonNull MaterialRadioButton doubleStrikethrough, @NonNull RadioGroup scriptGroup,
      @NonNull SettingsSizeChooserItemBinding sizeChooserItem,
      @NonNull MaterialRadioButton smallCaps, @NonNull RadioGroup strikeGroup,
      @NonNull MaterialRadioButton strikethrough, @NonNull MaterialRadioButton subscript,
      @NonNull MaterialRadioButton superscript) {
    this.rootView = rootView;
    this.allCaps = allCaps;
    this.capsGroup = capsGroup;
    this.doubleStrikethrough = doubleStrikethrough;
    this.scriptGroup = scriptGroup;
    this.sizeChooserItem = sizeChooserItem;
    this.smallCaps = smallCaps;
    this.strikeGroup = strikeGroup;
    this.strikethrough = strikethrough;
    this.subscript = subscript;
    this.superscript = superscript;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only provides layout parameters and
    // the attach is done explicitly afterwards. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.additional_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks to the shared error path after the block. id is reassigned before
    // each lookup, so it names the first child not found. If allCaps through scriptGroup resolve
    // but sizeChooserItem does not, the message names sizeChooserItem and no later child is
    // searched for.
    missingId: {
      id = R.id.allCaps;
      MaterialRadioButton allCaps = ViewBindings.findChildViewById(rootView, id);
      if (allCaps == null) {
        break missingId;
      }

      id = R.id.capsGroup;
      RadioGroup capsGroup = ViewBindings.findChildViewById(rootView, id);
      if (capsGroup == null) {
        break missingId;
      }

      id = R.id.doubleStrikethrough;
      MaterialRadioButton doubleStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (doubleStrikethrough == null) {
        break missingId;
      }

      id = R.id.scriptGroup;
      RadioGroup scriptGroup = ViewBindings.findChildViewById(rootView, id);
      if (scriptGroup == null) {
        break missingId;
      }

      id = R.id.sizeChooserItem;
      // The size chooser is fetched as a plain View and then wrapped by
      // SettingsSizeChooserItemBinding.bind. The field holds that nested binding, not the raw
      // view.
      View sizeChooserItem = ViewBindings.findChildViewById(rootView, id);
      if (sizeChooserItem == null) {
        break missingId;
      }
      SettingsSizeChooserItemBinding binding_sizeChooserItem = SettingsSizeChooserItemBinding.bind(sizeChooserItem);

      id = R.id.smallCaps;
      MaterialRadioButton smallCaps = ViewBindings.findChildViewById(rootView, id);
      if (smallCaps == null) {
        break missingId;
      }

      id = R.id.strikeGroup;
      RadioGroup strikeGroup = ViewBindings.findChildViewById(rootView, id);
      if (strikeGroup == null) {
        break missingId;
      }

      id = R.id.strikethrough;
      MaterialRadioButton strikethrough = ViewBindings.findChildViewById(rootView, id);
      if (strikethrough == null) {
        break missingId;
      }

      id = R.id.subscript;
      MaterialRadioButton subscript = ViewBindings.findChildViewById(rootView, id);
      if (subscript == null) {
        break missingId;
      }

      id = R.id.superscript;
      MaterialRadioButton superscript = ViewBindings.findChildViewById(rootView, id);
      if (superscript == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a FrameLayout; a different root type
      // throws ClassCastException here after all the lookups have succeeded.
      return new AdditionalSettingLayoutBinding((FrameLayout) rootView, allCaps, capsGroup,
          doubleStrikethrough, scriptGroup, binding_sizeChooserItem, smallCaps, strikeGroup,
          strikethrough, subscript, superscript);
    }
    // Resolving the resource name works only for an id that exists in the app's resources. That
    // holds here because id was set from a resource constant before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
