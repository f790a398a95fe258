/*
 * Inflates or wraps the setting_arrow_image_item tree and keeps its ConstraintLayout root and two
 * image views as final fields. Both inflate paths delegate to bind. bind checks bottomItemImage,
 * then image, under the given root and either builds the holder or throws a NullPointerException
 * naming the missing id.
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

import lib.editors.gbase.R;

public final class SettingArrowImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomItemImage;

  @NonNull
  public final ImageView image;

  private SettingArrowImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomItemImage, @NonNull ImageView image) {
    this.rootView = rootView;
    this.bottomItemImage = bottomItemImage;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingArrowImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root has not been added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingArrowImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned view is always the
    // layout root. That is what bind expects, since it casts the root and searches under it.
    View root = inflater.inflate(R.layout.setting_arrow_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingArrowImageItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The order of checks decides the error: if bottomItemImage is absent, the message names it
      // even when image is also missing.
      id = R.id.bottomItemImage;
      ImageView bottomItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's top element has that type; any other root
      // type throws ClassCastException.
      return new SettingArrowImageItemBinding((ConstraintLayout) rootView, bottomItemImage, image);
    }
    // id is the one assigned just before the failed lookup, turned into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
