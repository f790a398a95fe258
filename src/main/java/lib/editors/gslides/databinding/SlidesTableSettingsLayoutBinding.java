/*
 * Binds the table settings panel: row and column insert and delete icons, a delete-table button,
 * and three included arrow rows for style, table options and wrap. inflate creates the layout and
 * passes its root to bind, which looks up all ten children in a fixed order and wraps the three
 * included rows in SettingArrowItemBinding. The binding is built only once every lookup has
 * succeeded. The first absent id stops the search and is reported by name in a
 * NullPointerException.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.databinding.SettingArrowItemBinding;
import lib.editors.gslides.R;

public final class SlidesTableSettingsLayoutBinding implements ViewBinding {
  /**
   * bind casts the supplied root to NestedScrollView, so the layout's root must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView deleteColumn;

  @NonNull
  public final ImageView deleteRow;

  /**
   * The only MaterialButton here; the row and column actions are plain ImageViews.
   */
  @NonNull
  public final MaterialButton deleteTable;

  @NonNull
  public final ImageView insertColumnLeft;

  @NonNull
  public final ImageView insertColumnRight;

  @NonNull
  public final ImageView insertRowAbove;

  @NonNull
  public final ImageView insertRowBelow;

  /**
   * Held as a nested binding built from the included row's root view, not as the raw view.
   */
  @NonNull
  public final SettingArrowItemBinding styleItem;

  @NonNull
  public final SettingArrowItemBinding tableOptionsItem;

  @NonNull
  public final SettingArrowItemBinding wrapItem;

  private SlidesTableSettingsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView deleteColumn, @NonNull ImageView deleteRow,
      @NonNull MaterialButton deleteTable, @NonNull ImageView insertColumnLeft,
      @NonNull ImageView insertColumnRight, @NonNull ImageView insertRowAbove,
      @NonNull ImageView insertRowBelow, @NonNull SettingArrowItemBinding styleItem,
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesTableSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesTableSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added to it afterwards when attachToParent
    // is set, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.slides_table_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesTableSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and leaves the block on null. For example, if
    // insertRowAbove is absent, deleteColumn through insertColumnRight have already been found, id
    // holds insertRowAbove's id, and the later rows are never looked up.
    missingId: {
      id = R.id.deleteColumn;
      ImageView deleteColumn = ViewBindings.findChildViewById(rootView, id);
      if (deleteColumn == null) {
        break missingId;
      }

      id = R.id.deleteRow;
      ImageView deleteRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      id = R.id.deleteTable;
      MaterialButton deleteTable = ViewBindings.findChildViewById(rootView, id);
      if (deleteTable == null) {
        break missingId;
      }

      id = R.id.insertColumnLeft;
      ImageView insertColumnLeft = ViewBindings.findChildViewById(rootView, id);
      if (insertColumnLeft == null) {
        break missingId;
      }

      id = R.id.insertColumnRight;
      ImageView insertColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (insertColumnRight == null) {
        break missingId;
      }

      id = R.id.insertRowAbove;
      ImageView insertRowAbove = ViewBindings.findChildViewById(rootView, id);
      if (insertRowAbove == null) {
        break missingId;
      }

      id = R.id.insertRowBelow;
      ImageView insertRowBelow = ViewBindings.findChildViewById(rootView, id);
      if (insertRowBelow == null) {
        break missingId;
      }

      id = R.id.styleItem;
      View styleItem = ViewBindings.findChildViewById(rootView, id);
      if (styleItem == null) {
        break missingId;
      }
      // The nested bind receives the row's root view, reached only after the seven direct children
      // were resolved.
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

      // The constructor is private, so bind, called directly or through inflate, is the only way
      // to obtain this binding.
      return new SlidesTableSettingsLayoutBinding((NestedScrollView) rootView, deleteColumn,
          deleteRow, deleteTable, insertColumnLeft, insertColumnRight, insertRowAbove,
          insertRowBelow, binding_styleItem, binding_tableOptionsItem, binding_wrapItem);
    }
    // getResourceName converts the recorded id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
