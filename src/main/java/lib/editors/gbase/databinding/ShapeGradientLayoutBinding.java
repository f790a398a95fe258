/*
 * Binds the shape gradient layout, a FrameLayout whose children include a direction seek-bar row,
 * a gradient style arrow row, a GradientView and a ScrollView. inflate builds the tree and calls
 * bind, which looks up the four ids in a fixed order. The two rows are wrapped in nested bindings,
 * the two plain views are kept as found, and all four go to the private constructor. The first id
 * that bind cannot find ends the lookup and is named in the thrown exception.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.editors.gbase.R;
import lib.editors.gbase.ui.views.common.gradient.GradientView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeGradientLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SettingsSeekBarItemBinding directionSeekbar;

  @NonNull
  public final SettingOptionArrowItemBinding gradientStyleItem;

  /**
   * Held as the found view itself with no nested binding, unlike the two row fields above.
   */
  @NonNull
  public final GradientView gradientView;

  @NonNull
  public final ScrollView scrollView;

  private ShapeGradientLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SettingsSeekBarItemBinding directionSeekbar,
      @NonNull SettingOptionArrowItemBinding gradientStyleItem,
      @NonNull GradientView gradientView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.directionSeekbar = directionSeekbar;
    this.gradientStyleItem = gradientStyleItem;
    this.gradientView = gradientView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeGradientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes in the XML are not turned into LayoutParams until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeGradientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_gradient_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeGradientLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.directionSeekbar;
      View directionSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (directionSeekbar == null) {
        break missingId;
      }
      SettingsSeekBarItemBinding binding_directionSeekbar = SettingsSeekBarItemBinding.bind(directionSeekbar);

      id = R.id.gradientStyleItem;
      View gradientStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (gradientStyleItem == null) {
        break missingId;
      }
      SettingOptionArrowItemBinding binding_gradientStyleItem = SettingOptionArrowItemBinding.bind(gradientStyleItem);

      id = R.id.gradientView;
      // findChildViewById is generic, so its result is cast to GradientView at this assignment; a
      // view of another class under this id throws ClassCastException here instead of returning
      // null.
      GradientView gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ShapeGradientLayoutBinding((FrameLayout) rootView, binding_directionSeekbar,
          binding_gradientStyleItem, gradientView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
