/*
 * Wraps the popup_drawing_size layout, whose root is a LinearLayout with no child views referenced
 * here, so bind only casts and stores the root.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;

public final class PopupDrawingSizeBinding implements ViewBinding {

    private final LinearLayout rootView;

    private PopupDrawingSizeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static PopupDrawingSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; addView does the attaching and
     * needs a non-null parent when attachToParent is true.
     */
    public static PopupDrawingSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_drawing_size, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupDrawingSizeBinding bind(@NonNull View rootView) {
        // Checks for a null root despite the NonNull annotation and throws a NullPointerException
        // whose message is just rootView; a root that is not a LinearLayout throws
        // ClassCastException at the cast.
        if(rootView != null) {
            return new PopupDrawingSizeBinding((LinearLayout)rootView);
        }
        throw new NullPointerException("rootView");
    }

}
