/*
 * Binds the formula bar layout: an address label, expand and function buttons, the FormulaEditText
 * and a nested labels ConstraintLayout. bind checks five child ids in order and throws a
 * NullPointerException with the first missing id's resource name. Only after all five pass does it
 * fill the sixth field from the root itself. CellsActivityBinding builds it by calling bind on the
 * view found under its own cellsFormulaLayout id.
 */
package app.cells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cells.resources.LayoutIds;
import app.cells.resources.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gcells.ui.views.FormulaEditText;

public final class FormulasEditBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView cellsEditAddressLabel;

  public final MaterialButton cellsEditExpandButton;

  public final FormulaEditText cellsEditFormulaText;

  public final MaterialButton cellsEditFuncLabel;

  /**
   * A child ConstraintLayout found by id, distinct from the root ConstraintLayout.
   */
  public final ConstraintLayout cellsEditLabelsLayout;

  /**
   * Same object as rootView and getRoot(), exposed under the layout's own name and never searched
   * for.
   */
  public final ConstraintLayout cellsFormulaLayout;

  private FormulasEditBinding(ConstraintLayout rootView, MaterialTextView cellsEditAddressLabel,
      MaterialButton cellsEditExpandButton, FormulaEditText cellsEditFormulaText,
      MaterialButton cellsEditFuncLabel, ConstraintLayout cellsEditLabelsLayout,
      ConstraintLayout cellsFormulaLayout) {
    this.rootView = rootView;
    this.cellsEditAddressLabel = cellsEditAddressLabel;
    this.cellsEditExpandButton = cellsEditExpandButton;
    this.cellsEditFormulaText = cellsEditFormulaText;
    this.cellsEditFuncLabel = cellsEditFuncLabel;
    this.cellsEditLabelsLayout = cellsEditLabelsLayout;
    this.cellsFormulaLayout = cellsFormulaLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulasEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulasEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true without a parent would fail at
    // addView.
    View root = inflater.inflate(LayoutIds.cells_formulas_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulasEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.cellsEditAddressLabel;
      MaterialTextView cellsEditAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditAddressLabel == null) {
        break missingId;
      }

      id = ViewIds.cellsEditExpandButton;
      MaterialButton cellsEditExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditExpandButton == null) {
        break missingId;
      }

      id = ViewIds.cellsEditFormulaText;
      FormulaEditText cellsEditFormulaText = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditFormulaText == null) {
        break missingId;
      }

      id = ViewIds.cellsEditFuncLabel;
      MaterialButton cellsEditFuncLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditFuncLabel == null) {
        break missingId;
      }

      id = ViewIds.cellsEditLabelsLayout;
      ConstraintLayout cellsEditLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditLabelsLayout == null) {
        break missingId;
      }

      // Filled from the root instead of a lookup, so it cannot be missing and needs no null check;
      // if the root is not a ConstraintLayout the cast throws ClassCastException.
      ConstraintLayout cellsFormulaLayout = (ConstraintLayout) rootView;

      // The root object is passed twice, once as rootView and once as cellsFormulaLayout.
      return new FormulasEditBinding((ConstraintLayout) rootView, cellsEditAddressLabel,
          cellsEditExpandButton, cellsEditFormulaText, cellsEditFuncLabel, cellsEditLabelsLayout,
          cellsFormulaLayout);
    }
    // Example: if only the function button is missing, the first three lookups pass, id holds
    // ViewIds.cellsEditFuncLabel and the labels layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
