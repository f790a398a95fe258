/*
 * Binds the settings_shape_layout tree: a FrameLayout root, a MaterialButton for removing a shape,
 * and six rows, each wrapped in its own SettingArrowItemBinding. inflate creates the tree detached
 * and optionally adds it to a parent before calling bind. bind looks up each child by id in
 * declaration order, wraps each row as soon as it is found, and throws a NullPointerException
 * naming the first id that is absent.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.R;

public final class SettingsShapeLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Each SettingArrowItemBinding field wraps one row view, so callers reach that row's children
   * through the nested binding rather than through this class.
   */
  public final SettingArrowItemBinding advancedShapeItem;

  public final SettingArrowItemBinding alignShapeItem;

  public final MaterialButton removeShapeButton;

  public final SettingArrowItemBinding reorderShapeItem;

  public final SettingArrowItemBinding replaceShapeItem;

  public final SettingArrowItemBinding styleShapeItem;

  public final SettingArrowItemBinding wrapShapeItem;

  private SettingsShapeLayoutBinding(FrameLayout rootView,
      SettingArrowItemBinding advancedShapeItem,
      SettingArrowItemBinding alignShapeItem,
      MaterialButton removeShapeButton,
      SettingArrowItemBinding reorderShapeItem,
      SettingArrowItemBinding replaceShapeItem,
      SettingArrowItemBinding styleShapeItem,
      SettingArrowItemBinding wrapShapeItem) {
    this.rootView = rootView;
    this.advancedShapeItem = advancedShapeItem;
    this.alignShapeItem = alignShapeItem;
    this.removeShapeButton = removeShapeButton;
    this.reorderShapeItem = reorderShapeItem;
    this.replaceShapeItem = replaceShapeItem;
    this.styleShapeItem = styleShapeItem;
    this.wrapShapeItem = wrapShapeItem;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SettingsShapeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsShapeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, then added by hand. This keeps
    // the returned view the layout root that bind expects, and it requires a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.settings_shape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsShapeLayoutBinding bind(View rootView) {
    int id;
    // id holds the id of the lookup in progress, so a break leaves it naming the missing view. The
    // code after the block turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.advancedShapeItem;
      View advancedShapeItem = ViewBindings.findChildViewById(rootView, id);
      if (advancedShapeItem == null) {
        break missingId;
      }
      // Each row is wrapped before the next lookup. As a result, nested bindings for earlier rows
      // are already built when a later row turns out to be missing, and they are then discarded by
      // the throw.
      SettingArrowItemBinding binding_advancedShapeItem = SettingArrowItemBinding.bind(advancedShapeItem);

      id = R.id.alignShapeItem;
      View alignShapeItem = ViewBindings.findChildViewById(rootView, id);
      if (alignShapeItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_alignShapeItem = SettingArrowItemBinding.bind(alignShapeItem);

      // Unlike the six rows, the remove button is used as found, with no nested binding.
      id = R.id.removeShapeButton;
      MaterialButton removeShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeShapeButton == null) {
        break missingId;
      }

      id = R.id.reorderShapeItem;
      View reorderShapeItem = ViewBindings.findChildViewById(rootView, id);
      if (reorderShapeItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_reorderShapeItem = SettingArrowItemBinding.bind(reorderShapeItem);

      id = R.id.replaceShapeItem;
      View replaceShapeItem = ViewBindings.findChildViewById(rootView, id);
      if (replaceShapeItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_replaceShapeItem = SettingArrowItemBinding.bind(replaceShapeItem);

      id = R.id.styleShapeItem;
      View styleShapeItem = ViewBindings.findChildViewById(rootView, id);
      if (styleShapeItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_styleShapeItem = SettingArrowItemBinding.bind(styleShapeItem);

      id = R.id.wrapShapeItem;
      View wrapShapeItem = ViewBindings.findChildViewById(rootView, id);
      if (wrapShapeItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_wrapShapeItem = SettingArrowItemBinding.bind(wrapShapeItem);

      // Reached only when all seven children were found; the root is cast to FrameLayout, so a
      // different root type would throw ClassCastException.
      return new SettingsShapeLayoutBinding((FrameLayout) rootView, binding_advancedShapeItem,
          binding_alignShapeItem, removeShapeButton, binding_reorderShapeItem,
          binding_replaceShapeItem, binding_styleShapeItem, binding_wrapShapeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
