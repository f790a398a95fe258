package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources.MenuIds;
import app.resources.StringIds;

/**
 * A view binding class for the {@link MenuIds#cardRadio} layout.
 */
public final class CardRadioBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialRadioButton radioButton1;

    @NonNull
    public final MaterialTextView textView1;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final MaterialRadioButton radioButton2;

    @NonNull
    public final MaterialRadioButton radioButton3;

    @NonNull
    public final MaterialTextView textView2;

    /**
     * Every reference comes from one bind call that has already checked for null; the constructor
     * does no checks of its own.
     */
    private CardRadioBinding(@NonNull CardView rootView, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @NonNull MaterialRadioButton radioButton1,
            @NonNull MaterialTextView textView1, @NonNull RadioGroup radioGroup,
            @NonNull MaterialRadioButton radioButton2, @NonNull MaterialRadioButton radioButton3,
            @NonNull MaterialTextView textView2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.radioButton1 = radioButton1;
        this.textView1 = textView1;
        this.radioGroup = radioGroup;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of this class without attaching it to a parent.
     * @param inflater the inflater to use to inflate the layout
     * @return the inflated binding instance
     */
    @NonNull
    public static CardRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived layout params and is never attached.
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
    public static CardRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root here; attaching is left to the
        // addView below so both paths end in bind.
        View view = inflater.inflate(MenuIds.cardRadio, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set throws NullPointerException here.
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
    public static CardRadioBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below. The first null one breaks out with id still set to it,
        // so only that id is reported even if later views are also absent.
        missingId: {
            id = StringIds.cardRadioButton1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = StringIds.cardRadioButton2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            // The radio buttons are searched from the root, not from radioGroup, so they are found
            // at any depth under the root.
            id = StringIds.cardRadioRadioButton1;
            MaterialRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = StringIds.cardRadioTextView1;
            MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = StringIds.cardRadioRadioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = StringIds.cardRadioRadioButton2;
            MaterialRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = StringIds.cardRadioRadioButton3;
            MaterialRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton3 == null) {
                break missingId;
            }

            id = StringIds.cardRadioTextView2;
            MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a CardView; all eight child references
            // are non-null at this point.
            return new CardRadioBinding((CardView) rootView, button1, button2, radioButton1, textView1,
                    radioGroup, radioButton2, radioButton3, textView2);
        }
        // getResourceName gives the full entry name, for example "<package>:id/<entry>", for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
