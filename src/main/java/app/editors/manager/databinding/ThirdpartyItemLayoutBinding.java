/*
 * Gives typed access to a list item made of a relative layout holding an image and a title text
 * view. The inflate overloads produce the view and pass it to bind, which requires both children
 * to exist and fails with a NullPointerException naming the first one absent.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class ThirdpartyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final MaterialTextView titleItem;

  private ThirdpartyItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageItem, @NonNull MaterialTextView titleItem) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdpartyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdpartyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then calls addView itself, so a null parent is only acceptable when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.thirdparty_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdpartyItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the title, so if both are missing the message names imageItem.
      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.titleItem;
      MaterialTextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; any other root type throws ClassCastException.
      // Unlike the other bindings, the root is not also exposed as a public field.
      return new ThirdpartyItemLayoutBinding((RelativeLayout) rootView, imageItem, titleItem);
    }
    // Converts the failing ID into its resource name so the error message identifies which child
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
