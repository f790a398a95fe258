/*
 * Gives typed access to the views of the simple_form layout: two text fields, each inside a
 * TextInputLayout, plus a submit button in a NestedScrollView. The inflate methods build the tree
 * and pass its root to bind. bind resolves the five views in order and throws a
 * NullPointerException that names the first missing one by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SimpleFormBinding implements ViewBinding {
    /**
     * Returned by getRoot; a root that is not a NestedScrollView makes bind throw
     * ClassCastException.
     */
    private final NestedScrollView rootView;

    public final TextInputEditText firstEdit;

    public final TextInputLayout firstLayout;

    public final TextInputEditText secondEdit;

    public final TextInputLayout secondLayout;

    /**
     * Found by the ID submit_button, not the submit_action_button ID used by the other form
     * bindings.
     */
    public final MaterialButton submitButton;

    private SimpleFormBinding(@NonNull NestedScrollView rootView,
            @NonNull TextInputEditText firstEdit, @NonNull TextInputLayout firstLayout,
            @NonNull TextInputEditText secondEdit, @NonNull TextInputLayout secondLayout,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.firstEdit = firstEdit;
        this.firstLayout = firstLayout;
        this.secondEdit = secondEdit;
        this.secondLayout = secondLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached tree: no parent, so the root gets no parent-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation; the view is added afterwards,
        // only if attachToParent is true, and a null parent then throws NullPointerException from
        // addView.
        View root = inflater.inflate(R.layout.simple_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleFormBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being looked up at each step, so after a break it identifies the first
        // missing view and the remaining lookups are skipped.
        missingId: {
            id = R.id.first_et;
            // A view with this ID but another class throws ClassCastException at this assignment.
            TextInputEditText firstEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstEdit == null) {
                break missingId;
            }

            id = R.id.first_layout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_et;
            TextInputEditText secondEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondEdit == null) {
                break missingId;
            }

            id = R.id.second_layout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all five lookups found their views.
            return new SimpleFormBinding((NestedScrollView) rootView, firstEdit, firstLayout,
                    secondEdit, secondLayout, submitButton);
        }
        // Turns the numeric ID into its resource name for the message, for example the
        // second_layout entry if that layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
