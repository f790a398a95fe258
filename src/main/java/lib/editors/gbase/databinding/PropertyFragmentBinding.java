/*
 * Holds the property_fragment layout: a FrameLayout root with a fragment container, a LinearLayout
 * pager container, a ViewPager2 and an included tab bar. bind finds each by ID. The tab bar's view
 * is handed to PropertyTablayoutLayoutBinding.bind, so this holder also owns a nested holder
 * exposing the close button and the tab layout.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PropertyFragmentBinding implements ViewBinding {

    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * A nested holder rather than a view, so callers reach its closeButton and tabLayout through
     * this field.
     */
    @NonNull
    public final PropertyTablayoutLayoutBinding includeTabLayout;
    @NonNull
    public final LinearLayout pagerContainer;
    @NonNull
    public final ViewPager2 viewPager;

    private PropertyFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull PropertyTablayoutLayoutBinding includeTabLayout, @NonNull LinearLayout pagerContainer, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.includeTabLayout = includeTabLayout;
        this.pagerContainer = pagerContainer;
        this.viewPager = viewPager;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static PropertyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PropertyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.property_fragment, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PropertyFragmentBinding bind(@NonNull View rootView) {
        PropertyFragmentBinding result = null;
        int i = R.id.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if(fragmentContainer != null) {
            i = R.id.includeTabLayout;
            // The included view is bound immediately, before pagerContainer is looked up. If it
            // lacks closeButton or tabLayout, or its root is not a LinearLayout, the nested bind
            // throws and the later IDs are never checked.
            View includeTabLayoutView = ViewBindings.findChildViewById(rootView, i);
            if(includeTabLayoutView != null) {
                PropertyTablayoutLayoutBinding includeTabLayout = PropertyTablayoutLayoutBinding.bind(includeTabLayoutView);
                i = R.id.pagerContainer;
                LinearLayout pagerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if(pagerContainer != null) {
                    i = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
                    if(viewPager != null) {
                        // Reached only when all four lookups succeed; the root is cast to
                        // FrameLayout, which throws ClassCastException for another root type.
                        result = new PropertyFragmentBinding((FrameLayout)rootView, fragmentContainer, includeTabLayout, pagerContainer, viewPager);
                    }
                }
            }
        }
        if(result != null) {
            return result;
        }
        // Example: if fragmentContainer and includeTabLayout are found but pagerContainer is
        // absent, i stays at R.id.pagerContainer, so the message names pagerContainer even if
        // viewPager is also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
