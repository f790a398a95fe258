/*
 * Wraps the property_list_layout layout, a FrameLayout root around one RecyclerView of property
 * items; bind refuses to build the holder unless that RecyclerView is found.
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

public final class PropertyListLayoutBinding implements ViewBinding {

    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView propertyItems;

    private PropertyListLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView propertyItems) {
        this.rootView = rootView;
        this.propertyItems = propertyItems;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static PropertyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then attaches
     * with addView; a null parent with attachToParent true throws at addView.
     */
    public static PropertyListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.property_list_layout, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only propertyItems is required, so the exception message can only name that ID; the
     * FrameLayout cast throws ClassCastException if the root is another type.
     */
    public static PropertyListLayoutBinding bind(@NonNull View rootView) {
        int i = R.id.propertyItems;
        RecyclerView propertyItems = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if(propertyItems != null) {
            return new PropertyListLayoutBinding((FrameLayout)rootView, propertyItems);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
