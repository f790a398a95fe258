/*
 * Gives typed access to the views of the action_form layout. Either inflate method builds the view
 * tree and passes its root to bind. bind finds the submit button, the two text fields with their
 * layouts and the message view, then stores them with the root in an immutable instance. Callers
 * show getRoot and work with the public fields; each instance covers one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActionFormBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the given view to NestedScrollView,
     * so a layout with another root type fails there with ClassCastException.
     */
    private final NestedScrollView rootView;

    public final MaterialButton submitButton;

    public final TextInputEditText firstEdit;

    public final TextInputLayout firstLayout;

    public final TextInputEditText secondEdit;

    public final TextInputLayout secondLayout;

    public final TextView messageView;

    private ActionFormBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton submitButton, @NonNull TextInputEditText firstEdit,
            @NonNull TextInputLayout firstLayout, @NonNull TextInputEditText secondEdit,
            @NonNull TextInputLayout secondLayout, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstEdit = firstEdit;
        this.firstLayout = firstLayout;
        this.secondEdit = secondEdit;
        this.secondLayout = secondLayout;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent, the inflater creates no parent-specific layout
        // params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params for
        // the parent's type without adding the view; adding happens below only on request, and
        // then parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.action_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionFormBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before looking it up, so a break leaves id holding the
        // first view not found and skips every later lookup; ViewBindings.findChildViewById
        // searches only below rootView, never rootView itself.
        missingId: {
            id = R.id.submit_action_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.action_first_et;
            TextInputEditText firstEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstEdit == null) {
                break missingId;
            }

            id = R.id.action_first_layout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.action_second_et;
            TextInputEditText secondEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondEdit == null) {
                break missingId;
            }

            id = R.id.action_second_layout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view.
            return new ActionFormBinding((NestedScrollView) rootView, submitButton, firstEdit,
                    firstLayout, secondEdit, secondLayout, messageView);
        }
        // getResourceName turns the numeric ID into a readable resource name for the message, so a
        // missing button is reported by its submit_action_button entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
