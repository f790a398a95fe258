/*
 * Binds the cells_ext_format_layout layout: a FrameLayout root around one required RecyclerView,
 * accountingRecyclerView. Both inflate overloads hand the new root to bind, which checks for that
 * single child and fails at once if it is missing.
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

public final class CellsExtFormatLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child exposed; nothing in this class sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView accountingRecyclerView;

    private CellsExtFormatLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView accountingRecyclerView) {
        this.rootView = rootView;
        this.accountingRecyclerView = accountingRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsExtFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached and the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsExtFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; addView below needs it to
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cells_ext_format_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsExtFormatLayoutBinding bind(@NonNull View rootView) {
        // With a single required child there is no labeled block: the null check and the throw
        // follow the lookup directly.
        int id = R.id.accountingRecyclerView;
            RecyclerView accountingRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (accountingRecyclerView == null) {
            // Resolves the numeric ID to its resource name, so the message names
            // accountingRecyclerView rather than a bare number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new CellsExtFormatLayoutBinding((FrameLayout) rootView, accountingRecyclerView);
            }
        }
