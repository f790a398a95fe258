/*
 * Binds a single colour-swatch list item whose FrameLayout root holds four image views:
 * background, colour, custom-colour and no-colour images. inflate builds the item and bind looks
 * up the four images by id, treating the root itself as itemLayout. bind fails with an exception
 * naming the first image it cannot find.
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

public final class ColorListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView colorImage;

  @NonNull
  public final AppCompatImageView customerColor;

  /**
   * itemLayout is not looked up by id; it is the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final AppCompatImageView noneColorImage;

  private ColorListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView colorImage,
      @NonNull AppCompatImageView customerColor, @NonNull FrameLayout itemLayout,
      @NonNull AppCompatImageView noneColorImage) {
    this.rootView = rootView;
    this.background = background;
    this.colorImage = colorImage;
    this.customerColor = customerColor;
    this.itemLayout = itemLayout;
    this.noneColorImage = noneColorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      // The cast happens before the null check, which is fine because casting null succeeds; a
      // view of another class under this id would throw ClassCastException instead.
      AppCompatImageView background = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.colorImage;
      AppCompatImageView colorImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.customerColor;
      AppCompatImageView customerColor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (customerColor == null) {
        break missingId;
      }

      // No lookup and no null check happen here because the root was passed in non-null; this step
      // can never trigger the missing-id path.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.noneColorImage;
      AppCompatImageView noneColorImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noneColorImage == null) {
        break missingId;
      }

      // rootView is cast twice to FrameLayout, once for the root and once as itemLayout, so both
      // fields point at one view.
      return new ColorListItemBinding((FrameLayout) rootView, background, colorImage, customerColor,
          itemLayout, noneColorImage);
    }
    // id still holds the last looked-up id at this point, so noneColorImage missing after the
    // other three were found gives a message naming noneColorImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
