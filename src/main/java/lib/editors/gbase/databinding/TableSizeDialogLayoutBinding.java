/*
 * Binds the table_size_dialog_layout card: title text, OK and Cancel buttons, and two included
 * number-picker sections for rows and columns. bind looks views up in a fixed order (cancel,
 * column picker, OK, row picker, title) and wraps each picker root in its own NumberPickerBinding.
 * The first lookup that returns null stops the sequence and raises an exception naming that id.
 * The binding is built around the CardView root only when all five are found.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableSizeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Nested binding for the included column picker section; its inner views are reached through
   * this object rather than directly from the card.
   */
  @NonNull
  public final NumberPickerBinding columnNumberPickerLayout;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final NumberPickerBinding rowsNumberPickerLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  private TableSizeDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull NumberPickerBinding columnNumberPickerLayout,
      @NonNull MaterialButton okButton, @NonNull NumberPickerBinding rowsNumberPickerLayout,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.columnNumberPickerLayout = columnNumberPickerLayout;
    this.okButton = okButton;
    this.rowsNumberPickerLayout = rowsNumberPickerLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableSizeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableSizeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the CardView gets matching layout params. Adding it to parent is
    // left to the check below and needs a non-null parent.
    View root = inflater.inflate(R.layout.table_size_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableSizeDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on a break the message names exactly the view
    // that was missing. For example, a missing okButton leaves id at R.id.okButton even though the
    // column picker was already bound.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.columnNumberPickerLayout;
      View columnNumberPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnNumberPickerLayout == null) {
        break missingId;
      }
      // Wrapping the found view here means the column picker's inner views are resolved by
      // NumberPickerBinding, not by this method.
      NumberPickerBinding binding_columnNumberPickerLayout = NumberPickerBinding.bind(columnNumberPickerLayout);

      id = R.id.okButton;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.rowsNumberPickerLayout;
      View rowsNumberPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowsNumberPickerLayout == null) {
        break missingId;
      }
      NumberPickerBinding binding_rowsNumberPickerLayout = NumberPickerBinding.bind(rowsNumberPickerLayout);

      id = R.id.titleTextView;
      MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new TableSizeDialogLayoutBinding((CardView) rootView, cancelButton,
          binding_columnNumberPickerLayout, okButton, binding_rowsNumberPickerLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
