/*
 * Binds the image URL entry layout, a FrameLayout holding a text input field and a set-image
 * button, both kept as the views themselves with no nested bindings. inflate builds
 * shape_image_url_fragment and calls bind. bind finds the field and then the button by id, and
 * builds the object once both exist; a missing one ends in an exception naming it.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeImageUrlFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Searched first in bind, so if both views are missing the exception names this id.
   */
  @NonNull
  public final TextInputEditText imageSetUrlItem;

  @NonNull
  public final MaterialButton setImageButton;

  private ShapeImageUrlFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText imageSetUrlItem, @NonNull MaterialButton setImageButton) {
    this.rootView = rootView;
    this.imageSetUrlItem = imageSetUrlItem;
    this.setImageButton = setImageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageUrlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeImageUrlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_image_url_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageUrlFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imageSetUrlItem;
      // The generic lookup is cast to TextInputEditText here, so a different view class under this
      // id throws ClassCastException instead of reaching the null check.
      TextInputEditText imageSetUrlItem = ViewBindings.findChildViewById(rootView, id);
      if (imageSetUrlItem == null) {
        break missingId;
      }

      id = R.id.setImageButton;
      MaterialButton setImageButton = ViewBindings.findChildViewById(rootView, id);
      if (setImageButton == null) {
        break missingId;
      }

      return new ShapeImageUrlFragmentBinding((FrameLayout) rootView, imageSetUrlItem,
          setImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
