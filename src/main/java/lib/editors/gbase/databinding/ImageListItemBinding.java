/*
 * Wraps the image_list_item layout, a FrameLayout root that contains one required
 * AppCompatImageView. inflate builds the tree, and bind checks for the image child before it
 * builds the binding. The root is exposed twice, through getRoot and through the imageItemLayout
 * field.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, because the imageItemLayout id sits on the layout's root.
   */
  @NonNull
  public final FrameLayout imageItemLayout;

  @NonNull
  public final AppCompatImageView itemImage;

  private ImageListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageItemLayout, @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.imageItemLayout = imageItemLayout;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. When attachToParent is true the root
    // is added below, and that needs a non-null parent.
    final View root = inflater.inflate(R.layout.image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    // The root itself carries the imageItemLayout id, so it is taken by cast and not by a child
    // lookup. A root that is not a FrameLayout throws ClassCastException here, before any lookup
    // runs.
    FrameLayout imageItemLayout = (FrameLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only itemImage is required. If it is missing, id still holds R.id.itemImage when the break
    // runs, and the exception names it.
    missingId: {
      id = R.id.itemImage;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      return new ImageListItemBinding((FrameLayout) rootView, imageItemLayout, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
