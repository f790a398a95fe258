/*
 * Binds the cells editor's main ConstraintLayout, which holds the native cell view, toolbar,
 * panels, control buttons and a fragment container. bind resolves thirteen child ids in a fixed
 * order. Three of them are included layouts, and their views are passed to FormulasEditBinding,
 * CellsOverlayBinding and SheetsViewBinding, whose own bind calls fill the nested fields. The
 * first id not found stops the sequence and is reported by resource name in a
 * NullPointerException, so a returned binding has every field non-null.
 */
package app.cells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cells.resources.LayoutIds;
import app.cells.resources.ViewIds;

import com.google.android.material.button.MaterialButton;

import lib.editors.cells.view.CellNativeView;
import lib.editors.gbase.ui.views.common.ComposeToolbar;
import lib.editors.gbase.ui.views.common.QuickPanelView;
import lib.editors.gbase.ui.views.compose.EditorsContextMenuView;

public final class CellsActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ComposeView, so this field hosts Compose content inside the view-based layout.
   */
  public final ComposeView aiAssistantPanel;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet it is looked up like the others,
   * so its id must still be present or binding fails.
   */
  public final Barrier bottomPanelBarrier;

  /**
   * Its root is the view found under ViewIds.cellsFormulaLayout, and FormulasEditBinding exposes
   * that same root again as its own cellsFormulaLayout field.
   */
  public final FormulasEditBinding cellsFormulaLayout;

  public final CellsOverlayBinding cellsOverlay;

  /**
   * SheetsViewBinding likewise exposes this included root as its cellsSheetViewLayout field, so
   * both names reach one view.
   */
  public final SheetsViewBinding cellsSheetViewLayout;

  public final CellNativeView cellsView;

  public final ComposeToolbar composeToolbar;

  public final EditorsContextMenuView contextMenuOverlay;

  public final MaterialButton controlClose;

  public final MaterialButton controlDone;

  public final LinearLayout controlLayout;

  public final FrameLayout fragmentContainer;

  public final QuickPanelView quickPanel;

  private CellsActivityBinding(ConstraintLayout rootView, ComposeView aiAssistantPanel,
      Barrier bottomPanelBarrier, FormulasEditBinding cellsFormulaLayout,
      CellsOverlayBinding cellsOverlay, SheetsViewBinding cellsSheetViewLayout,
      CellNativeView cellsView, ComposeToolbar composeToolbar,
      EditorsContextMenuView contextMenuOverlay, MaterialButton controlClose,
      MaterialButton controlDone, LinearLayout controlLayout, FrameLayout fragmentContainer,
      QuickPanelView quickPanel) {
    this.rootView = rootView;
    this.aiAssistantPanel = aiAssistantPanel;
    this.bottomPanelBarrier = bottomPanelBarrier;
    this.cellsFormulaLayout = cellsFormulaLayout;
    this.cellsOverlay = cellsOverlay;
    this.cellsSheetViewLayout = cellsSheetViewLayout;
    this.cellsView = cellsView;
    this.composeToolbar = composeToolbar;
    this.contextMenuOverlay = contextMenuOverlay;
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
    // Leaves the root detached, with no parent from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.cells_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.aiAssistantPanel;
      // findChildViewById searches beneath rootView, so each id checked here must belong to a
      // descendant.
      ComposeView aiAssistantPanel = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantPanel == null) {
        break missingId;
      }

      id = ViewIds.bottomPanelBarrier;
      Barrier bottomPanelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelBarrier == null) {
        break missingId;
      }

      id = ViewIds.cellsFormulaLayout;
      View cellsFormulaLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellsFormulaLayout == null) {
        break missingId;
      }
      // FormulasEditBinding.bind repeats the missing-id check for its five children, so a missing
      // child inside the formula bar throws from that call with that child's name.
      FormulasEditBinding binding_cellsFormulaLayout = FormulasEditBinding.bind(cellsFormulaLayout);

      id = ViewIds.cellsOverlay;
      View cellsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cellsOverlay == null) {
        break missingId;
      }
      // CellsOverlayBinding.bind checks three more ids: the draw view and both scroll bars.
      CellsOverlayBinding binding_cellsOverlay = CellsOverlayBinding.bind(cellsOverlay);

      id = ViewIds.cellsSheetViewLayout;
      View cellsSheetViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellsSheetViewLayout == null) {
        break missingId;
      }
      // SheetsViewBinding.bind checks four more ids and reuses this view as its own root-backed
      // field.
      SheetsViewBinding binding_cellsSheetViewLayout = SheetsViewBinding.bind(cellsSheetViewLayout);

      id = ViewIds.cellsView;
      CellNativeView cellsView = ViewBindings.findChildViewById(rootView, id);
      if (cellsView == null) {
        break missingId;
      }

      id = ViewIds.composeToolbar;
      ComposeToolbar composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      id = ViewIds.contextMenuOverlay;
      EditorsContextMenuView contextMenuOverlay = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuOverlay == null) {
        break missingId;
      }

      id = ViewIds.controlClose;
      MaterialButton controlClose = ViewBindings.findChildViewById(rootView, id);
      if (controlClose == null) {
        break missingId;
      }

      id = ViewIds.controlDone;
      MaterialButton controlDone = ViewBindings.findChildViewById(rootView, id);
      if (controlDone == null) {
        break missingId;
      }

      id = ViewIds.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.quickPanel;
      QuickPanelView quickPanel = ViewBindings.findChildViewById(rootView, id);
      if (quickPanel == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is of another type.
      return new CellsActivityBinding((ConstraintLayout) rootView, aiAssistantPanel,
          bottomPanelBarrier, binding_cellsFormulaLayout, binding_cellsOverlay,
          binding_cellsSheetViewLayout, cellsView, composeToolbar, contextMenuOverlay, controlClose,
          controlDone, controlLayout, fragmentContainer, quickPanel);
    }
    // Example: if only quickPanel is absent, the twelve earlier lookups succeed, id ends at
    // ViewIds.quickPanel and that name is reported. If two views are missing, only the one checked
    // first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
