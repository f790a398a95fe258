/*
 * Binds the custom_gradient_layout layout: a LinearLayout holding a GradientPreview and a
 * GradientSeekbar. The testParentItem field is the root view itself, reached by a cast rather than
 * a lookup. Only the preview and the seekbar are searched for by id, and the first missing one
 * ends bind with a NullPointerException naming its resource. inflate inflates the layout
 * unattached, optionally adds it to the parent, and delegates to bind.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;
import lib.editors.gbase.ui.views.common.gradient.GradientPreview;
import lib.editors.gbase.ui.views.common.gradient.GradientSeekbar;

public final class CustomGradientLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientPreview gradientPreview;

  @NonNull
  public final GradientSeekbar gradientSeekbar;

  /**
   * Always the same object as rootView, since bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout testParentItem;

  private CustomGradientLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GradientPreview gradientPreview, @NonNull GradientSeekbar gradientSeekbar,
      @NonNull LinearLayout testParentItem) {
    this.rootView = rootView;
    this.gradientPreview = gradientPreview;
    this.gradientSeekbar = gradientSeekbar;
    this.testParentItem = testParentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGradientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGradientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_gradient_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGradientLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gradientPreview;
      GradientPreview gradientPreview = ViewBindings.findChildViewById(rootView, id);
      if (gradientPreview == null) {
        break missingId;
      }

      id = R.id.gradientSeekbar;
      GradientSeekbar gradientSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (gradientSeekbar == null) {
        break missingId;
      }

      // No lookup is made here, so id is left unchanged. A failure in this method can only name
      // the preview or the seekbar.
      LinearLayout testParentItem = (LinearLayout) rootView;

      // The root is passed twice: once as rootView and once as testParentItem.
      return new CustomGradientLayoutBinding((LinearLayout) rootView, gradientPreview,
          gradientSeekbar, testParentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
