/*
 * Binds the shape style menu layout, a FrameLayout with three arrow rows for border, colour and
 * effects. inflate builds shape_style_layout and calls bind, which finds the rows in that order
 * and wraps each with SettingArrowItemBinding.bind. It constructs the object with the root once
 * all three exist. Callers read the rows from the public fields, and getRoot returns the
 * FrameLayout to attach or display.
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

public final class ShapeStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three fields are final and set once by the private constructor, which bind reaches only
   * after each lookup returned a view.
   */
  @NonNull
  public final SettingArrowItemBinding borderItem;

  @NonNull
  public final SettingArrowItemBinding colorItem;

  @NonNull
  public final SettingArrowItemBinding effectsItem;

  private ShapeStyleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SettingArrowItemBinding borderItem, @NonNull SettingArrowItemBinding colorItem,
      @NonNull SettingArrowItemBinding effectsItem) {
    this.rootView = rootView;
    this.borderItem = borderItem;
    this.colorItem = colorItem;
    this.effectsItem = effectsItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeStyleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.borderItem;
      View borderItem = ViewBindings.findChildViewById(rootView, id);
      if (borderItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_borderItem = SettingArrowItemBinding.bind(borderItem);

      id = R.id.colorItem;
      View colorItem = ViewBindings.findChildViewById(rootView, id);
      if (colorItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_colorItem = SettingArrowItemBinding.bind(colorItem);

      id = R.id.effectsItem;
      View effectsItem = ViewBindings.findChildViewById(rootView, id);
      if (effectsItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_effectsItem = SettingArrowItemBinding.bind(effectsItem);

      return new ShapeStyleLayoutBinding((FrameLayout) rootView, binding_borderItem, binding_colorItem,
          binding_effectsItem);
    }
    // Example: if borderItem and colorItem exist but effectsItem does not, both wrappers are
    // already built and then dropped. The message names effectsItem, because id was last set to
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
