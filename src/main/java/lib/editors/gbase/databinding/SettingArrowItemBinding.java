/*
 * Inflates or wraps the setting_arrow_item tree and exposes its ConstraintLayout root, a text view
 * and two image views. The inflate overloads create the tree, attach it only on request, and pass
 * the root to bind. bind looks up bottomItemText, icon and image in that order and fails on the
 * first absent one. A holder is therefore only built when all three are present.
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

public final class SettingArrowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bottomItemText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  private SettingArrowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bottomItemText, @NonNull ImageView icon, @NonNull ImageView image) {
    this.rootView = rootView;
    this.bottomItemText = bottomItemText;
    this.icon = icon;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not built from a container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.setting_arrow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingArrowItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The shared id variable is updated before each lookup, so after a break it holds exactly
      // the id that was not found.
      id = R.id.bottomItemText;
      MaterialTextView bottomItemText = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemText == null) {
        break missingId;
      }

      // Reached only if bottomItemText was found. With the text present but icon missing, the
      // exception names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have succeeded.
      return new SettingArrowItemBinding((ConstraintLayout) rootView, bottomItemText, icon, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
