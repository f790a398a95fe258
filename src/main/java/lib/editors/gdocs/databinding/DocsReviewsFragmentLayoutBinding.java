/*
 * Binds the review settings screen layout: it inflates the layout, finds five item views under a
 * FrameLayout root and wraps each in its own item binding, which it exposes as public fields.
 * Callers get an instance only through inflate or bind, because the constructor is private.
 * inflate optionally attaches the inflated root to a parent and then calls bind. bind either
 * returns a binding with every field set or throws, so no field is left null.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.editors.gbase.databinding.SettingArrowItemBinding;
import lib.editors.gbase.databinding.SettingImageArrowItemLayoutBinding;
import lib.editors.gbase.databinding.SpinnerItemLayoutBinding;
import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code docs_reviews_fragment_layout} layout.
 */
public final class DocsReviewsFragmentLayoutBinding implements ViewBinding {
    /**
     * This is the top-level view of the layout, and getRoot returns it. bind requires the view
     * passed in to be a FrameLayout because it casts to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each item binding wraps the child view that bind found by its id. Three of them share the
     * same image-and-arrow item type.
     */
    @NonNull
    public final SettingImageArrowItemLayoutBinding acceptChangeItem;

    @NonNull
    public final SpinnerItemLayoutBinding displayModeItem;

    @NonNull
    public final SettingImageArrowItemLayoutBinding rejectAllChangesItem;

    @NonNull
    public final SettingImageArrowItemLayoutBinding reviewChangeItem;

    @NonNull
    public final SettingArrowItemBinding trackChangeItem;

    private DocsReviewsFragmentLayoutBinding(@NonNull FrameLayout rootView,
                                             @NonNull SettingImageArrowItemLayoutBinding acceptChangeItem,
                                             @NonNull SpinnerItemLayoutBinding displayModeItem,
                                             @NonNull SettingImageArrowItemLayoutBinding rejectAllChangesItem,
                                             @NonNull SettingImageArrowItemLayoutBinding reviewChangeItem,
                                             @NonNull SettingArrowItemBinding trackChangeItem) {
        this.rootView = rootView;
        this.acceptChangeItem = acceptChangeItem;
        this.displayModeItem = displayModeItem;
        this.rejectAllChangesItem = rejectAllChangesItem;
        this.reviewChangeItem = reviewChangeItem;
        this.trackChangeItem = trackChangeItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    @NonNull
    public static DocsReviewsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attaching, so the inflater returns the inflated root
     * rather than the parent, and the root is then added by hand. When attachToParent is true,
     * parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static DocsReviewsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.docs_reviews_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DocsReviewsFragmentLayoutBinding.bind(root);
    }

    @NonNull
    public static DocsReviewsFragmentLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        missingId: {
            // Views are looked up among the root's descendants in this order. The first missing id
            // leaves the block, and the views after it are not looked up.
            id = R.id.accept_change_item;
            View acceptChangeItem = ViewBindings.findChildViewById(rootView, id);
            if (acceptChangeItem == null) {
                break missingId;
            }
            SettingImageArrowItemLayoutBinding binding_acceptChangeItem = SettingImageArrowItemLayoutBinding.bind(acceptChangeItem);

            id = R.id.display_mode_item;
            View displayModeItem = ViewBindings.findChildViewById(rootView, id);
            if (displayModeItem == null) {
                break missingId;
            }
            SpinnerItemLayoutBinding binding_displayModeItem = SpinnerItemLayoutBinding.bind(displayModeItem);

            id = R.id.reject_all_changes_item;
            View rejectAllChangesItem = ViewBindings.findChildViewById(rootView, id);
            if (rejectAllChangesItem == null) {
                break missingId;
            }
            SettingImageArrowItemLayoutBinding binding_rejectAllChangesItem = SettingImageArrowItemLayoutBinding.bind(rejectAllChangesItem);

            id = R.id.review_change_item;
            View reviewChangeItem = ViewBindings.findChildViewById(rootView, id);
            if (reviewChangeItem == null) {
                break missingId;
            }
            SettingImageArrowItemLayoutBinding binding_reviewChangeItem = SettingImageArrowItemLayoutBinding.bind(reviewChangeItem);

            id = R.id.track_change_item;
            View trackChangeItem = ViewBindings.findChildViewById(rootView, id);
            if (trackChangeItem == null) {
                break missingId;
            }
            SettingArrowItemBinding binding_trackChangeItem = SettingArrowItemBinding.bind(trackChangeItem);

            // Reached only when all five child views were found. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new DocsReviewsFragmentLayoutBinding((FrameLayout) rootView, binding_acceptChangeItem,
                    binding_displayModeItem, binding_rejectAllChangesItem, binding_reviewChangeItem,
                    binding_trackChangeItem);
        }
        // Turns the numeric id into its resource name, so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
