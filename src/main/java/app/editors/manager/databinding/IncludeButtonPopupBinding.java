package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

/**
 * Generated class for the 'include_button_popup' layout file.
 */
public final class IncludeButtonPopupBinding implements ViewBinding {
    /** Root view. */
    private final ConstraintLayout rootView;

    /** 'button_popup_arrow' view. */
    public final ImageView buttonPopupArrow;

    /** 'button_popup_image' view. */
    public final ImageView buttonPopupImage;

    /** 'button_popup_layout' view. */
    public final ConstraintLayout buttonPopupLayout;

    /**
     * Only bind creates instances. buttonPopupLayout and rootView are always the same
     * ConstraintLayout.
     */
    private IncludeButtonPopupBinding(
            ConstraintLayout rootView,
            ImageView buttonPopupArrow,
            ImageView buttonPopupImage,
            ConstraintLayout buttonPopupLayout) {
        this.rootView = rootView;
        this.buttonPopupArrow = buttonPopupArrow;
        this.buttonPopupImage = buttonPopupImage;
        this.buttonPopupLayout = buttonPopupLayout;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        // The view passed to bind, never the parent supplied to inflate.
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource. This value must not be null
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
     */
    @NonNull
    public static IncludeButtonPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes produce no LayoutParams until the view
        // is added somewhere.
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
    public static IncludeButtonPopupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false, since inflate with true returns the parent, and bind must search the
        // layout root.
        View root = inflater.inflate(R.layout.include_button_popup, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws a
        // NullPointerException.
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
    public static IncludeButtonPopupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first missing image
        // view.
        missingId: {
            id = R.id.button_popup_arrow;
            ImageView buttonPopupArrow = ViewBindings.findChildViewById(rootView, id);
            if (buttonPopupArrow == null) {
                break missingId;
            }

            id = R.id.button_popup_image;
            ImageView buttonPopupImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonPopupImage == null) {
                break missingId;
            }

            // This field is not looked up, because findChildViewById searches only beneath
            // rootView. The root itself serves as button_popup_layout.
            ConstraintLayout buttonPopupLayout = (ConstraintLayout) rootView;

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new IncludeButtonPopupBinding((ConstraintLayout) rootView, buttonPopupArrow, buttonPopupImage,
                    buttonPopupLayout);
        }
        // Reached only through a break. The message names the missing id in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
