/*
 * Inflates or wraps the setting_option_arrow_item tree and exposes its LinearLayout root, two text
 * views, three image views and a nested ViewLineSeparatorBinding. The inflate overloads create the
 * tree and pass it to bind. bind resolves six children in a fixed order, and the separator child
 * is handed to ViewLineSeparatorBinding.bind before the search continues. The first missing child
 * aborts with a NullPointerException naming its id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class SettingOptionArrowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView bottomItemText;

  @NonNull
  public final ImageView bottomOptionImage;

  @NonNull
  public final MaterialTextView bottomOptionText;

  @NonNull
  public final ImageView image;

  /**
   * Holds the nested binding for the separator child rather than the raw view, so callers reach
   * its inner views through it.
   */
  @NonNull
  public final ViewLineSeparatorBinding separator;

  @NonNull
  public final ImageView startImage;

  private SettingOptionArrowItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView bottomItemText, @NonNull ImageView bottomOptionImage,
      @NonNull MaterialTextView bottomOptionText, @NonNull ImageView image,
      @NonNull ViewLineSeparatorBinding separator, @NonNull ImageView startImage) {
    this.rootView = rootView;
    this.bottomItemText = bottomItemText;
    this.bottomOptionImage = bottomOptionImage;
    this.bottomOptionText = bottomOptionText;
    this.image = image;
    this.separator = separator;
    this.startImage = startImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOptionArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no container, so the result is not attached and its root layout
    // parameters are not built against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOptionArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. A true attachToParent therefore requires a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.setting_option_arrow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOptionArrowItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id at the first child in this order
      // that was not found.
      id = R.id.bottomItemText;
      MaterialTextView bottomItemText = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemText == null) {
        break missingId;
      }

      id = R.id.bottomOptionImage;
      ImageView bottomOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionImage == null) {
        break missingId;
      }

      id = R.id.bottomOptionText;
      MaterialTextView bottomOptionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The separator is looked up as a plain View because it is handed to the nested binding
      // rather than stored directly.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // The nested bind runs before startImage is checked. Any failure it raises for its own views
      // surfaces before a missing startImage would be reported.
      ViewLineSeparatorBinding binding_separator = ViewLineSeparatorBinding.bind(separator);

      id = R.id.startImage;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      // Only reached with all six children resolved. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new SettingOptionArrowItemBinding((LinearLayout) rootView, bottomItemText,
          bottomOptionImage, bottomOptionText, image, binding_separator, startImage);
    }
    // Maps the id of the failed lookup to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
