/*
 * Binds a row layout under a ConstraintLayout root with a MaterialButton, a title MaterialTextView
 * and an included separator. bind resolves the three ids in order and wraps the separator's view
 * in ViewLineSeparatorBinding. The first id it cannot find is reported by resource name in a
 * NullPointerException.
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

import lib.editors.gbase.databinding.ViewLineSeparatorBinding;

public final class FormulasInfoItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton infoImage;

  /**
   * The included separator's binding rather than its bare view; its root is the view found under
   * ViewIds.separator.
   */
  public final ViewLineSeparatorBinding separator;

  public final MaterialTextView titleTextView;

  private FormulasInfoItemBinding(ConstraintLayout rootView, MaterialButton infoImage,
      ViewLineSeparatorBinding separator, MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.separator = separator;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulasInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulasInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row gets parent-based layout params but is
    // returned unattached.
    View root = inflater.inflate(LayoutIds.cells_formulas_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulasInfoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.infoImage;
      MaterialButton infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // The separator's view is wrapped before the title lookup runs, so it is bound even when the
      // title is later found missing.
      ViewLineSeparatorBinding binding_separator = ViewLineSeparatorBinding.bind(separator);

      id = ViewIds.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FormulasInfoItemBinding((ConstraintLayout) rootView, infoImage,
          binding_separator, titleTextView);
    }
    // Example: if only the title is missing, id holds ViewIds.titleTextView and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
