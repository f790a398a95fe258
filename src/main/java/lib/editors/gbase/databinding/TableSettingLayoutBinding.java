/*
 * Holds typed references to the views of table_setting_layout: seven buttons and three included
 * setting rows under a FrameLayout root. inflate builds the tree and passes its root to bind,
 * which finds every view by id in a fixed order. bind wraps each included row in a
 * SettingArrowItemBinding and hands all of them to the private constructor. An instance exists
 * only with all ten views present, because the first missing one ends binding with a
 * NullPointerException naming its id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.R;

public final class TableSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton deleteColumn;

  @NonNull
  public final MaterialButton deleteRow;

  @NonNull
  public final MaterialButton deleteTable;

  @NonNull
  public final MaterialButton insertColumnLeft;

  @NonNull
  public final MaterialButton insertColumnRight;

  @NonNull
  public final MaterialButton insertRowAbove;

  @NonNull
  public final MaterialButton insertRowBelow;

  /**
   * The three setting rows are held as SettingArrowItemBinding objects, so their inner views are
   * reached through those bindings rather than through this class.
   */
  @NonNull
  public final SettingArrowItemBinding styleItem;

  @NonNull
  public final SettingArrowItemBinding tableOptionsItem;

  @NonNull
  public final SettingArrowItemBinding wrapItem;

  /**
   * Private, so only bind creates instances, after all ten lookups have succeeded.
   */
  private TableSettingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton deleteColumn, @NonNull MaterialButton deleteRow,
      @NonNull MaterialButton deleteTable, @NonNull MaterialButton insertColumnLeft,
      @NonNull MaterialButton insertColumnRight, @NonNull MaterialButton insertRowAbove,
      @NonNull MaterialButton insertRowBelow, @NonNull SettingArrowItemBinding styleItem,
      @NonNull SettingArrowItemBinding tableOptionsItem,
      @NonNull SettingArrowItemBinding wrapItem) {
    this.rootView = rootView;
    this.deleteColumn = deleteColumn;
    this.deleteRow = deleteRow;
    this.deleteTable = deleteTable;
    this.insertColumnLeft = insertColumnLeft;
    this.insertColumnRight = insertColumnRight;
    this.insertRowAbove = insertRowAbove;
    this.insertRowBelow = insertRowBelow;
    this.styleItem = styleItem;
    this.tableOptionsItem = tableOptionsItem;
    this.wrapItem = wrapItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout parameters from one until the caller
   * adds it somewhere.
   */
  @NonNull
  public static TableSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent; attaching is done by hand
    // below so bind always gets the layout root. When attachToParent is true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.table_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableSettingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so on break the variable holds the id of the
    // view that was missing; checks run top to bottom and stop at the first gap.
    missingId: {
      id = R.id.deleteColumn;
      MaterialButton deleteColumn = ViewBindings.findChildViewById(rootView, id);
      if (deleteColumn == null) {
        break missingId;
      }

      id = R.id.deleteRow;
      MaterialButton deleteRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      id = R.id.deleteTable;
      MaterialButton deleteTable = ViewBindings.findChildViewById(rootView, id);
      if (deleteTable == null) {
        break missingId;
      }

      id = R.id.insertColumnLeft;
      MaterialButton insertColumnLeft = ViewBindings.findChildViewById(rootView, id);
      if (insertColumnLeft == null) {
        break missingId;
      }

      id = R.id.insertColumnRight;
      MaterialButton insertColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (insertColumnRight == null) {
        break missingId;
      }

      id = R.id.insertRowAbove;
      MaterialButton insertRowAbove = ViewBindings.findChildViewById(rootView, id);
      if (insertRowAbove == null) {
        break missingId;
      }

      id = R.id.insertRowBelow;
      MaterialButton insertRowBelow = ViewBindings.findChildViewById(rootView, id);
      if (insertRowBelow == null) {
        break missingId;
      }

      id = R.id.styleItem;
      View styleItem = ViewBindings.findChildViewById(rootView, id);
      if (styleItem == null) {
        break missingId;
      }
      // Each row is bound by SettingArrowItemBinding.bind as soon as it is found, before the next
      // id is checked.
      SettingArrowItemBinding binding_styleItem = SettingArrowItemBinding.bind(styleItem);

      id = R.id.tableOptionsItem;
      View tableOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (tableOptionsItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_tableOptionsItem = SettingArrowItemBinding.bind(tableOptionsItem);

      id = R.id.wrapItem;
      View wrapItem = ViewBindings.findChildViewById(rootView, id);
      if (wrapItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_wrapItem = SettingArrowItemBinding.bind(wrapItem);

      // Reached only when all lookups succeed; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new TableSettingLayoutBinding((FrameLayout) rootView, deleteColumn, deleteRow,
          deleteTable, insertColumnLeft, insertColumnRight, insertRowAbove, insertRowBelow,
          binding_styleItem, binding_tableOptionsItem, binding_wrapItem);
    }
    // Example: a tree lacking wrapItem passes nine lookups and fails on the last, and
    // getResourceName gives that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
