/*
 * Holds the property_child_fragment layout: a LinearLayout root with a MaterialToolbar and a
 * FrameLayout content container. inflate creates the tree and passes it to bind, which requires
 * both children and throws naming the first absent one.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PropertyChildFragmentBinding implements ViewBinding {

    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final MaterialToolbar propertyToolbar;

    private PropertyChildFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout contentContainer,
            @NonNull MaterialToolbar propertyToolbar
    ) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.propertyToolbar = propertyToolbar;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static PropertyChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater's third argument is always false, so it never attaches; with attachToParent
     * true the root is added by addView, which needs a non-null parent.
     */
    public static PropertyChildFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.property_child_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order contentContainer then propertyToolbar, and i is reassigned before
     * each, so the thrown message names contentContainer if both are absent.
     */
    public static PropertyChildFragmentBinding bind(@NonNull View rootView) {
        PropertyChildFragmentBinding result = null;
        int i = R.id.contentContainer;
        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (contentContainer != null) {
            i = R.id.propertyToolbar;
            MaterialToolbar propertyToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, i);
            if (propertyToolbar != null) {
                // Casting the root to LinearLayout throws ClassCastException if the layout's root
                // has another type.
                result = new PropertyChildFragmentBinding(
                        (LinearLayout) rootView,
                        contentContainer,
                        propertyToolbar
                );
            }
        }
        if (result != null) {
            return result;
        }
        // Only reached when result is still null; getResourceName turns i into the full
        // package:type/entry name of the missing view.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(i))
        );
    }
}
