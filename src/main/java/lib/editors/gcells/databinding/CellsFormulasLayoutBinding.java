/*
 * Binds the cells_formulas_layout layout, a FrameLayout root holding two RecyclerViews named
 * categories and common, to final fields. Callers either inflate, which forwards the new root to
 * bind, or call bind on an existing view. bind looks both lists up beneath the root in that order
 * and throws a NullPointerException naming the first one missing.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gcells.R;

public final class CellsFormulasLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final RecyclerView common;

  private CellsFormulasLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categories, @NonNull RecyclerView common) {
    this.rootView = rootView;
    this.categories = categories;
    this.common = common;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsFormulasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsFormulasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout itself. attachToParent then adds it
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cells_formulas_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsFormulasLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.common;
      RecyclerView common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CellsFormulasLayoutBinding((FrameLayout) rootView, categories, common);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
