/*
 * Binds the slide preview item layout to typed fields for its two frame containers, image, number
 * label and progress bar. inflate creates the layout and passes its root to bind, which resolves
 * each child by id in declaration order. It stops with a NullPointerException naming the first
 * missing id. Unlike the other child fields, previewLayout is not looked up; it is the root view
 * itself, so the root may be any View type.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gslides.R;
import lib.editors.gslides.ui.views.custom.SlideNumberTextView;

public final class SlidesPreviewItemBinding implements ViewBinding {
  /**
   * Typed as plain View because bind applies no cast to the root; getRoot and previewLayout return
   * this same object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout framePreviewContainer;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewImage;

  /**
   * Same instance as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final View previewLayout;

  @NonNull
  public final SlideNumberTextView previewNumber;

  @NonNull
  public final ProgressBar previewProgress;

  private SlidesPreviewItemBinding(@NonNull View rootView,
      @NonNull FrameLayout framePreviewContainer, @NonNull FrameLayout previewContainer,
      @NonNull ImageView previewImage, @NonNull View previewLayout,
      @NonNull SlideNumberTextView previewNumber, @NonNull ProgressBar previewProgress) {
    this.rootView = rootView;
    this.framePreviewContainer = framePreviewContainer;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.previewNumber = previewNumber;
    this.previewProgress = previewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done afterwards by addView, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.slides_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block with id still set to that lookup. For example, a layout
    // lacking previewNumber is reported by that id even though the three earlier children and
    // previewLayout were already resolved, and previewProgress is never searched.
    missingId: {
      id = R.id.framePreviewContainer;
      FrameLayout framePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (framePreviewContainer == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root view itself is the preview layout
      View previewLayout = rootView;

      id = R.id.previewNumber;
      SlideNumberTextView previewNumber = ViewBindings.findChildViewById(rootView, id);
      if (previewNumber == null) {
        break missingId;
      }

      id = R.id.previewProgress;
      ProgressBar previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      return new SlidesPreviewItemBinding(rootView, framePreviewContainer, previewContainer,
          previewImage, previewLayout, previewNumber, previewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
