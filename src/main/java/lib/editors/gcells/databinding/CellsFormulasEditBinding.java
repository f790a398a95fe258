/*
 * Binds the views of the cells_formulas_edit layout to typed final fields: an address label, an
 * expand button, a function button, a FormulaEditText and a nested labels layout, all inside a
 * ConstraintLayout root. Both inflate overloads funnel into bind. bind looks up each child by id
 * in a fixed order and either builds the object or throws, naming the first id it could not find.
 * The root itself doubles as cellsFormulaLayout, so that field and getRoot return the same
 * instance.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gcells.R;
import lib.editors.gcells.ui.views.FormulaEditText;

public final class CellsFormulasEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cellsEditAddressLabel;

  @NonNull
  public final MaterialButton cellsEditExpandButton;

  @NonNull
  public final FormulaEditText cellsEditFormulaText;

  @NonNull
  public final MaterialButton cellsEditFuncLabel;

  @NonNull
  public final ConstraintLayout cellsEditLabelsLayout;

  @NonNull
  public final ConstraintLayout cellsFormulaLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * in.
   */
  private CellsFormulasEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cellsEditAddressLabel,
      @NonNull MaterialButton cellsEditExpandButton, @NonNull FormulaEditText cellsEditFormulaText,
      @NonNull MaterialButton cellsEditFuncLabel,
      @NonNull ConstraintLayout cellsEditLabelsLayout,
      @NonNull ConstraintLayout cellsFormulaLayout) {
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
  public static CellsFormulasEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the caller
    // must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsFormulasEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so bind runs on this layout's
    // root rather than on the parent. A non-null parent still supplies the root's layout params.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cells_formulas_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsFormulasEditBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if only cellsEditFuncLabel is absent, the first three checks pass and the message
    // names cellsEditFuncLabel.
    missingId: {
      id = R.id.cellsEditAddressLabel;
      MaterialTextView cellsEditAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditAddressLabel == null) {
        break missingId;
      }

      id = R.id.cellsEditExpandButton;
      MaterialButton cellsEditExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditExpandButton == null) {
        break missingId;
      }

      id = R.id.cellsEditFormulaText;
      FormulaEditText cellsEditFormulaText = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditFormulaText == null) {
        break missingId;
      }

      id = R.id.cellsEditFuncLabel;
      MaterialButton cellsEditFuncLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditFuncLabel == null) {
        break missingId;
      }

      id = R.id.cellsEditLabelsLayout;
      ConstraintLayout cellsEditLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellsEditLabelsLayout == null) {
        break missingId;
      }

      // The root is the formula layout itself, so no lookup or null check applies. A root that is
      // not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout cellsFormulaLayout = (ConstraintLayout) rootView;

      return new CellsFormulasEditBinding((ConstraintLayout) rootView, cellsEditAddressLabel,
          cellsEditExpandButton, cellsEditFormulaText, cellsEditFuncLabel, cellsEditLabelsLayout,
          cellsFormulaLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message points at the exact
    // id entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
