/*
 * Binds the cells_format_layout layout: a FrameLayout root holding one required RecyclerView,
 * formatsRecyclerView. Inflation always ends in bind, which looks up that child and throws when it
 * is absent, so a returned binding never has a null list.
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

public final class CellsFormatLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set once by the constructor; nothing in this class configures its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView formatsRecyclerView;

    private CellsFormatLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView formatsRecyclerView) {
        this.rootView = rootView;
        this.formatsRecyclerView = formatsRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters; attaching waits for the check
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cells_format_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsFormatLayoutBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block; the failure branch sits right after it.
        int id = R.id.formatsRecyclerView;
            RecyclerView formatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (formatsRecyclerView == null) {
            // Turns the ID into its resource name so the exception text says which view the layout
            // lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new CellsFormatLayoutBinding((FrameLayout) rootView, formatsRecyclerView);
            }
        }
