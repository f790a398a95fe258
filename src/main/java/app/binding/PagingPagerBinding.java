/*
 * Binds a pager screen. `inflate` builds it from MenuIds.pagingPager, then `bind` resolves an
 * included header, bound through PageIndicatorBinding, and a PagingViewPager. Both are kept with
 * the ConstraintLayout root, which also serves as contentRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.ui.views.pager.PagingViewPager;
import app.resources.MenuIds;
import app.resources.StringIds;

public final class PagingPagerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The same object as getRoot(). bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final PagingViewPager pager;

    @NonNull
    public final PageIndicatorBinding header;

    private PagingPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentRoot, @NonNull PagingViewPager pager,
            @NonNull PageIndicatorBinding header) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.pager = pager;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    public static PagingPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false for parent layout params. addView attaches the root only when
        // requested.
        final View view = inflater.inflate(MenuIds.pagingPager, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static PagingPagerBinding bind(@NonNull final View view) {
        int id;
        missingId: {
            id = StringIds.pagerHeader;
            final View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView != null) {
                // The header is bound before the pager is searched. If the pager is missing, the
                // header binding has already run and the exception names StringIds.pagingPager.
                final PageIndicatorBinding header = PageIndicatorBinding.bind(headerView);
                id = StringIds.pagingPager;
                final PagingViewPager pager = ViewBindings.findChildViewById(view, id);
                if (pager != null) {
                    // The view is cast twice to the same type, so rootView and contentRoot hold
                    // one reference.
                    return new PagingPagerBinding((ConstraintLayout) view, (ConstraintLayout) view, pager, header);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
