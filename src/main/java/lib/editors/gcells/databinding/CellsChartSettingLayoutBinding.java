/*
 * Binds the cells_chart_setting_layout tree, a LinearLayoutCompat with seven required children, to
 * typed fields. Five are arrow rows and one is a toolbar; all six are included layouts that bind
 * wraps in their own gbase bindings. removeChartButton is the only child kept as a plain view.
 * inflate always hands the new root to bind, which returns an instance only when all seven ids
 * resolve, and otherwise throws with the name of the first id missing.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.databinding.SettingArrowItemBinding;
import lib.editors.gbase.databinding.SettingsToolbarLayoutBinding;
import lib.editors.gcells.R;

public final class CellsChartSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SettingArrowItemBinding designItem;

  /**
   * hAxisItem and vAxisItem share SettingArrowItemBinding with the other rows, so only the id each
   * was looked up by separates them.
   */
  @NonNull
  public final SettingArrowItemBinding hAxisItem;

  @NonNull
  public final SettingArrowItemBinding layoutItem;

  /**
   * This button is held directly, so listeners attach to this field rather than to a wrapper's
   * root.
   */
  @NonNull
  public final AppCompatButton removeChartButton;

  @NonNull
  public final SettingArrowItemBinding reorderItem;

  /**
   * The toolbar is an included layout, and its widgets are reached through this binding.
   */
  @NonNull
  public final SettingsToolbarLayoutBinding toolbar;

  @NonNull
  public final SettingArrowItemBinding vAxisItem;

  private CellsChartSettingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingArrowItemBinding designItem, @NonNull SettingArrowItemBinding hAxisItem,
      @NonNull SettingArrowItemBinding layoutItem, @NonNull AppCompatButton removeChartButton,
      @NonNull SettingArrowItemBinding reorderItem, @NonNull SettingsToolbarLayoutBinding toolbar,
      @NonNull SettingArrowItemBinding vAxisItem) {
    this.rootView = rootView;
    this.designItem = designItem;
    this.hAxisItem = hAxisItem;
    this.layoutItem = layoutItem;
    this.removeChartButton = removeChartButton;
    this.reorderItem = reorderItem;
    this.toolbar = toolbar;
    this.vAxisItem = vAxisItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsChartSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsChartSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. The addView call below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cells_chart_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsChartSettingLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order design, hAxis, layout, removeChartButton, reorder, toolbar, vAxis.
    // For example, if removeChartButton is absent, three rows have already been wrapped, the last
    // three lookups never run, and id stays at R.id.removeChartButton for the message.
    missingId: {
      id = R.id.designItem;
      View designItem = ViewBindings.findChildViewById(rootView, id);
      if (designItem == null) {
        break missingId;
      }
      // Each included child is wrapped immediately after its null check, so a later failure
      // discards the wrappers already built.
      SettingArrowItemBinding binding_designItem = SettingArrowItemBinding.bind(designItem);

      id = R.id.hAxisItem;
      View hAxisItem = ViewBindings.findChildViewById(rootView, id);
      if (hAxisItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_hAxisItem = SettingArrowItemBinding.bind(hAxisItem);

      id = R.id.layoutItem;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_layoutItem = SettingArrowItemBinding.bind(layoutItem);

      id = R.id.removeChartButton;
      // Found by the generic lookup and typed as AppCompatButton, so a view of another class under
      // this id would throw ClassCastException.
      AppCompatButton removeChartButton = ViewBindings.findChildViewById(rootView, id);
      if (removeChartButton == null) {
        break missingId;
      }

      id = R.id.reorderItem;
      View reorderItem = ViewBindings.findChildViewById(rootView, id);
      if (reorderItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_reorderItem = SettingArrowItemBinding.bind(reorderItem);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SettingsToolbarLayoutBinding binding_toolbar = SettingsToolbarLayoutBinding.bind(toolbar);

      id = R.id.vAxisItem;
      View vAxisItem = ViewBindings.findChildViewById(rootView, id);
      if (vAxisItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_vAxisItem = SettingArrowItemBinding.bind(vAxisItem);

      // The root is cast to LinearLayoutCompat, so a root of another class throws
      // ClassCastException even when all seven children were found.
      return new CellsChartSettingLayoutBinding((LinearLayoutCompat) rootView, binding_designItem,
          binding_hAxisItem, binding_layoutItem, removeChartButton, binding_reorderItem,
          binding_toolbar, binding_vAxisItem);
    }
    // The numeric id is resolved to its package:type/entry name so the message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
