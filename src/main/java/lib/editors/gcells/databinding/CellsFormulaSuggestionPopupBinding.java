/*
 * Binds the cells_formula_suggestion_popup layout, whose root is itself a RecyclerView, so no
 * children are looked up by ID. The binding holds only that root, and bind just checks it for null
 * and casts it.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.editors.gcells.R;

public final class CellsFormulaSuggestionPopupBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The only field is the root, so getRoot returns the RecyclerView itself.
     */
    private CellsFormulaSuggestionPopupBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsFormulaSuggestionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsFormulaSuggestionPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only in the next step; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cells_formula_suggestion_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsFormulaSuggestionPopupBinding bind(@NonNull View rootView) {
        // With no children to find, the root is the only thing checked; a null argument throws
        // NullPointerException carrying the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a RecyclerView.
        return new CellsFormulaSuggestionPopupBinding((RecyclerView) rootView);
    }
}
