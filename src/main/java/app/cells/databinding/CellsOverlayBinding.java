/*
 * Binds a ConstraintLayout holding a DrawView and two ScrollBar children. inflate builds the tree
 * and delegates to bind, which looks up the three ids in order and throws a NullPointerException
 * naming the first absent one. CellsActivityBinding builds it by calling bind on the view it finds
 * under its own cellsOverlay id.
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

import lib.editors.gbase.ui.views.common.draw.DrawView;
import lib.editors.gbase.ui.views.common.scrolls.ScrollBar;

public final class CellsOverlayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DrawView cellsDrawView;

  /**
   * This field and the next share the ScrollBar type and differ only in the id used to find them.
   * Swapped ids would still compile and bind without error.
   */
  public final ScrollBar cellsHorizontalScroll;

  public final ScrollBar cellsVerticalScroll;

  private CellsOverlayBinding(ConstraintLayout rootView, DrawView cellsDrawView,
      ScrollBar cellsHorizontalScroll, ScrollBar cellsVerticalScroll) {
    this.rootView = rootView;
    this.cellsDrawView = cellsDrawView;
    this.cellsHorizontalScroll = cellsHorizontalScroll;
    this.cellsVerticalScroll = cellsVerticalScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only shapes layout params; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.cells_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsOverlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.cellsDrawView;
      DrawView cellsDrawView = ViewBindings.findChildViewById(rootView, id);
      if (cellsDrawView == null) {
        break missingId;
      }

      id = ViewIds.cellsHorizontalScroll;
      ScrollBar cellsHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (cellsHorizontalScroll == null) {
        break missingId;
      }

      id = ViewIds.cellsVerticalScroll;
      ScrollBar cellsVerticalScroll = ViewBindings.findChildViewById(rootView, id);
      if (cellsVerticalScroll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CellsOverlayBinding((ConstraintLayout) rootView, cellsDrawView,
          cellsHorizontalScroll, cellsVerticalScroll);
    }
    // Example: with the draw view present but the horizontal bar missing, id holds
    // ViewIds.cellsHorizontalScroll and the vertical bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
