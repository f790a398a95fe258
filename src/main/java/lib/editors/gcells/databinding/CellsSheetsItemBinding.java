/*
 * Builds a holder for the sheet-tab item layout, either by inflating the layout or by wrapping an
 * existing view. Both inflate overloads end in bind, which casts the root and then finds each
 * child by ID in a fixed order. An instance exists only once every required view has been found.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import lib.editors.gcells.R;

/**
 * Generated convenience wrapper for binding the cells_sheets_item.xml layout.
 */
public final class CellsSheetsItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, since bind passes the root for both arguments.
     */
    @NonNull
    public final ConstraintLayout cellsSheetItemLayout;

    @NonNull
    public final TextInputEditText sheetEditLabel;

    @NonNull
    public final TextView sheetLabel;

    @NonNull
    public final View tabLayoutColor;

    /**
     * Private, so instances come only from bind after every view has passed its null check.
     */
    private CellsSheetsItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cellsSheetItemLayout,
            @NonNull TextInputEditText sheetEditLabel,
            @NonNull TextView sheetLabel,
            @NonNull View tabLayoutColor) {
        this.rootView = rootView;
        this.cellsSheetItemLayout = cellsSheetItemLayout;
        this.sheetEditLabel = sheetEditLabel;
        this.sheetLabel = sheetLabel;
        this.tabLayoutColor = tabLayoutColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsSheetsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsSheetsItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached, so the parent, if given, only supplies layout
        // parameters. When attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.cells_sheets_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsSheetsItemBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException ahead of the ID checks.
        ConstraintLayout cellsSheetItemLayout = (ConstraintLayout) rootView;
        // Holds the ID being searched, so on failure it names the first missing view.
        int nextBindingId = R.id.sheetEditLabel;
        TextInputEditText sheetEditLabel =
                ViewBindings.findChildViewById(rootView, nextBindingId);
        if (sheetEditLabel != null) {
            nextBindingId = R.id.sheetLabel;
            TextView sheetLabel = ViewBindings.findChildViewById(rootView, nextBindingId);
            if (sheetLabel != null) {
                nextBindingId = R.id.tabLayoutColor;
                View tabLayoutColor = ViewBindings.findChildViewById(rootView, nextBindingId);
                if (tabLayoutColor != null) {
                    return new CellsSheetsItemBinding(
                            (ConstraintLayout) rootView,
                            cellsSheetItemLayout,
                            sheetEditLabel,
                            sheetLabel,
                            tabLayoutColor);
                }
            }
        }
        // For example, if sheetEditLabel and sheetLabel are found but tabLayoutColor is absent,
        // nextBindingId is still R.id.tabLayoutColor, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(nextBindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
