/*
 * Binds the shape image settings layout, a FrameLayout with three rows: a change-image arrow row,
 * a stretching switch row and a texture arrow row. inflate builds the tree from
 * shape_image_fragment and calls bind. bind looks the rows up in the order change, stretching,
 * texture, wraps each in its row binding right after finding it, and only then builds the object.
 * Callers then read the rows from the public fields and the root from getRoot.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeImageFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SettingArrowItemBinding imageChangeItem;

  @NonNull
  public final SettingSwitchItemBinding imageStretchingItem;

  @NonNull
  public final SettingArrowItemBinding imageTextureItem;

  private ShapeImageFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SettingArrowItemBinding imageChangeItem,
      @NonNull SettingSwitchItemBinding imageStretchingItem,
      @NonNull SettingArrowItemBinding imageTextureItem) {
    this.rootView = rootView;
    this.imageChangeItem = imageChangeItem;
    this.imageStretchingItem = imageStretchingItem;
    this.imageTextureItem = imageTextureItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as the last child of parent on the next line,
    // so a parent has to be given in that case.
    View root = inflater.inflate(R.layout.shape_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imageChangeItem;
      View imageChangeItem = ViewBindings.findChildViewById(rootView, id);
      if (imageChangeItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_imageChangeItem = SettingArrowItemBinding.bind(imageChangeItem);

      id = R.id.imageStretchingItem;
      View imageStretchingItem = ViewBindings.findChildViewById(rootView, id);
      if (imageStretchingItem == null) {
        break missingId;
      }
      // Each nested bind runs before the next id is searched, so its work is already done even if
      // a later row turns out to be missing and bind throws.
      SettingSwitchItemBinding binding_imageStretchingItem = SettingSwitchItemBinding.bind(imageStretchingItem);

      id = R.id.imageTextureItem;
      View imageTextureItem = ViewBindings.findChildViewById(rootView, id);
      if (imageTextureItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_imageTextureItem = SettingArrowItemBinding.bind(imageTextureItem);

      return new ShapeImageFragmentBinding((FrameLayout) rootView, binding_imageChangeItem,
          binding_imageStretchingItem, binding_imageTextureItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
