/*
 * Holds typed references to the two image views of single_image_item_layout under its
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds checkedImage and
 * then image by id, and stops at the first missing one with a NullPointerException naming that id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class SingleImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkedImage;

  @NonNull
  public final AppCompatImageView image;

  private SingleImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkedImage, @NonNull AppCompatImageView image) {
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
  public static SingleImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it; the inflater
   * gets false so it returns the layout root, not the parent.
   */
  @NonNull
  public static SingleImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // Both views were found; the cast requires the passed root to be a ConstraintLayout.
      // Example: a tree holding image but not checkedImage fails on the first lookup, so the
      // message names checkedImage.
      return new SingleImageItemLayoutBinding((ConstraintLayout) rootView, checkedImage, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
