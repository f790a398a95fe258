/*
 * Binds the list_storage_select_item layout: a ConstraintLayout root with an image view and a
 * MaterialTextView. bind looks up the image, reuses the root as storageItemLayout, then looks up
 * the title. It throws with the resource name of the first missing child.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class ListStorageSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView storageItemImage;

  /**
   * The same object as rootView; both names refer to the ConstraintLayout root.
   */
  @NonNull
  public final ConstraintLayout storageItemLayout;

  @NonNull
  public final MaterialTextView storageItemTitle;

  private ListStorageSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView storageItemImage, @NonNull ConstraintLayout storageItemLayout,
      @NonNull MaterialTextView storageItemTitle) {
    this.rootView = rootView;
    this.storageItemImage = storageItemImage;
    this.storageItemLayout = storageItemLayout;
    this.storageItemTitle = storageItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent, the root's layout_ attributes are dropped and the caller must
   * add the view.
   */
  @NonNull
  public static ListStorageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStorageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating, so the method returns the row's own root in both cases.
    View root = inflater.inflate(R.layout.list_storage_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStorageSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storage_item_image;
      ImageView storageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (storageItemImage == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is cast instead of searched.
      ConstraintLayout storageItemLayout = (ConstraintLayout) rootView;

      id = R.id.storage_item_title;
      MaterialTextView storageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageItemTitle == null) {
        break missingId;
      }

      return new ListStorageSelectItemBinding((ConstraintLayout) rootView, storageItemImage,
          storageItemLayout, storageItemTitle);
    }
    // Only a break reaches here, with id still set to the failed lookup; for example,
    // R.id.storage_item_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
