/*
 * Binds the review display layout: it finds a nested navigation layout, a ReviewView and a
 * ScrollView under a FrameLayout root and exposes them as public fields. inflate optionally
 * attaches the inflated root to a parent, then hands it to bind. bind either returns a binding
 * with every field set or throws, naming the first missing view.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.editors.gdocs.R;
import lib.editors.gdocs.ui.views.ReviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code docs_show_review_layout} layout.
 */
public final class DocsShowReviewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only this field is wrapped in a nested binding; reviewView and scrollContainer hold the
     * found views themselves.
     */
    @NonNull
    public final DocsReviewNavigationLayoutBinding bottomNavigation;

    @NonNull
    public final ReviewView reviewView;

    @NonNull
    public final ScrollView scrollContainer;

    private DocsShowReviewLayoutBinding(@NonNull FrameLayout rootView,
                                        @NonNull DocsReviewNavigationLayoutBinding bottomNavigation,
                                        @NonNull ReviewView reviewView,
                                        @NonNull ScrollView scrollContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.reviewView = reviewView;
        this.scrollContainer = scrollContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocsShowReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the inflated root. Attaching then happens
     * here, which needs a non-null parent.
     */
    @NonNull
    public static DocsShowReviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.docs_show_review_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DocsShowReviewLayoutBinding.bind(root);
    }

    @NonNull
    public static DocsShowReviewLayoutBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the error after a break names the first
        // absent view.
        int id;
        missingId: {
            id = R.id.bottomNavigation;
            View bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            DocsReviewNavigationLayoutBinding binding_bottomNavigation = DocsReviewNavigationLayoutBinding.bind(bottomNavigation);

            id = R.id.reviewView;
            // findChildViewById returns the view as the declared type. A view with this id but of
            // another class therefore fails with a ClassCastException rather than the missing-view
            // error.
            ReviewView reviewView = ViewBindings.findChildViewById(rootView, id);
            if (reviewView == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            return new DocsShowReviewLayoutBinding((FrameLayout) rootView, binding_bottomNavigation, reviewView,
                    scrollContainer);
        }
        // Reached only after a break. Resolves the id to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
