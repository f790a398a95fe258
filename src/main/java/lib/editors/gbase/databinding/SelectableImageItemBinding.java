/*
 * Builds or wraps the selectable_image_item tree and exposes its ConstraintLayout root together
 * with two image views. The inflate overloads create the tree and pass it to bind. bind resolves
 * each child by id in a fixed order and throws on the first missing one; otherwise it stores the
 * views in final fields.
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

public final class SelectableImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectableImage;

  private SelectableImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView selectableImage) {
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
  public static SelectableImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a container and never attaches, so the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent only supplies layout parameters, and the manual
    // addView below means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.selectable_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableImageItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // image is looked up before selectableImage, so a layout missing both reports image.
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

      // Reached only when both lookups found views. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new SelectableImageItemBinding((ConstraintLayout) rootView, image, selectableImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
