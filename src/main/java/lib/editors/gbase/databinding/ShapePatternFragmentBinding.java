/*
 * Binds the shape pattern settings layout, a FrameLayout with three picker rows of one type, for
 * background colour, foreground colour and the pattern. inflate builds shape_pattern_fragment and
 * passes the root to bind. bind searches background, foreground, then pattern, wraps each found
 * row with SettingsPickerItemBinding.bind, and constructs the object only after all three are
 * found. The search order decides which id the exception names when several rows are missing.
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

public final class ShapePatternFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All three fields have the same type, and only the id searched in bind ties each one to its
   * row. Renaming an id in the layout therefore has to be matched both here and in bind.
   */
  @NonNull
  public final SettingsPickerItemBinding patternBackgroundColorItem;

  @NonNull
  public final SettingsPickerItemBinding patternForegroundColorItem;

  @NonNull
  public final SettingsPickerItemBinding patternItem;

  private ShapePatternFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SettingsPickerItemBinding patternBackgroundColorItem,
      @NonNull SettingsPickerItemBinding patternForegroundColorItem,
      @NonNull SettingsPickerItemBinding patternItem) {
    this.rootView = rootView;
    this.patternBackgroundColorItem = patternBackgroundColorItem;
    this.patternForegroundColorItem = patternForegroundColorItem;
    this.patternItem = patternItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapePatternFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapePatternFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so root is the inflated view, not parent. bind
    // then casts that root to FrameLayout, which fails if the layout's top view is of another
    // class.
    View root = inflater.inflate(R.layout.shape_pattern_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapePatternFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.patternBackgroundColorItem;
      View patternBackgroundColorItem = ViewBindings.findChildViewById(rootView, id);
      if (patternBackgroundColorItem == null) {
        break missingId;
      }
      SettingsPickerItemBinding binding_patternBackgroundColorItem = SettingsPickerItemBinding.bind(patternBackgroundColorItem);

      id = R.id.patternForegroundColorItem;
      View patternForegroundColorItem = ViewBindings.findChildViewById(rootView, id);
      if (patternForegroundColorItem == null) {
        break missingId;
      }
      SettingsPickerItemBinding binding_patternForegroundColorItem = SettingsPickerItemBinding.bind(patternForegroundColorItem);

      id = R.id.patternItem;
      View patternItem = ViewBindings.findChildViewById(rootView, id);
      if (patternItem == null) {
        break missingId;
      }
      SettingsPickerItemBinding binding_patternItem = SettingsPickerItemBinding.bind(patternItem);

      return new ShapePatternFragmentBinding((FrameLayout) rootView,
          binding_patternBackgroundColorItem, binding_patternForegroundColorItem, binding_patternItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
