package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.MenuIds;
import app.resources.StringIds;

/**
 * A view binding class for the {@link MenuIds#refreshRecycler} layout.
 */
public final class RefreshRecyclerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshRecyclerBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of this class from the specified {@code parent}
     * and optionally attaches it.
     * @param inflater the inflater to use to inflate the layout
     * @param parent the parent to attach the inflated layout to (if attachToParent)
     * @param attachToParent whether to attach the inflated layout to the given parent
     * @return the inflated binding instance
     */
    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the inflated root; attaching is done by the
        // addView below, not by the inflater.
        View view = inflater.inflate(MenuIds.refreshRecycler, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided view to this class.
     * @param rootView the view to bind
     * @return the bound binding instance
     */
    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = StringIds.refreshRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // refreshLayout is looked up after recyclerView, so if both are absent only the
            // recycler id is reported.
            id = StringIds.refreshRecyclerRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a RelativeLayout.
            return new RefreshRecyclerBinding((RelativeLayout) rootView, recyclerView, refreshLayout);
        }
        // The id named here is the first one in lookup order that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
