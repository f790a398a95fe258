/*
 * Holds the property_tablayout_layout: a LinearLayout root with a close MaterialButton and a
 * TabLayout. It is bound on its own via inflate, or as the include inside PropertyFragmentBinding,
 * whose bind passes it the included view. In both cases both children must exist.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PropertyTablayoutLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final TabLayout tabLayout;

    private PropertyTablayoutLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton closeButton, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static PropertyTablayoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PropertyTablayoutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.property_tablayout_layout, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * closeButton is looked up before tabLayout and i tracks the current ID, so when both are
     * missing the message names closeButton.
     */
    public static PropertyTablayoutLayoutBinding bind(@NonNull View rootView) {
        PropertyTablayoutLayoutBinding result = null;
        int i = R.id.closeButton;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if(closeButton != null) {
            i = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, i);
            if(tabLayout != null) {
                // The root cast to LinearLayout fails with ClassCastException on another root
                // type; when called from PropertyFragmentBinding, that exception, like the
                // missing-view one, escapes its bind.
                result = new PropertyTablayoutLayoutBinding((LinearLayout)rootView, closeButton, tabLayout);
            }
        }
        if(result != null) {
            return result;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
