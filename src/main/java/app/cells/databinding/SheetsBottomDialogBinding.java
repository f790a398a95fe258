/*
 * Binds a LinearLayout root that holds a RecyclerView and a FrameLayout. bind finds the two
 * children in order and returns them as fields, or throws a NullPointerException naming whichever
 * is missing first.
 */
package app.cells.databinding;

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

import app.cells.resources.LayoutIds;
import app.cells.resources.ViewIds;

public final class SheetsBottomDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Uses the same ViewIds.cellsSheetList id as SheetsViewBinding's list. Lookups start from each
   * binding's own root, so the two do not clash.
   */
  public final RecyclerView cellsSheetList;

  public final FrameLayout cellsSheetListDrag;

  private SheetsBottomDialogBinding(LinearLayout rootView, RecyclerView cellsSheetList,
      FrameLayout cellsSheetListDrag) {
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
  public static SheetsBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetsBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachToParent true requires it to be non-null.
    View root = inflater.inflate(LayoutIds.cells_sheets_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetsBottomDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.cellsSheetList;
      RecyclerView cellsSheetList = ViewBindings.findChildViewById(rootView, id);
      if (cellsSheetList == null) {
        break missingId;
      }

      id = ViewIds.cellsSheetListDrag;
      FrameLayout cellsSheetListDrag = ViewBindings.findChildViewById(rootView, id);
      if (cellsSheetListDrag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SheetsBottomDialogBinding((LinearLayout) rootView, cellsSheetList,
          cellsSheetListDrag);
    }
    // Example: a present list but a missing FrameLayout leaves id at ViewIds.cellsSheetListDrag,
    // which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
