/*
 * Wraps the settings_toolbar_layout resource: a ConstraintLayout toolbar with add, close and back
 * buttons and a title text. bind finds the add and close buttons, takes the root itself as
 * settingsToolbar, then finds the back button and title. It returns a binding only when all four
 * id lookups succeed; inflate builds the toolbar and delegates to bind.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final MaterialButton closeButton;

    /**
     * Set from the root view in bind, not from an id lookup, so it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout settingsToolbar;

    @NonNull
    public final MaterialButton toolbarBackButton;

    @NonNull
    public final MaterialTextView toolbarTitleText;

    private SettingsToolbarLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addButton,
            @NonNull MaterialButton closeButton,
            @NonNull ConstraintLayout settingsToolbar,
            @NonNull MaterialButton toolbarBackButton,
            @NonNull MaterialTextView toolbarTitleText
    ) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.closeButton = closeButton;
        this.settingsToolbar = settingsToolbar;
        this.toolbarBackButton = toolbarBackButton;
        this.toolbarTitleText = toolbarTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated detached so the returned view is the toolbar root for bind; a non-null parent
        // is required when attachToParent is true.
        View root = inflater.inflate(R.layout.settings_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsToolbarLayoutBinding bind(View view) {
        int id;
        // A null lookup breaks this labeled block and id still holds that lookup's id; e.g. with
        // both buttons found but no toolbarBackButton, the message names toolbarBackButton.
        missingId:
        {
            id = R.id.addButton;
            MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            // Assigning the root between lookups changes no id, so a later missing child is still
            // reported by its own id; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout settingsToolbar = (ConstraintLayout) view;

            id = R.id.toolbarBackButton;
            MaterialButton toolbarBackButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (toolbarBackButton == null) {
                break missingId;
            }

            id = R.id.toolbarTitleText;
            MaterialTextView toolbarTitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (toolbarTitleText == null) {
                break missingId;
            }

            return new SettingsToolbarLayoutBinding((ConstraintLayout) view, addButton, closeButton, settingsToolbar,
                    toolbarBackButton, toolbarTitleText);
        }
        // Reached only by a break; getResourceName turns the failed id into a package:type/name
        // string.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
