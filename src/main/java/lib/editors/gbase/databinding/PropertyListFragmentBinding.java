/*
 * Holds the property_list_fragment layout: a FrameLayout root with one required RecyclerView.
 * inflate builds the tree, and bind checks that the list is present before wrapping it.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PropertyListFragmentBinding implements ViewBinding {

    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView properties;

    private PropertyListFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView properties) {
        this.rootView = rootView;
        this.properties = properties;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static PropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView does the attaching after inflation; passing attachToParent true requires a non-null
     * parent, or addView throws.
     */
    public static PropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.property_list_fragment, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns straight from the single lookup. A missing properties view throws naming that ID,
     * and a root that is not a FrameLayout throws ClassCastException.
     */
    public static PropertyListFragmentBinding bind(@NonNull View rootView) {
        int i = R.id.properties;
        RecyclerView properties = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if(properties != null) {
            return new PropertyListFragmentBinding((FrameLayout)rootView, properties);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
