/*
 * Builds a holder for the sheet bar layout, which holds an add button, a sheet list and a list
 * button, by inflating the layout or wrapping an existing root. bind looks up the three children
 * by ID in order and stops at the first one that is absent. Only after all three are found does it
 * cast the root, which it then stores in two fields.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gcells.R;

/**
 * Generated convenience wrapper for binding the cells_sheets_view.xml layout.
 */
public final class CellsSheetsViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton cellsSheetAddButton;

    @NonNull
    public final RecyclerView cellsSheetList;

    @NonNull
    public final AppCompatImageButton cellsSheetListButton;

    /**
     * The root itself, held under its layout name as well as in rootView.
     */
    @NonNull
    public final ConstraintLayout cellsSheetViewLayout;

    private CellsSheetsViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton cellsSheetAddButton,
            @NonNull RecyclerView cellsSheetList,
            @NonNull AppCompatImageButton cellsSheetListButton,
            @NonNull ConstraintLayout cellsSheetViewLayout) {
        this.rootView = rootView;
        this.cellsSheetAddButton = cellsSheetAddButton;
        this.cellsSheetList = cellsSheetList;
        this.cellsSheetListButton = cellsSheetListButton;
        this.cellsSheetViewLayout = cellsSheetViewLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsSheetsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached result: with no parent, no parent layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsSheetsViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is not attached during inflation. When attachToParent is true it is added
        // afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.cells_sheets_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsSheetsViewBinding bind(@NonNull View rootView) {
        // Each found view advances nextBindingId to the next ID, so at the throw it holds the ID
        // whose lookup failed.
        int nextBindingId = R.id.cellsSheetAddButton;
        AppCompatImageButton cellsSheetAddButton =
                ViewBindings.findChildViewById(rootView, nextBindingId);
        if (cellsSheetAddButton != null) {
            nextBindingId = R.id.cellsSheetList;
            RecyclerView cellsSheetList =
                    ViewBindings.findChildViewById(rootView, nextBindingId);
            if (cellsSheetList != null) {
                nextBindingId = R.id.cellsSheetListButton;
                AppCompatImageButton cellsSheetListButton =
                        ViewBindings.findChildViewById(rootView, nextBindingId);
                if (cellsSheetListButton != null) {
                    // Unlike the lookups, this cast is unchecked: a root that is not a
                    // ConstraintLayout raises ClassCastException here rather than the missing-view
                    // exception.
                    ConstraintLayout cellsSheetViewLayout = (ConstraintLayout) rootView;
                    return new CellsSheetsViewBinding(
                            (ConstraintLayout) rootView,
                            cellsSheetAddButton,
                            cellsSheetList,
                            cellsSheetListButton,
                            cellsSheetViewLayout);
                }
            }
        }
        // If only cellsSheetListButton is missing, nextBindingId is R.id.cellsSheetListButton, and
        // getResourceName turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(nextBindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
