package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources.MenuIds;
import app.resources.StringIds;

/**
 * A view binding class for the {@link MenuIds#scrollForm} layout.
 */
public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * Null when no view with this id exists under the root.
     */
    @Nullable
    public final LinearLayout container;

    @NonNull
    public final MaterialTextView error;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    /**
     * container is the only argument allowed to be null.
     */
    private ScrollFormBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton button,
            @Nullable LinearLayout container, @NonNull MaterialTextView error,
            @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
            @NonNull ImageView icon, @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.error = error;
        this.input = input;
        this.inputLayout = inputLayout;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of this class without attaching it to a parent.
     * @param inflater the inflater to use to inflate the layout
     * @return the inflated binding instance
     */
    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching is done by the addView
        // below so both paths end in bind.
        View view = inflater.inflate(MenuIds.scrollForm, parent, false);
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
    public static ScrollFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order is title, icon, subtitle, error, input, inputLayout, button. It
            // differs from the constructor order and decides which id a failure reports.
            id = StringIds.scrollFormTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = StringIds.scrollFormIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = StringIds.scrollFormSubtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Not required; may be null.
            LinearLayout container = ViewBindings.findChildViewById(rootView, StringIds.scrollFormContainer);

            // id is set only for required views. The container lookup above passes its id
            // directly, so it never breaks out and never changes the reported id.
            id = StringIds.scrollFormError;
            MaterialTextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = StringIds.scrollFormInput;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = StringIds.scrollFormInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = StringIds.scrollFormButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a NestedScrollView; container may still
            // be null here.
            return new ScrollFormBinding((NestedScrollView) rootView, button, container, error, input,
                    inputLayout, icon, subtitle, title);
        }
        // getResourceName turns the held id into its full entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
