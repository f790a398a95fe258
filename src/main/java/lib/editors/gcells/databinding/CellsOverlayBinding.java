/*
 * Binds the cells_overlay layout, a ConstraintLayout root holding a DrawView and horizontal and
 * vertical ScrollBars, to final fields. Both inflate overloads end in bind. bind checks the three
 * children in declaration order and throws with the resource name of the first absent one. The
 * fields are set once in the private constructor, so a binding reflects the views found at bind
 * time.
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

import lib.editors.gbase.ui.views.common.draw.DrawView;
import lib.editors.gbase.ui.views.common.scrolls.ScrollBar;
import lib.editors.gcells.R;

public final class CellsOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawView cellsDrawView;

  @NonNull
  public final ScrollBar cellsHorizontalScroll;

  @NonNull
  public final ScrollBar cellsVerticalScroll;

  private CellsOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawView cellsDrawView, @NonNull ScrollBar cellsHorizontalScroll,
      @NonNull ScrollBar cellsVerticalScroll) {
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
    // The root is created without attaching so bind sees the overlay root. When attachToParent is
    // true it is added afterwards, and a null parent would fail on addView.
    View root = inflater.inflate(R.layout.cells_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsOverlayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.cellsDrawView;
      DrawView cellsDrawView = ViewBindings.findChildViewById(rootView, id);
      if (cellsDrawView == null) {
        break missingId;
      }

      id = R.id.cellsHorizontalScroll;
      ScrollBar cellsHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (cellsHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.cellsVerticalScroll;
      // If both scrollbars are absent, the message names cellsHorizontalScroll, because the checks
      // stop at the first failure.
      ScrollBar cellsVerticalScroll = ViewBindings.findChildViewById(rootView, id);
      if (cellsVerticalScroll == null) {
        break missingId;
      }

      return new CellsOverlayBinding((ConstraintLayout) rootView, cellsDrawView,
          cellsHorizontalScroll, cellsVerticalScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
