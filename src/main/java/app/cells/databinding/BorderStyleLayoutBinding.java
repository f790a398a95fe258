/*
 * Binds the border-style layout: inflate builds the view tree detached, attaches it only on
 * request, then hands it to bind. bind looks up three children by id in a fixed order and wraps
 * the color and size rows in their own binding classes. The result keeps the FrameLayout root plus
 * direct references, so callers reach the picker row, the list and the size row without further
 * lookups. The first id that cannot be found stops binding with a NullPointerException naming it.
 */
package app.cells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cells.resources.LayoutIds;
import app.cells.resources.ViewIds;

import lib.editors.gbase.databinding.SettingOptionArrowItemBinding;
import lib.editors.gbase.databinding.SettingsPickerItemBinding;

public final class BorderStyleLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The included picker row's binding, not the raw View found under ViewIds.colorItem.
   */
  public final SettingsPickerItemBinding colorItem;

  public final RecyclerView itemsRecyclerView;

  public final SettingOptionArrowItemBinding sizeLayout;

  private BorderStyleLayoutBinding(FrameLayout rootView, SettingsPickerItemBinding colorItem,
      RecyclerView itemsRecyclerView, SettingOptionArrowItemBinding sizeLayout) {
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
  public static BorderStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorderStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout params while
    // attachment is left to addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.cells_border_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorderStyleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.colorItem;
      View colorItem = ViewBindings.findChildViewById(rootView, id);
      if (colorItem == null) {
        break missingId;
      }
      SettingsPickerItemBinding binding_colorItem = SettingsPickerItemBinding.bind(colorItem);

      id = ViewIds.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.sizeLayout;
      View sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }
      SettingOptionArrowItemBinding binding_sizeLayout = SettingOptionArrowItemBinding.bind(sizeLayout);

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BorderStyleLayoutBinding((FrameLayout) rootView, binding_colorItem, itemsRecyclerView, binding_sizeLayout);
    }
    // Example: if only the RecyclerView is absent, id still holds ViewIds.itemsRecyclerView from
    // its assignment, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
