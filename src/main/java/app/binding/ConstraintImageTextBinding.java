/*
 * Binds an already inflated view whose root is a ConstraintLayout, finds an image child and a text
 * child by ID, and exposes the root a second time as constraintLayout. Only bind creates
 * instances; nothing is inflated here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.resources.StringIds;

/**
 * A view binding class whose root is a {@link ConstraintLayout} holding an image and a text.
 */
public final class ConstraintImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final MaterialTextView textView;

    private ConstraintImageTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image, @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.image = image;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the provided view to this class.
     * @param rootView the view to bind
     * @return the bound binding instance
     */
    @NonNull
    public static ConstraintImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = StringIds.constraintImageTextImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so this step cannot report a missing
            // ID. Because it runs before the text-view lookup, a root of another type throws
            // ClassCastException even when the text view is also missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = StringIds.constraintImageTextTextView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ConstraintImageTextBinding((ConstraintLayout) rootView, image,
                    constraintLayout, textView);
        }
        // id still holds the lookup that failed, either the image ID or the text view ID, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
