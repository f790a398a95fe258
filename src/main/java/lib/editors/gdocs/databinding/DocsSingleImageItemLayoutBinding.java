/*
 * Binds the docs_single_image_item_layout resource, whose RelativeLayout root holds two image
 * views, checkedImage and image. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds both views by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gdocs.R;

public final class DocsSingleImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView checkedImage;

  @NonNull
  public final AppCompatImageView image;

  private DocsSingleImageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView checkedImage, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsSingleImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsSingleImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the view is added to the parent only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.docs_single_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsSingleImageItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order. If checkedImage is missing, id stays R.id.checkedImage and
    // image is never searched; if only image is missing, id is R.id.image when the block is left.
    missingId: {
      id = R.id.checkedImage;
      AppCompatImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Unchecked cast, so bind must be given a RelativeLayout root or it throws
      // ClassCastException.
      return new DocsSingleImageItemLayoutBinding((RelativeLayout) rootView, checkedImage, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
