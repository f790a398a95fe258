/*
 * Binds a ConstraintLayout with three AppCompatImageButtons and a RecyclerView, and exposes the
 * root again as cellsSheetViewLayout. bind looks up the add button, list and list button, sets the
 * root-backed field, then looks up the table settings button. The first missing id stops binding
 * with a NullPointerException naming it. CellsActivityBinding builds this binding by passing its
 * included cellsSheetViewLayout view to bind.
 */
package app.cells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cells.resources.LayoutIds;
import app.cells.resources.ViewIds;

public final class SheetsViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton cellsSheetAddButton;

  public final RecyclerView cellsSheetList;

  public final AppCompatImageButton cellsSheetListButton;

  /**
   * Same object as rootView and getRoot(); filled from the root, never searched for.
   */
  public final ConstraintLayout cellsSheetViewLayout;

  public final AppCompatImageButton tableSettingsButton;

  private SheetsViewBinding(ConstraintLayout rootView,
      AppCompatImageButton cellsSheetAddButton, RecyclerView cellsSheetList,
      AppCompatImageButton cellsSheetListButton, ConstraintLayout cellsSheetViewLayout,
      AppCompatImageButton tableSettingsButton) {
    this.rootView = rootView;
    this.cellsSheetAddButton = cellsSheetAddButton;
    this.cellsSheetList = cellsSheetList;
    this.cellsSheetListButton = cellsSheetListButton;
    this.cellsSheetViewLayout = cellsSheetViewLayout;
    this.tableSettingsButton = tableSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.cells_sheets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetsViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.cellsSheetAddButton;
      AppCompatImageButton cellsSheetAddButton = ViewBindings.findChildViewById(rootView, id);
      if (cellsSheetAddButton == null) {
        break missingId;
      }

      id = ViewIds.cellsSheetList;
      RecyclerView cellsSheetList = ViewBindings.findChildViewById(rootView, id);
      if (cellsSheetList == null) {
        break missingId;
      }

      id = ViewIds.cellsSheetListButton;
      AppCompatImageButton cellsSheetListButton = ViewBindings.findChildViewById(rootView, id);
      if (cellsSheetListButton == null) {
        break missingId;
      }

      // Assigned between lookups yet cannot fail, so its position does not change which id a
      // failure reports.
      ConstraintLayout cellsSheetViewLayout = (ConstraintLayout) rootView;

      id = ViewIds.tableSettingsButton;
      AppCompatImageButton tableSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (tableSettingsButton == null) {
        break missingId;
      }

      // The root is passed both as rootView and, via the earlier cast, as cellsSheetViewLayout.
      return new SheetsViewBinding((ConstraintLayout) rootView, cellsSheetAddButton,
          cellsSheetList, cellsSheetListButton, cellsSheetViewLayout, tableSettingsButton);
    }
    // Example: if only the table settings button is absent, the three earlier lookups pass, id
    // ends at ViewIds.tableSettingsButton and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
