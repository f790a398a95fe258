/*
 * Binds the slide_selectable_image_item resource: a ConstraintLayout root with two image views,
 * image and selectableImage. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up both views by ID and throws a NullPointerException naming the first missing one,
 * so a returned object has both fields set.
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

public final class SlideSelectableImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like selectableImage, this field is found among the root's descendants; the root itself is
   * never matched.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectableImage;

  private SlideSelectableImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView selectableImage) {
    this.rootView = rootView;
    this.image = image;
    this.selectableImage = selectableImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideSelectableImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideSelectableImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching happens only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.slide_selectable_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideSelectableImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error message: image is checked first, so when both views are missing,
    // only R.id.image is named.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selectableImage;
      ImageView selectableImage = ViewBindings.findChildViewById(rootView, id);
      if (selectableImage == null) {
        break missingId;
      }

      // Unchecked cast, so bind must be given a ConstraintLayout root.
      return new SlideSelectableImageItemBinding((ConstraintLayout) rootView, image,
          selectableImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
