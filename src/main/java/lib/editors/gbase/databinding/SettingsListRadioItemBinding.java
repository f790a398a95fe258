/*
 * Wraps the settings_list_radio_item resource, a ConstraintLayout row with an image, a radio
 * button and a text. bind looks the three children up by id in that order, stopping at the first
 * missing one. It reuses the root itself for the docsItemLayout field, so getRoot() and
 * docsItemLayout return the same object. inflate builds the layout, optionally attaches it, and
 * delegates to bind.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsListRadioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomImageView;

    @NonNull
    public final MaterialRadioButton bottomRadioButton;

    @NonNull
    public final MaterialTextView bottomTextView;

    /**
     * Not looked up by id: bind fills it with the root view, so it is the same instance as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout docsItemLayout;

    private SettingsListRadioItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomImageView,
            @NonNull MaterialRadioButton bottomRadioButton,
            @NonNull MaterialTextView bottomTextView,
            @NonNull ConstraintLayout docsItemLayout
    ) {
        this.rootView = rootView;
        this.bottomImageView = bottomImageView;
        this.bottomRadioButton = bottomRadioButton;
        this.bottomTextView = bottomTextView;
        this.docsItemLayout = docsItemLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsListRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsListRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the row root that bind expects; a non-null
        // parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.settings_list_radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsListRadioItemBinding bind(View view) {
        int id;
        // Each missing child breaks out of this labeled block with id left on that child's id;
        // e.g. with the image and radio button found but no bottomTextView, the exception names
        // bottomTextView.
        missingId:
        {
            id = R.id.bottomImageView;
            ImageView bottomImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bottomImageView == null) {
                break missingId;
            }

            id = R.id.bottomRadioButton;
            MaterialRadioButton bottomRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
            if (bottomRadioButton == null) {
                break missingId;
            }

            id = R.id.bottomTextView;
            MaterialTextView bottomTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (bottomTextView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException before any binding is built.
            ConstraintLayout docsItemLayout = (ConstraintLayout) view;

            return new SettingsListRadioItemBinding((ConstraintLayout) view, bottomImageView, bottomRadioButton,
                    bottomTextView, docsItemLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
