/*
 * Binds a screen with a ViewPager2 and a title text. `inflate` builds it from
 * MenuIds.viewPagerContent, and `bind` resolves the pager and then the title. Both are kept with
 * the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.MenuIds;
import app.resources.StringIds;

public final class ViewPagerContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final AppCompatTextView title;

    private ViewPagerContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 pager, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.pager = pager;
        this.title = title;
    }

    public static ViewPagerContentBinding bind(@NonNull final View view) {
        int id;
        missingId: {
            // Lookup order is pager, then title. If the pager is missing, id stays
            // StringIds.contentPager and the title is never searched.
            id = StringIds.contentPager;
            final ViewPager2 pager = ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                id = StringIds.contentTitle;
                final AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The root cast runs only after both children are found.
                    return new ViewPagerContentBinding((ConstraintLayout) view, pager, title);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ViewPagerContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params. The root is added by hand only when
        // attachToParent is true.
        final View view = inflater.inflate(MenuIds.viewPagerContent, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the ConstraintLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }
}
