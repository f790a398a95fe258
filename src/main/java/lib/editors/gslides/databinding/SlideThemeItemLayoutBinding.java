/*
 * Binds the views of the slide theme item layout: a frame root holding a checked-state image and a
 * theme image. Either inflate overload leads into bind. bind looks both images up beneath the root
 * and returns them with the root in one holder of final fields, or throws if either image is
 * absent.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gslides.R;

/**
 * Slide theme item binding.
 */
public final class SlideThemeItemLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView checkedImage;

  @NonNull public final ImageView themeImage;

  private SlideThemeItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkedImage, @NonNull ImageView themeImage) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.themeImage = themeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so the parent only supplies layout parameters. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.slide_theme_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideThemeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view not found, with checkedImage checked before themeImage.
    missingId: {
      id = R.id.checkedImage;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.themeImage;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new SlideThemeItemLayoutBinding((FrameLayout) rootView, checkedImage, themeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
