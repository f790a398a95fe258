/*
 * Binds a layout whose root is a single ComposeView with no child ids, so bind only null-checks
 * and casts the root, and getRoot is the only way to reach the view.
 */
package app.cells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.cells.resources.LayoutIds;

public final class SheetsDialogItemBinding implements ViewBinding {
  private final ComposeView rootView;

  private SheetsDialogItemBinding(ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cells_sheets_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetsDialogItemBinding bind(@NonNull View rootView) {
    // With no child lookups to run, this null check is the only validation, and a null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ComposeView, or the cast throws ClassCastException.
    return new SheetsDialogItemBinding((ComposeView) rootView);
  }
}
