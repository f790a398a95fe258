/*
 * Wraps the cells_sheet_link_layout layout, whose root is itself a ComposeView with no id-bound
 * children, so bind only checks for null and casts. inflate creates the view unattached,
 * optionally adds it to parent, and returns the binding. getRoot is the only view the binding
 * exposes.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import lib.editors.gcells.R;

public final class CellsSheetLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private CellsSheetLinkLayoutBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsSheetLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsSheetLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cells_sheet_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsSheetLinkLayoutBinding bind(@NonNull View rootView) {
    // A null rootView would otherwise pass the cast and yield a binding with a null root. This
    // throws NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellsSheetLinkLayoutBinding((ComposeView) rootView);
  }
}
