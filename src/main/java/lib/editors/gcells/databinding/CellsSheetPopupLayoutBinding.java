/*
 * Binds the cells_sheet_popup_layout layout, a LinearLayout root with copy, delete and rename
 * FrameLayouts, to final fields. The root doubles as contextEditLayout, so that field and getRoot
 * return the same view without any lookup. bind finds the three frames in order and throws naming
 * the first missing id. inflate always routes through bind.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gcells.R;

public final class CellsSheetPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView, cast from the root in bind.
   */
  @NonNull
  public final LinearLayout contextEditLayout;

  @NonNull
  public final FrameLayout copyLayout;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final FrameLayout renameLayout;

  private CellsSheetPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextEditLayout, @NonNull FrameLayout copyLayout,
      @NonNull FrameLayout deleteLayout, @NonNull FrameLayout renameLayout) {
    this.rootView = rootView;
    this.contextEditLayout = contextEditLayout;
    this.copyLayout = copyLayout;
    this.deleteLayout = deleteLayout;
    this.renameLayout = renameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsSheetPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsSheetPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The popup root is inflated detached so bind receives it directly. When attachToParent is
    // true it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cells_sheet_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsSheetPopupLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // Taken from the root before the first lookup sets id. This step cannot break out, so id is
      // always assigned before any break reaches the message code.
      LinearLayout contextEditLayout = (LinearLayout) rootView;

      id = R.id.copyLayout;
      FrameLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.renameLayout;
      FrameLayout renameLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameLayout == null) {
        break missingId;
      }

      return new CellsSheetPopupLayoutBinding((LinearLayout) rootView, contextEditLayout,
          copyLayout, deleteLayout, renameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
