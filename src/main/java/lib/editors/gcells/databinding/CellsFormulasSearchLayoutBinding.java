/*
 * Binds the cells_formulas_search_layout layout, a FrameLayout root holding a formulas
 * RecyclerView and a recentTitle TextView, to final fields. inflate hands the new root to bind.
 * bind finds formulas first, then recentTitle, and returns the binding only when both exist.
 * Otherwise the last id assigned, which is the first missing one, becomes its resource name in the
 * exception message.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gcells.R;

public final class CellsFormulasSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView formulas;

  @NonNull
  public final TextView recentTitle;

  private CellsFormulasSearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView formulas, @NonNull TextView recentTitle) {
    this.rootView = rootView;
    this.formulas = formulas;
    this.recentTitle = recentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsFormulasSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsFormulasSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so bind receives the search layout's own root. Manual
    // attachment follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.cells_formulas_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsFormulasSearchLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.formulas;
      RecyclerView formulas = ViewBindings.findChildViewById(rootView, id);
      if (formulas == null) {
        break missingId;
      }

      id = R.id.recentTitle;
      // findChildViewById searches only beneath the root, so recentTitle must be a descendant; an
      // id on the root itself is never matched.
      TextView recentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentTitle == null) {
        break missingId;
      }

      return new CellsFormulasSearchLayoutBinding((FrameLayout) rootView, formulas, recentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
