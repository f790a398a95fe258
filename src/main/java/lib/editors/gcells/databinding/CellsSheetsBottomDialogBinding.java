/*
 * Binds the cells_sheets_bottom_dialog layout, a LinearLayout root with a sheet RecyclerView and a
 * FrameLayout named cellsSheetListDrag, to final fields. Callers either inflate, which passes the
 * root to bind, or bind an existing view. bind looks up the list and then the drag frame beneath
 * the root, and throws with the resource name of the first missing id.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gcells.R;

public final class CellsSheetsBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cellsSheetList;

  @NonNull
  public final FrameLayout cellsSheetListDrag;

  private CellsSheetsBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cellsSheetList, @NonNull FrameLayout cellsSheetListDrag) {
    this.rootView = rootView;
    this.cellsSheetList = cellsSheetList;
    this.cellsSheetListDrag = cellsSheetListDrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsSheetsBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsSheetsBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the dialog's root. A later addView happens only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.cells_sheets_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsSheetsBottomDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.cellsSheetList;
      RecyclerView cellsSheetList = ViewBindings.findChildViewById(rootView, id);
      if (cellsSheetList == null) {
        break missingId;
      }

      id = R.id.cellsSheetListDrag;
      FrameLayout cellsSheetListDrag = ViewBindings.findChildViewById(rootView, id);
      if (cellsSheetListDrag == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException, even
      // after both children were found.
      return new CellsSheetsBottomDialogBinding((LinearLayout) rootView, cellsSheetList,
          cellsSheetListDrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
