/*
 * Gives typed access to the views of the edit_form layout, a scrollable form with four text fields
 * and a submit button. Both inflate methods build the tree and pass its root to bind. bind looks
 * up the four field and layout pairs and then the button, in that order. The first missing view
 * aborts binding with a NullPointerException naming its resource.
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

public final class EditFormBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the given view to NestedScrollView, so a layout with
     * another root type fails with ClassCastException.
     */
    private final NestedScrollView rootView;

    /**
     * Each TextInputEditText is paired with the TextInputLayout listed after it; bind looks up
     * each pair as edit field first, then its layout.
     */
    public final TextInputEditText firstEdit;

    public final TextInputLayout firstLayout;

    public final TextInputEditText secondEdit;

    public final TextInputLayout secondLayout;

    public final TextInputEditText thirdEdit;

    public final TextInputLayout thirdLayout;

    public final TextInputEditText fourthEdit;

    public final TextInputLayout fourthLayout;

    /**
     * Found under the ID submit_action_button, the same ID ActionFormBinding uses for its button.
     */
    public final MaterialButton submitButton;

    private EditFormBinding(@NonNull NestedScrollView rootView,
            @NonNull TextInputEditText firstEdit, @NonNull TextInputLayout firstLayout,
            @NonNull TextInputEditText secondEdit, @NonNull TextInputLayout secondLayout,
            @NonNull TextInputEditText thirdEdit, @NonNull TextInputLayout thirdLayout,
            @NonNull TextInputEditText fourthEdit, @NonNull TextInputLayout fourthLayout,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.firstEdit = firstEdit;
        this.firstLayout = firstLayout;
        this.secondEdit = secondEdit;
        this.secondLayout = secondLayout;
        this.thirdEdit = thirdEdit;
        this.thirdLayout = thirdLayout;
        this.fourthEdit = fourthEdit;
        this.fourthLayout = fourthLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent, so the root gets no parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params; the
        // view is added below only when attachToParent is true, in which case parent must not be
        // null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after a break, it names the first view not found;
        // findChildViewById searches only the descendants of rootView.
        missingId: {
            id = R.id.edit_first_et;
            // A view with this ID but of another class throws ClassCastException at this
            // assignment rather than reaching the missing-view report.
            TextInputEditText firstEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstEdit == null) {
                break missingId;
            }

            id = R.id.edit_first_layout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.edit_second_et;
            TextInputEditText secondEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondEdit == null) {
                break missingId;
            }

            id = R.id.edit_second_layout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.edit_third_et;
            TextInputEditText thirdEdit = ViewBindings.findChildViewById(rootView, id);
            if (thirdEdit == null) {
                break missingId;
            }

            id = R.id.edit_third_layout;
            TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.edit_fourth_et;
            TextInputEditText fourthEdit = ViewBindings.findChildViewById(rootView, id);
            if (fourthEdit == null) {
                break missingId;
            }

            id = R.id.edit_fourth_layout;
            TextInputLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.submit_action_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new EditFormBinding((NestedScrollView) rootView, firstEdit, firstLayout,
                    secondEdit, secondLayout, thirdEdit, thirdLayout, fourthEdit, fourthLayout,
                    submitButton);
        }
        // The resource name replaces the bare integer in the message, for example the
        // edit_third_layout entry if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
