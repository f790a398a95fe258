/*
 * Inflates or wraps the setting_image_arrow_item_layout tree and exposes its ConstraintLayout
 * root, a text view and two image views. The inflate overloads build the tree, add it to the
 * parent only when asked, and hand the root to bind. bind finds bottomItemText, image and
 * imageItem in that order under the root, building the holder only when all three exist.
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

public final class SettingImageArrowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bottomItemText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageItem;

  private SettingImageArrowItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bottomItemText, @NonNull ImageView image,
      @NonNull ImageView imageItem) {
    this.rootView = rootView;
    this.bottomItemText = bottomItemText;
    this.image = image;
    this.imageItem = imageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingImageArrowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result is detached and its root layout parameters are not
    // built against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingImageArrowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here. A true attachToParent relies on a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.setting_image_arrow_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingImageArrowItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each search, so after a break it identifies exactly the lookup
      // that returned null.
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

      // imageItem is checked only after bottomItemText and image were found. For example, with
      // just imageItem absent, the message names imageItem.
      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException
      // after all lookups succeed.
      return new SettingImageArrowItemLayoutBinding((ConstraintLayout) rootView, bottomItemText,
          image, imageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
