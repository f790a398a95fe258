/*
 * Builds a holder for a style list item: a ConstraintLayout root with an item image and a
 * selection image. bind finds itemImage and then selectableImage, and throws NullPointerException
 * naming the first absent ID, so both fields are non-null in every instance.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gcells.R;

/**
 * Generated convenience wrapper for binding the cells_style_list.xml layout.
 */
public final class CellsStyleListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemImage;

    /**
     * Looked up second, so it is reported only when itemImage was found.
     */
    @NonNull
    public final ImageView selectableImage;

    private CellsStyleListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView itemImage,
            @NonNull ImageView selectableImage) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.selectableImage = selectableImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsStyleListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsStyleListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.cells_style_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsStyleListBinding bind(@NonNull View rootView) {
        // Holds the ID under search; the throw below reads it to name the missing view.
        int nextBindingId = R.id.itemImage;
        ImageView itemImage = ViewBindings.findChildViewById(rootView, nextBindingId);
        if (itemImage != null) {
            nextBindingId = R.id.selectableImage;
            ImageView selectableImage =
                    ViewBindings.findChildViewById(rootView, nextBindingId);
            if (selectableImage != null) {
                // The root is cast here without a check; a root that is not a ConstraintLayout
                // raises ClassCastException.
                return new CellsStyleListBinding(
                        (ConstraintLayout) rootView,
                        itemImage,
                        selectableImage);
            }
        }
        // If both images are absent, nextBindingId is still R.id.itemImage, since the search stops
        // at the first failure.
        String missingId = rootView.getResources().getResourceName(nextBindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
