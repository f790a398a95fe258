/*
 * Binds the toolbar layout, whose root is a MaterialToolbar, to typed fields for its account area,
 * icons and title texts. inflate builds the tree from include_toolbar and passes it to bind, which
 * resolves each child by id. guideline3, linearLayoutCompat2 and linearLayoutCompat3 are looked up
 * without a null check, so those three fields may be null and callers must test them before use. A
 * missing required view ends in a NullPointerException that names its id.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class IncludeToolbarBinding implements ViewBinding {
    private final MaterialToolbar rootView;

    public final ConstraintLayout accountContainer;

    /**
     * May be null; bind does not require this view.
     */
    public final Guideline guideline3;

    public final LinearLayoutCompat linearLayoutCompat2;

    public final LinearLayout linearLayoutCompat3;

    /**
     * Same object as rootView; bind takes it by casting the root.
     */
    public final MaterialToolbar toolbar;

    /**
     * Declared as a plain View, so callers must cast it if they need a more specific type.
     */
    public final View toolbarArrowIcon;

    public final View toolbarIcon;

    public final MaterialTextView toolbarSubTitle;

    public final MaterialTextView toolbarTitle;

    /**
     * The three optional views are stored exactly as found, including null.
     */
    private IncludeToolbarBinding(MaterialToolbar rootView, ConstraintLayout accountContainer,
                                  Guideline guideline3, LinearLayoutCompat linearLayoutCompat2,
                                  LinearLayout linearLayoutCompat3, MaterialToolbar toolbar,
                                  View toolbarArrowIcon, View toolbarIcon,
                                  MaterialTextView toolbarSubTitle, MaterialTextView toolbarTitle) {
        this.rootView = rootView;
        this.accountContainer = accountContainer;
        this.guideline3 = guideline3;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.toolbar = toolbar;
        this.toolbarArrowIcon = toolbarArrowIcon;
        this.toolbarIcon = toolbarIcon;
        this.toolbarSubTitle = toolbarSubTitle;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent, the inflater uses it only to build layout params; addView below attaches
        // the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View rootView) {
        // Updated only before required lookups, so the error path always names a required view.
        int id;
        missingId:
        {
            // First required lookup; if it fails, the message names accountContainer.
            id = R.id.accountContainer;

            ConstraintLayout accountContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountContainer == null) {
                break missingId;
            }

            // Optional views: absent in some layout variants
            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline3);

            // These optional lookups do not assign id, so a later failure still reports the last
            // required id assigned, never one of these three.
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.linearLayoutCompat2);

            LinearLayout linearLayoutCompat3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutCompat3);

            // Taken from the root by cast rather than by lookup, so it can fail only with
            // ClassCastException.
            MaterialToolbar toolbar = (MaterialToolbar) rootView;

            id = R.id.toolbarArrowIcon;

            // No cast is needed because the field is typed View, so only a null result can fail
            // this step.
            View toolbarArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArrowIcon == null) {
                break missingId;
            }

            id = R.id.toolbarIcon;

            View toolbarIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIcon == null) {
                break missingId;
            }

            id = R.id.toolbarSubTitle;

            MaterialTextView toolbarSubTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubTitle == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;

            MaterialTextView toolbarTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            // Inverted check: a found title returns at once, and a missing one falls through to
            // the error path with id still set to R.id.toolbarTitle.
            if (toolbarTitle != null) {
                return new IncludeToolbarBinding((MaterialToolbar) rootView, accountContainer, guideline3, linearLayoutCompat2, linearLayoutCompat3, toolbar, toolbarArrowIcon, toolbarIcon, toolbarSubTitle, toolbarTitle);
            }
        }
        // Example: if toolbarSubTitle is absent, id holds R.id.toolbarSubTitle here, and the
        // message ends with id/toolbarSubTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
