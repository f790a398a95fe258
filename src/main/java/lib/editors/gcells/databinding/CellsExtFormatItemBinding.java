/*
 * Binds the cells_ext_format_item layout, whose RelativeLayout root holds two MaterialTextView
 * children, symbolTextView and titleTextView. Both inflate overloads go through bind, which looks
 * up each child by ID and throws if either is absent, so a returned binding always has both.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gcells.R;

/**
 * Final with a private constructor, so instances come only from bind or from the inflate overloads
 * that call it.
 */
public final class CellsExtFormatItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView symbolTextView;

    @NonNull
    public final MaterialTextView titleTextView;

    private CellsExtFormatItemBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView symbolTextView, @NonNull MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.symbolTextView = symbolTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsExtFormatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout parameters and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsExtFormatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Any parent supplies layout parameters for the root; attaching is left to the next step
        // so that bind receives the layout's own root.
        View root = inflater.inflate(R.layout.cells_ext_format_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsExtFormatItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID that failed;
        // for example, if only titleTextView is missing, id is R.id.titleTextView when the
        // exception is built.
        missingId: {
            id = R.id.symbolTextView;
            MaterialTextView symbolTextView = ViewBindings.findChildViewById(rootView, id);
            if (symbolTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout, otherwise it throws
            // ClassCastException.
            return new CellsExtFormatItemBinding((RelativeLayout) rootView, symbolTextView,
                    titleTextView);
        }
        // Resolves the failed numeric ID to its resource name so the message names the missing
        // view, then throws rather than return a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
