/*
 * Binds view_encoding_settings_item_selected: a ConstraintLayout root carrying an
 * AppCompatTextView title. encodingSettingsItemSelectedLayout and getRoot return the very same
 * view, since bind assigns the root to both. Only the title is searched for; if it is not found,
 * the exception names R.id.encodingSettingsItemSelectedTitleText.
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

public final class ViewEncodingSettingsItemSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; it is the root view itself, cast in bind.
   */
  @NonNull
  public final ConstraintLayout encodingSettingsItemSelectedLayout;

  @NonNull
  public final AppCompatTextView encodingSettingsItemSelectedTitleText;

  private ViewEncodingSettingsItemSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout encodingSettingsItemSelectedLayout,
      @NonNull AppCompatTextView encodingSettingsItemSelectedTitleText) {
    this.rootView = rootView;
    this.encodingSettingsItemSelectedLayout = encodingSettingsItemSelectedLayout;
    this.encodingSettingsItemSelectedTitleText = encodingSettingsItemSelectedTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEncodingSettingsItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEncodingSettingsItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, the inflater shapes the root's layout params for parent
    // but leaves adding it to the check below. That check needs parent non-null.
    View root = inflater.inflate(R.layout.view_encoding_settings_item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEncodingSettingsItemSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the root directly since findChildViewById only looks at descendants of the root. The
      // cast fails with ClassCastException for a root of another type.
      ConstraintLayout encodingSettingsItemSelectedLayout = (ConstraintLayout) rootView;

      id = R.id.encodingSettingsItemSelectedTitleText;
      AppCompatTextView encodingSettingsItemSelectedTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (encodingSettingsItemSelectedTitleText == null) {
        break missingId;
      }

      return new ViewEncodingSettingsItemSelectedBinding((ConstraintLayout) rootView,
          encodingSettingsItemSelectedLayout, encodingSettingsItemSelectedTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
