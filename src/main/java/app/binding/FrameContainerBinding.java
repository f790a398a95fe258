/*
 * Binds a layout whose ConstraintLayout root holds one FrameLayout under R.id.container. `inflate`
 * builds it from MenuIds.frameContainer, and `bind` performs the single lookup and stores the
 * frame with the root.
 */
package app.binding;

import app.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.MenuIds;

public final class FrameContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    private FrameContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, no attaching.
        return inflate(inflater, null, false);
    }

    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the root gets the parent's layout params without being
        // added. addView attaches it only on request.
        final View view = inflater.inflate(MenuIds.frameContainer, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static FrameContainerBinding bind(@NonNull final View view) {
        // With a single lookup no labelled block is needed. id stays fixed, so a missing frame
        // always produces a message naming R.id.container.
        final int id = R.id.container;
        final FrameLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            // The root cast runs only once the frame is found. A wrong root type then fails with
            // ClassCastException.
            return new FrameContainerBinding((ConstraintLayout) view, container);
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
