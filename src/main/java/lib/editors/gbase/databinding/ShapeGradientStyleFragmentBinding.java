/*
 * Binds the gradient style picker layout, a FrameLayout holding two rows of the same arrow-row
 * type, one for linear and one for radial. inflate builds the tree and passes it to bind, which
 * finds each row by id, wraps it with SettingArrowItemBinding.bind and stores both wrappers with
 * the root. Because both fields share one type, only the id searched decides which field a row
 * lands in.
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

public final class ShapeGradientStyleFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both row fields are final and set only in the private constructor, which bind calls after both
   * lookups succeed, so neither is null on a built object.
   */
  @NonNull
  public final SettingArrowItemBinding gradientStyleLinear;

  @NonNull
  public final SettingArrowItemBinding gradientStyleRadial;

  private ShapeGradientStyleFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SettingArrowItemBinding gradientStyleLinear,
      @NonNull SettingArrowItemBinding gradientStyleRadial) {
    this.rootView = rootView;
    this.gradientStyleLinear = gradientStyleLinear;
    this.gradientStyleRadial = gradientStyleRadial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeGradientStyleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeGradientStyleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_gradient_style_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeGradientStyleFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.gradientStyleLinear;
      View gradientStyleLinear = ViewBindings.findChildViewById(rootView, id);
      if (gradientStyleLinear == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_gradientStyleLinear = SettingArrowItemBinding.bind(gradientStyleLinear);

      id = R.id.gradientStyleRadial;
      View gradientStyleRadial = ViewBindings.findChildViewById(rootView, id);
      if (gradientStyleRadial == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_gradientStyleRadial = SettingArrowItemBinding.bind(gradientStyleRadial);

      return new ShapeGradientStyleFragmentBinding((FrameLayout) rootView,
          binding_gradientStyleLinear, binding_gradientStyleRadial);
    }
    // Example: if gradientStyleLinear is found but gradientStyleRadial is not, id still holds
    // R.id.gradientStyleRadial here. The message then ends with that id's full resource name, in
    // the package:id/gradientStyleRadial form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
