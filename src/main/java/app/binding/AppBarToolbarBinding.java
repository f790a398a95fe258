/*
 * Turns the app-bar layout into a typed holder. `inflate` builds the view tree from
 * MenuIds.appBarToolbar and passes the root to `bind`. `bind` resolves the app bar, toolbar and
 * container children and stores them, with the LinearLayoutCompat root, in final fields. Callers
 * that already hold an inflated view can call `bind` directly and skip inflation.
 */
package app.binding;

import app.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.MenuIds;

public final class AppBarToolbarBinding implements ViewBinding {
    /**
     * Returned by getRoot. `bind` casts its argument to LinearLayoutCompat, so the layout's top
     * element must be of that type or the cast throws ClassCastException.
     */
    private final LinearLayoutCompat rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout appBar;

    private AppBarToolbarBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull FrameLayout container, @NonNull Toolbar toolbar, @NonNull AppBarLayout appBar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() { return rootView; }

    public static AppBarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. Without a parent, the inflater cannot build
        // layout params for the root from a parent.
        return inflate(inflater, null, false);
    }

    public static AppBarToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root get layout params suited to that
        // parent without being added. The explicit addView then attaches it only when asked.
        final View view = inflater.inflate(MenuIds.appBarToolbar, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Looks up appBar, toolbar, then container. The first one missing is named in the exception.
     * The container uses the same R.id.container constant as FrameContainerBinding.
     */
    public static AppBarToolbarBinding bind(@NonNull final View view) {
        // Control leaves the labelled block only by falling off its end, which happens right after
        // a lookup returns null. At that point id still holds the ID of that lookup.
        int id;
        missingId: {
            id = R.id.appBar;
            final AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar != null) {
                id = R.id.toolbar;
                final Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = R.id.container;
                    final FrameLayout container = ViewBindings.findChildViewById(view, id);
                    if (container != null) {
                        return new AppBarToolbarBinding((LinearLayoutCompat) view, container, toolbar, appBar);
                    }
                }
            }
        }
        // getResourceName turns the int ID into its package:type/entry name. The exception then
        // reads, for a missing toolbar, "Missing required view with ID: " followed by the toolbar
        // ID's full name.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
