/*
 * Binds a layout whose root is itself a RecyclerView, so there is no child lookup, and getRoot and
 * the recyclerView field return the same object. inflate inflates the layout, optionally attaches
 * it and passes the root to bind. bind checks for null and casts.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code review_view_layout} layout.
 */
public final class ReviewViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same instance as rootView, because bind passes the one cast view for both constructor
     * arguments.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ReviewViewLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Not attaching in the inflater keeps its return value the inflated RecyclerView. A true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.review_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ReviewViewLayoutBinding.bind(root);
    }

    @NonNull
    public static ReviewViewLayoutBinding bind(@NonNull View rootView) {
        // A null would otherwise pass the cast silently and yield a binding whose root and
        // recycler view are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the recycler view
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ReviewViewLayoutBinding(recyclerView, recyclerView);
    }
}
