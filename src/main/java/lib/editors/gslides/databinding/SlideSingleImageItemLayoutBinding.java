/*
 * Binds the slide_single_image_item_layout resource, a ConstraintLayout root with two image views,
 * checkedImage and image. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds both views by ID and throws a NullPointerException naming the first one missing.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gslides.R;

public final class SlideSingleImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants by ID, in the same way as image; the root view itself is
   * never matched.
   */
  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final ImageView image;

  private SlideSingleImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedImage, @NonNull ImageView image) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideSingleImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideSingleImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView runs only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.slide_single_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideSingleImageItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // checkedImage is checked first, so when both views are missing, only R.id.checkedImage
    // appears in the message.
    missingId: {
      id = R.id.checkedImage;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Unchecked cast, so bind must receive a ConstraintLayout root or it throws
      // ClassCastException.
      return new SlideSingleImageItemLayoutBinding((ConstraintLayout) rootView, checkedImage,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
