/*
 * Binds a scrolling form made of one button and one text input with its surrounding input layout.
 * `inflate` builds it from MenuIds.formScroll, and `bind` resolves the three children, then wraps
 * them with the ScrollView root. Only the three-argument inflate is provided, so callers always
 * pass a parent (or null) and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.MenuIds;
import app.resources.StringIds;

public final class FormScrollBinding implements ViewBinding {
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * Found by searching from the root, like inputLayout. The edit text may therefore sit anywhere
     * beneath the root, including inside inputLayout.
     */
    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    private FormScrollBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button,
            @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.button = button;
        this.input = input;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() { return rootView; }

    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens through the explicit
        // addView below when attachToParent is true.
        final View view = inflater.inflate(MenuIds.formScroll, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static FormScrollBinding bind(@NonNull final View view) {
        int id;
        // Lookup order is button, input, inputLayout. If the button exists but the input does not,
        // id is StringIds.formInput when control leaves the block, and inputLayout is never
        // searched.
        missingId: {
            id = StringIds.formButton;
            final MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = StringIds.formInput;
                final TextInputEditText input = ViewBindings.findChildViewById(view, id);
                if (input != null) {
                    id = StringIds.formInputLayout;
                    final TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                    if (inputLayout != null) {
                        // The ScrollView cast runs only after all three lookups succeed.
                        return new FormScrollBinding((ScrollView) view, button, input, inputLayout);
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
