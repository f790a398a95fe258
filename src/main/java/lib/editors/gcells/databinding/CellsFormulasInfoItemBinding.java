/*
 * Binds the cells_formulas_info_item layout to typed fields: a button, a title text and an
 * included separator inside a ConstraintLayout root. inflate always ends in bind, which resolves
 * the three children in order and throws naming the first missing id. The separator is found as a
 * plain View and then wrapped in ViewLineSeparatorBinding, so callers reach it through that nested
 * binding rather than through a view field.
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

import lib.editors.gbase.databinding.ViewLineSeparatorBinding;
import lib.editors.gcells.R;

public final class CellsFormulasInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton infoImage;

  /**
   * A nested binding, not a view, built by ViewLineSeparatorBinding.bind from the view found under
   * R.id.separator.
   */
  @NonNull
  public final ViewLineSeparatorBinding separator;

  @NonNull
  public final MaterialTextView titleTextView;

  private CellsFormulasInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton infoImage, @NonNull ViewLineSeparatorBinding separator,
      @NonNull MaterialTextView titleTextView) {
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
  public static CellsFormulasInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsFormulasInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps bind working on the item root. A given
    // parent still sets the root's layout params, and parent must not be null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cells_formulas_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsFormulasInfoItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.infoImage;
      MaterialButton infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed only as View because it is handed straight to the nested binding's bind.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      ViewLineSeparatorBinding binding_separator = ViewLineSeparatorBinding.bind(separator);

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CellsFormulasInfoItemBinding((ConstraintLayout) rootView, infoImage,
          binding_separator, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
