/*
 * Binds view_encoding_settings_item_drop_down, a ConstraintLayout root with one AppCompatTextView
 * title. The root is exposed twice, as getRoot and as encodingSettingsItemDropDownLayout, so both
 * refer to the same object. bind casts the root, then looks for the title beneath it and throws
 * naming the id if it is absent.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEncodingSettingsItemDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout encodingSettingsItemDropDownLayout;

  @NonNull
  public final AppCompatTextView encodingSettingsItemDropDownTitleText;

  private ViewEncodingSettingsItemDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout encodingSettingsItemDropDownLayout,
      @NonNull AppCompatTextView encodingSettingsItemDropDownTitleText) {
    this.rootView = rootView;
    this.encodingSettingsItemDropDownLayout = encodingSettingsItemDropDownLayout;
    this.encodingSettingsItemDropDownTitleText = encodingSettingsItemDropDownTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEncodingSettingsItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEncodingSettingsItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root receives suitable layout params. Attaching is a separate step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_encoding_settings_item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEncodingSettingsItemDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as this field directly because findChildViewById searches only below the
      // root, never the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      ConstraintLayout encodingSettingsItemDropDownLayout = (ConstraintLayout) rootView;

      id = R.id.encodingSettingsItemDropDownTitleText;
      AppCompatTextView encodingSettingsItemDropDownTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (encodingSettingsItemDropDownTitleText == null) {
        break missingId;
      }

      return new ViewEncodingSettingsItemDropDownBinding((ConstraintLayout) rootView,
          encodingSettingsItemDropDownLayout, encodingSettingsItemDropDownTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
