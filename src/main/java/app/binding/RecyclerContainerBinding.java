/*
 * Binds a FrameLayout root holding a RecyclerView. `inflate` builds it from
 * MenuIds.recyclerContainer, and `bind` makes the single lookup under R.id.recyclerView. The root
 * is exposed both through getRoot and as container.
 */
package app.binding;

import app.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.MenuIds;

public final class RecyclerContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerContainerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() { return rootView; }

    public static RecyclerContainerBinding bind(@NonNull final View view) {
        // Declared final and assigned once inside the block. Java allows reading it afterwards
        // because every path that leaves the block passes through that assignment.
        final int id;
        missingId: {
            // The cast comes before the lookup. A root that is not a FrameLayout therefore fails
            // with ClassCastException before any missing-ID check.
            final FrameLayout frame = (FrameLayout) view;
            id = R.id.recyclerView;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // frame fills both the root and container slots.
                return new RecyclerContainerBinding(frame, frame, recyclerView);
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied for layout params only. addView attaches the root when asked.
        final View view = inflater.inflate(MenuIds.recyclerContainer, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }
}
