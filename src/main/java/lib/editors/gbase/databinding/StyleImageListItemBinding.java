/*
 * Inflates or binds the style_image_list_item layout: a FrameLayout root holding one
 * AppCompatImageView, exposed as itemImage. Both inflate overloads funnel into bind, which looks
 * up the image by id and either builds the binding or throws naming the missing id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StyleImageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  private StyleImageListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root layout params for parent.
    // The add is done on request below and needs a non-null parent.
    View root = inflater.inflate(R.layout.style_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleImageListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the resource id that
    // was not found. The throw below turns that id into a readable name.
    missingId: {
      id = R.id.itemImage;
      AppCompatImageView itemImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      return new StyleImageListItemBinding((FrameLayout) rootView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
