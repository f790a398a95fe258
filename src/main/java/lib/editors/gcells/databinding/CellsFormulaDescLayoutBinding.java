/*
 * Binds the cells_formula_desc_layout layout, a FrameLayout root with two MaterialTextView
 * children, descTextView and titleTextView. The inflate overloads build the tree and call bind,
 * which finds both children by ID and throws on the first one missing, so both fields are always
 * set.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gcells.R;

/**
 * Final with a private constructor, so bind and the inflate overloads are the only ways to get an
 * instance.
 */
public final class CellsFormulaDescLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialTextView descTextView;

    @NonNull
    public final MaterialTextView titleTextView;

    private CellsFormulaDescLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialTextView descTextView, @NonNull MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.descTextView = descTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsFormulaDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsFormulaDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout parameters here; the root is added to
        // it in the next step, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cells_formula_desc_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsFormulaDescLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the failing ID; if descTextView is
        // missing, titleTextView is never looked up and the message names descTextView.
        missingId: {
            id = R.id.descTextView;
            MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout, otherwise it throws
            // ClassCastException.
            return new CellsFormulaDescLayoutBinding((FrameLayout) rootView, descTextView,
                    titleTextView);
        }
        // Converts the failing ID to its resource name and throws, so no binding with a null field
        // is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
