/*
 * Builds a holder for an image item layout whose RelativeLayout root holds an image and a
 * check-mark image. bind finds checkedImage and then image by ID, throwing on the first one
 * absent, so both public fields are non-null in every instance.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gcells.R;

/**
 * Generated convenience wrapper for binding the cells_single_image_item_layout.xml layout.
 */
public final class CellsSingleImageItemLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up first in bind, so this is the view reported when both are missing.
     */
    @NonNull
    public final AppCompatImageView checkedImage;

    @NonNull
    public final AppCompatImageView image;

    private CellsSingleImageItemLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView checkedImage,
            @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.checkedImage = checkedImage;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsSingleImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsSingleImageItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching, when requested, is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.cells_single_image_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsSingleImageItemLayoutBinding bind(@NonNull View rootView) {
        // Tracks the ID under search so the exception below can name it.
        int nextBindingId = R.id.checkedImage;
        AppCompatImageView checkedImage =
                ViewBindings.findChildViewById(rootView, nextBindingId);
        if (checkedImage != null) {
            nextBindingId = R.id.image;
            AppCompatImageView image =
                    ViewBindings.findChildViewById(rootView, nextBindingId);
            if (image != null) {
                // The root is cast only here, after both lookups succeed; a root of another type
                // gives ClassCastException.
                return new CellsSingleImageItemLayoutBinding(
                        (RelativeLayout) rootView,
                        checkedImage,
                        image);
            }
        }
        // For example, if checkedImage is found but image is absent, nextBindingId stays at
        // R.id.image, whose resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(nextBindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
