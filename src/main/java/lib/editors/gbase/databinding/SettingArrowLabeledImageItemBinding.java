/*
 * Inflates or wraps the setting_arrow_labeled_image_item tree and keeps references to its
 * ConstraintLayout root, a text view and two image views. Both inflate paths end in bind, which
 * finds the three children by id under the root. bind stops at the first one that is missing and
 * otherwise passes all four views to the constructor. Field values never change after that.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class SettingArrowLabeledImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bottomItemText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView optionImage;

  private SettingArrowLabeledImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bottomItemText, @NonNull ImageView image,
      @NonNull ImageView optionImage) {
    this.rootView = rootView;
    this.bottomItemText = bottomItemText;
    this.image = image;
    this.optionImage = optionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingArrowLabeledImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attachment, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingArrowLabeledImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout parameters and attachment happens separately.
    // Supplying true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.setting_arrow_labeled_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingArrowLabeledImageItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run bottomItemText, image, optionImage. When several are absent, only the first in
      // this order is reported.
      id = R.id.bottomItemText;
      MaterialTextView bottomItemText = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // optionImage is checked last, so its absence is reported only when the text and the first
      // image were both found.
      id = R.id.optionImage;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The only remaining failure is a
      // ClassCastException if the root is not a ConstraintLayout.
      return new SettingArrowLabeledImageItemBinding((ConstraintLayout) rootView, bottomItemText,
          image, optionImage);
    }
    // Converts the failed id to its package:type/entry name so the message identifies the view in
    // the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
