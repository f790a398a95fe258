/*
 * Gives typed access to the cells_border_style_layout tree: a FrameLayout holding a color picker
 * row, a RecyclerView and a size row. Both rows are included layouts, so bind wraps each found
 * child in its own binding from the gbase module, while the RecyclerView is kept as a plain view.
 * Inflation always ends in bind, which throws with the name of the first required id it does not
 * find.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.databinding.SettingOptionArrowItemBinding;
import lib.editors.gbase.databinding.SettingsPickerItemBinding;
import lib.editors.gcells.R;

public final class CellsBorderStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * colorItem and sizeLayout are wrappers rather than views. Each wrapper's root is the child
   * found under its own id, and the row's inner widgets are reached through it.
   */
  @NonNull
  public final SettingsPickerItemBinding colorItem;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final SettingOptionArrowItemBinding sizeLayout;

  private CellsBorderStyleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SettingsPickerItemBinding colorItem, @NonNull RecyclerView itemsRecyclerView,
      @NonNull SettingOptionArrowItemBinding sizeLayout) {
    this.rootView = rootView;
    this.colorItem = colorItem;
    this.itemsRecyclerView = itemsRecyclerView;
    this.sizeLayout = sizeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsBorderStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsBorderStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens solely through
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cells_border_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsBorderStyleLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order colorItem, itemsRecyclerView, sizeLayout. For example, if only
    // sizeLayout is missing, the colorItem wrapper has already been built but is dropped, and the
    // message names sizeLayout.
    missingId: {
      id = R.id.colorItem;
      View colorItem = ViewBindings.findChildViewById(rootView, id);
      if (colorItem == null) {
        break missingId;
      }
      SettingsPickerItemBinding binding_colorItem = SettingsPickerItemBinding.bind(colorItem);

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      View sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }
      SettingOptionArrowItemBinding binding_sizeLayout = SettingOptionArrowItemBinding.bind(sizeLayout);

      // The cast requires a FrameLayout root, otherwise ClassCastException.
      return new CellsBorderStyleLayoutBinding((FrameLayout) rootView, binding_colorItem,
          itemsRecyclerView, binding_sizeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
