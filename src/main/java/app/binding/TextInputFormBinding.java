/*
 * Inflates or binds a form layout whose root is a FrameLayout holding a title, a subtitle, a
 * button and four text inputs, each input paired with a TextInputLayout. Both inflate overloads
 * load MenuIds.textInputForm; the one-argument form passes a null parent and no attachment. bind
 * looks up all eleven children by StringIds value in a fixed order and throws with the name of the
 * first one missing. Only when all eleven are present does it cast the root and build the binding,
 * which then holds final references only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources.MenuIds;
import app.resources.StringIds;

/**
 * A view binding class for the {@link MenuIds#textInputForm} layout.
 */
public final class TextInputFormBinding implements ViewBinding {
    /**
     * Returned by getRoot with the narrower FrameLayout type, so callers can use it as a
     * FrameLayout without casting.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    /**
     * input1 to input4 and inputLayout1 to inputLayout4 are found by separate IDs; bind does not
     * check that each edit text actually sits inside the layout with the same number.
     */
    @NonNull
    public final TextInputEditText input1;

    @NonNull
    public final TextInputLayout inputLayout1;

    @NonNull
    public final TextInputEditText input2;

    @NonNull
    public final TextInputLayout inputLayout2;

    @NonNull
    public final TextInputEditText input3;

    @NonNull
    public final TextInputLayout inputLayout3;

    @NonNull
    public final TextInputEditText input4;

    @NonNull
    public final TextInputLayout inputLayout4;

    private TextInputFormBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
            @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title,
            @NonNull TextInputEditText input1, @NonNull TextInputLayout inputLayout1,
            @NonNull TextInputEditText input2, @NonNull TextInputLayout inputLayout2,
            @NonNull TextInputEditText input3, @NonNull TextInputLayout inputLayout3,
            @NonNull TextInputEditText input4, @NonNull TextInputLayout inputLayout4) {
        this.rootView = rootView;
        this.button = button;
        this.subtitle = subtitle;
        this.title = title;
        this.input1 = input1;
        this.inputLayout1 = inputLayout1;
        this.input2 = input2;
        this.inputLayout2 = inputLayout2;
        this.input3 = input3;
        this.inputLayout3 = inputLayout3;
        this.input4 = input4;
        this.inputLayout4 = inputLayout4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of this class without attaching it to a parent.
     * @param inflater the inflater to use to inflate the layout
     * @return the inflated binding instance
     */
    @NonNull
    public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root
        // comes back without the layout params its XML declares.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of this class from the specified {@code parent}
     * and optionally attaches it.
     * @param inflater the inflater to use to inflate the layout
     * @param parent the parent to attach the inflated layout to (if attachToParent)
     * @param attachToParent whether to attach the inflated layout to the given parent
     * @return the inflated binding instance
     */
    @NonNull
    public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so the inflater only uses parent to build layout
        // params and the returned view is always the inflated root rather than parent; attachment
        // is done by the addView below.
        View view = inflater.inflate(MenuIds.textInputForm, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: calling with attachToParent true and parent null throws
            // NullPointerException here, before any binding exists.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided view to this class.
     * @param rootView the view to bind
     * @return the bound binding instance
     */
    @NonNull
    public static TextInputFormBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, when a break leaves the block, it still names the ID
        // that failed.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw, so
        // the method either returns a complete binding or throws; it never returns null.
        missingId: {
            // The order matters only for the message: the button is checked first, so a layout
            // missing both the button and input2 reports the button's ID.
            id = StringIds.textInputFormButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = StringIds.textInputFormSubtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = StringIds.textInputFormTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = StringIds.textInputFormInput1;
            TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
            if (input1 == null) {
                break missingId;
            }

            id = StringIds.textInputFormInputLayout1;
            TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout1 == null) {
                break missingId;
            }

            id = StringIds.textInputFormInput2;
            TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
            if (input2 == null) {
                break missingId;
            }

            id = StringIds.textInputFormInputLayout2;
            TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout2 == null) {
                break missingId;
            }

            id = StringIds.textInputFormInput3;
            TextInputEditText input3 = ViewBindings.findChildViewById(rootView, id);
            if (input3 == null) {
                break missingId;
            }

            id = StringIds.textInputFormInputLayout3;
            TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout3 == null) {
                break missingId;
            }

            id = StringIds.textInputFormInput4;
            TextInputEditText input4 = ViewBindings.findChildViewById(rootView, id);
            if (input4 == null) {
                break missingId;
            }

            id = StringIds.textInputFormInputLayout4;
            TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout4 == null) {
                break missingId;
            }

            // The FrameLayout cast runs last, so a root of another type that has all eleven
            // children fails with ClassCastException instead of the missing-ID error.
            return new TextInputFormBinding((FrameLayout) rootView, button, subtitle, title, input1,
                    inputLayout1, input2, inputLayout2, input3, inputLayout3, input4, inputLayout4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
