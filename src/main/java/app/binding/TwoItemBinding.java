/*
 * Wraps an inflated row that includes two item sub-layouts. `bind` finds each included view by its
 * own ID, binds it through ItemBinding, and keeps both with the LinearLayout root. There is no
 * inflate method, so the caller inflates the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.StringIds;

public final class TwoItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A nested binding whose children ItemBinding resolves.
     */
    @NonNull
    public final ItemBinding firstItem;

    @NonNull
    public final ItemBinding secondItem;

    private TwoItemBinding(@NonNull LinearLayout rootView, @NonNull ItemBinding firstItem,
            @NonNull ItemBinding secondItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    public static TwoItemBinding bind(@NonNull final View view) {
        int id;
        missingId: {
            id = StringIds.firstItem;
            final View firstItemView = ViewBindings.findChildViewById(view, id);
            if (firstItemView != null) {
                // The first item is bound before the second is searched. If the second is missing,
                // the first binding has already run and the exception names StringIds.secondItem.
                final ItemBinding firstItem = ItemBinding.bind(firstItemView);
                id = StringIds.secondItem;
                final View secondItemView = ViewBindings.findChildViewById(view, id);
                if (secondItemView != null) {
                    final ItemBinding secondItem = ItemBinding.bind(secondItemView);
                    // The LinearLayout cast runs only after both items are bound.
                    return new TwoItemBinding((LinearLayout) view, firstItem, secondItem);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
