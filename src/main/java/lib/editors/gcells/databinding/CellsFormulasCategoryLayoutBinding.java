/*
 * Binds the cells_formulas_category_layout layout: a FrameLayout root around one required
 * RecyclerView, formulasRecyclerView. Either inflate overload builds the tree and calls bind,
 * which looks up that child and throws when it is absent, so the field is never null.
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

public final class CellsFormulasCategoryLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set once in the constructor; this class does not configure its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView formulasRecyclerView;

    private CellsFormulasCategoryLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView formulasRecyclerView) {
        this.rootView = rootView;
        this.formulasRecyclerView = formulasRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsFormulasCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsFormulasCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; the attach step below needs it non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cells_formulas_category_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsFormulasCategoryLayoutBinding bind(@NonNull View rootView) {
        // With a single required child, the lookup and its null check stand without a labeled
        // block.
        int id = R.id.formulasRecyclerView;
            RecyclerView formulasRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (formulasRecyclerView == null) {
            // Resolves the numeric ID to its resource name, so the exception names
            // formulasRecyclerView instead of an integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new CellsFormulasCategoryLayoutBinding((FrameLayout) rootView,
                formulasRecyclerView);
            }
        }
