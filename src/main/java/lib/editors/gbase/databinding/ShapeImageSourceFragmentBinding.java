/*
 * Binds the image source chooser layout, a FrameLayout with four rows of one image-and-arrow type,
 * for camera, gallery, insert and URL, plus a remove button. inflate builds
 * shape_image_source_fragment and passes the root to bind. bind searches the five ids in that
 * order and wraps each row in SettingImageArrowItemLayoutBinding as soon as it is found. It keeps
 * the button as the MaterialButton itself and builds the object only after all five are present;
 * otherwise it throws, naming the first missing id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeImageSourceFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four row fields share one binding type; only the id that bind searched for each one
   * decides which row it wraps.
   */
  @NonNull
  public final SettingImageArrowItemLayoutBinding imageCameraItem;

  @NonNull
  public final SettingImageArrowItemLayoutBinding imageGalleryItem;

  @NonNull
  public final SettingImageArrowItemLayoutBinding imageInsertItem;

  @NonNull
  public final SettingImageArrowItemLayoutBinding imageURLItem;

  /**
   * Unlike the rows, the remove button is stored as the found view without a nested binding.
   */
  @NonNull
  public final MaterialButton removeButton;

  private ShapeImageSourceFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SettingImageArrowItemLayoutBinding imageCameraItem,
      @NonNull SettingImageArrowItemLayoutBinding imageGalleryItem,
      @NonNull SettingImageArrowItemLayoutBinding imageInsertItem,
      @NonNull SettingImageArrowItemLayoutBinding imageURLItem,
      @NonNull MaterialButton removeButton) {
    this.rootView = rootView;
    this.imageCameraItem = imageCameraItem;
    this.imageGalleryItem = imageGalleryItem;
    this.imageInsertItem = imageInsertItem;
    this.imageURLItem = imageURLItem;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageSourceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeImageSourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_image_source_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageSourceFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imageCameraItem;
      View imageCameraItem = ViewBindings.findChildViewById(rootView, id);
      if (imageCameraItem == null) {
        break missingId;
      }
      SettingImageArrowItemLayoutBinding binding_imageCameraItem = SettingImageArrowItemLayoutBinding.bind(imageCameraItem);

      id = R.id.imageGalleryItem;
      View imageGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryItem == null) {
        break missingId;
      }
      SettingImageArrowItemLayoutBinding binding_imageGalleryItem = SettingImageArrowItemLayoutBinding.bind(imageGalleryItem);

      id = R.id.imageInsertItem;
      View imageInsertItem = ViewBindings.findChildViewById(rootView, id);
      if (imageInsertItem == null) {
        break missingId;
      }
      SettingImageArrowItemLayoutBinding binding_imageInsertItem = SettingImageArrowItemLayoutBinding.bind(imageInsertItem);

      id = R.id.imageURLItem;
      View imageURLItem = ViewBindings.findChildViewById(rootView, id);
      if (imageURLItem == null) {
        break missingId;
      }
      SettingImageArrowItemLayoutBinding binding_imageURLItem = SettingImageArrowItemLayoutBinding.bind(imageURLItem);

      id = R.id.removeButton;
      // The result of findChildViewById is cast to MaterialButton at this assignment. A view of
      // another class under removeButton fails with ClassCastException, while an absent one yields
      // null and leads to the exception below.
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      return new ShapeImageSourceFragmentBinding((FrameLayout) rootView, binding_imageCameraItem,
          binding_imageGalleryItem, binding_imageInsertItem, binding_imageURLItem, removeButton);
    }
    // Example: with all four rows present but no removeButton, id is R.id.removeButton when the
    // block is left, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
