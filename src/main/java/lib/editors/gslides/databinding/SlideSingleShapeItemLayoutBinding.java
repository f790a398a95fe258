/*
 * Binds the slide_single_shape_item_layout resource, a FrameLayout root with two image views,
 * checkedImage and image. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up both views by ID and throws a NullPointerException naming the first missing one.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gslides.R;

public final class SlideSingleShapeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID among the root's descendants, in the same way as image.
   */
  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final ImageView image;

  private SlideSingleShapeItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkedImage, @NonNull ImageView image) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideSingleShapeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideSingleShapeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens here only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.slide_single_shape_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideSingleShapeItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If checkedImage is missing, id stays R.id.checkedImage and image is not searched; if only
    // image is missing, id is R.id.image.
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

      // Unchecked cast: a root that is not a FrameLayout throws ClassCastException.
      return new SlideSingleShapeItemLayoutBinding((FrameLayout) rootView, checkedImage, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
