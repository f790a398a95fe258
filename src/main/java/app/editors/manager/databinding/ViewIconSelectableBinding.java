/*
 * Binds the selectable icon view: a frame layout root containing an image and a frame used as a
 * mask. Besides standalone inflation, ListExplorerUploadFilesBinding calls bind on its included
 * icon view, so the checks here also gate that parent binding.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class ViewIconSelectableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView viewIconSelectableImage;

  /**
   * The same object as the root, exposed as a public field so callers need not go through getRoot.
   */
  @NonNull
  public final FrameLayout viewIconSelectableLayout;

  @NonNull
  public final FrameLayout viewIconSelectableMask;

  private ViewIconSelectableBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView viewIconSelectableImage,
      @NonNull FrameLayout viewIconSelectableLayout,
      @NonNull FrameLayout viewIconSelectableMask) {
    this.rootView = rootView;
    this.viewIconSelectableImage = viewIconSelectableImage;
    this.viewIconSelectableLayout = viewIconSelectableLayout;
    this.viewIconSelectableMask = viewIconSelectableMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_icon_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconSelectableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so if the image and the mask are both absent the message names
      // view_icon_selectable_image.
      id = R.id.view_icon_selectable_image;
      ImageView viewIconSelectableImage = ViewBindings.findChildViewById(rootView, id);
      if (viewIconSelectableImage == null) {
        break missingId;
      }

      // The root doubles as this field; a root that is not a FrameLayout fails the cast with
      // ClassCastException.
      FrameLayout viewIconSelectableLayout = (FrameLayout) rootView;

      id = R.id.view_icon_selectable_mask;
      FrameLayout viewIconSelectableMask = ViewBindings.findChildViewById(rootView, id);
      if (viewIconSelectableMask == null) {
        break missingId;
      }

      return new ViewIconSelectableBinding((FrameLayout) rootView, viewIconSelectableImage,
          viewIconSelectableLayout, viewIconSelectableMask);
    }
    // Turns the ID of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
