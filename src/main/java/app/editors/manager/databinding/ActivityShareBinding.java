package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Generated class for the 'activity_share' layout file.
 */
public final class ActivityShareBinding implements ViewBinding {
    /** Root view. */
    private final CoordinatorLayout rootView;

    /** 'app_bar_layout' Material widget. */
    public final AppBarLayout appBarLayout;

    /** 'app_bar_tabs' Material widget. */
    public final TabLayout appBarTabs;

    /** 'app_bar_toolbar' Material widget. */
    public final MaterialToolbar appBarToolbar;

    /** 'app_layout' view. */
    public final CoordinatorLayout appLayout;

    /** 'frame_container' view. */
    public final FrameLayout frameContainer;

    /**
     * Only bind calls this, after every lookup has passed. appLayout and rootView always refer to
     * the same CoordinatorLayout.
     */
    private ActivityShareBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            TabLayout appBarTabs,
            MaterialToolbar appBarToolbar,
            CoordinatorLayout appLayout,
            FrameLayout frameContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appBarTabs = appBarTabs;
        this.appBarToolbar = appBarToolbar;
        this.appLayout = appLayout;
        this.frameContainer = frameContainer;
    }

    @Override
    public @NonNull CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource. This value must not be null
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
     */
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML produce no LayoutParams until
        // it is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource. This value must not be null
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
     * @param parent Optional view to be the parent of the generated hierarchy or else simply an object
     * that provides a set of LayoutParams values for root of the returned hierarchy
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If
     * false, parent is only used to create the correct subclass of LayoutParams for the root view
     * in the XML.
     */
    @NonNull
    public static ActivityShareBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false, because inflate with true returns the parent instead of the layout root,
        // and bind needs the root.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified View to a new binding instance.
     *
     * @param rootView Top-level root view of the inflated hierarchy
     *
     * @exception NullPointerException will be thrown if one or more views required by the binding are
     * not found in the provided rootView
     */
    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view in this
        // order.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.app_bar_tabs;
            TabLayout appBarTabs = ViewBindings.findChildViewById(rootView, id);
            if (appBarTabs == null) {
                break missingId;
            }

            id = R.id.app_bar_toolbar;
            MaterialToolbar appBarToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appBarToolbar == null) {
                break missingId;
            }

            // This field is not looked up, because findChildViewById searches only beneath
            // rootView. The root itself is reused as app_layout.
            CoordinatorLayout appLayout = (CoordinatorLayout) rootView;

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a CoordinatorLayout.
            return new ActivityShareBinding((CoordinatorLayout) rootView, appBarLayout, appBarTabs,
                    appBarToolbar, appLayout, frameContainer);
        }
        // Reached only by a break. The exception message names the missing id in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
