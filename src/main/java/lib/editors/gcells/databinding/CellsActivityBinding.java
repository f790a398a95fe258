/*
 * Wraps the cells_activity layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by id under that root and wraps the three included sub-layouts
 * in their own bindings. It returns an instance only when all ten children are found, and
 * otherwise throws with the resource name of the first one missing. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.editors.cells.view.CellNativeView;
import lib.editors.gbase.ui.views.common.ComposeToolbar;
import lib.editors.gbase.ui.views.common.QuickPanelView;
import lib.editors.gcells.R;

public final class CellsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first three public fields are bindings for included sub-layouts, not views. Each is built
   * from the child found under its id, so its inner widgets are reached through that object.
   */
  @NonNull
  public final CellsFormulasEditBinding cellsFormulaLayout;

  @NonNull
  public final CellsOverlayBinding cellsOverlay;

  @NonNull
  public final CellsSheetsViewBinding cellsSheetViewLayout;

  /**
   * Plain view fields hold the child itself, typed by the generic lookup, so a child of a
   * different class under the same id would fail with ClassCastException on assignment.
   */
  @NonNull
  public final CellNativeView cellsView;

  @NonNull
  public final ComposeToolbar composeToolbar;

  @NonNull
  public final MaterialButton controlClose;

  @NonNull
  public final MaterialButton controlDone;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final QuickPanelView quickPanel;

  private CellsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellsFormulasEditBinding cellsFormulaLayout,
      @NonNull CellsOverlayBinding cellsOverlay,
      @NonNull CellsSheetsViewBinding cellsSheetViewLayout, @NonNull CellNativeView cellsView,
      @NonNull ComposeToolbar composeToolbar, @NonNull MaterialButton controlClose,
      @NonNull MaterialButton controlDone, @NonNull LinearLayout controlLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull QuickPanelView quickPanel) {
    this.rootView = rootView;
    this.cellsFormulaLayout = cellsFormulaLayout;
    this.cellsOverlay = cellsOverlay;
    this.cellsSheetViewLayout = cellsSheetViewLayout;
    this.cellsView = cellsView;
    this.composeToolbar = composeToolbar;
    this.controlClose = controlClose;
    this.controlDone = controlDone;
    this.controlLayout = controlLayout;
    this.fragmentContainer = fragmentContainer;
    this.quickPanel = quickPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container and no
    // layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, lets the inflater build layout params suited to it, while false stops
    // the inflater from attaching the root. The addView call below does the attaching instead, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cells_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if cellsView is absent, the three included layouts have already been bound, the
    // remaining lookups are skipped, and the message names cellsView.
    missingId: {
      id = R.id.cellsFormulaLayout;
      View cellsFormulaLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellsFormulaLayout == null) {
        break missingId;
      }
      CellsFormulasEditBinding binding_cellsFormulaLayout = CellsFormulasEditBinding.bind(cellsFormulaLayout);

      id = R.id.cellsOverlay;
      View cellsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cellsOverlay == null) {
        break missingId;
      }
      CellsOverlayBinding binding_cellsOverlay = CellsOverlayBinding.bind(cellsOverlay);

      id = R.id.cellsSheetViewLayout;
      View cellsSheetViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellsSheetViewLayout == null) {
        break missingId;
      }
      CellsSheetsViewBinding binding_cellsSheetViewLayout = CellsSheetsViewBinding.bind(cellsSheetViewLayout);

      id = R.id.cellsView;
      CellNativeView cellsView = ViewBindings.findChildViewById(rootView, id);
      if (cellsView == null) {
        break missingId;
      }

      id = R.id.composeToolbar;
      ComposeToolbar composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      id = R.id.controlClose;
      MaterialButton controlClose = ViewBindings.findChildViewById(rootView, id);
      if (controlClose == null) {
        break missingId;
      }

      id = R.id.controlDone;
      MaterialButton controlDone = ViewBindings.findChildViewById(rootView, id);
      if (controlDone == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.quickPanel;
      QuickPanelView quickPanel = ViewBindings.findChildViewById(rootView, id);
      if (quickPanel == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another class throws
      // ClassCastException here even when every child was found.
      return new CellsActivityBinding((ConstraintLayout) rootView, binding_cellsFormulaLayout,
          binding_cellsOverlay, binding_cellsSheetViewLayout, cellsView, composeToolbar,
          controlClose, controlDone, controlLayout, fragmentContainer, quickPanel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
