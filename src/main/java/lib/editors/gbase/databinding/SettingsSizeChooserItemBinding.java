/*
 * Wraps the settings_size_chooser_item resource: a ConstraintLayout with a guideline, a separator,
 * a title, a size text and down and up buttons. bind finds six children by id in a fixed order,
 * turning the separator view into a nested ViewLineSeparatorBinding. It returns a binding only
 * when each child is present. SettingsFontLayoutBinding.bind calls this bind on its fontSize
 * child, so a missing child here surfaces as that layout's exception.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsSizeChooserItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    /**
     * Kept as a binding object rather than a view; it is built in bind from the child view with id
     * separator.
     */
    @NonNull
    public final ViewLineSeparatorBinding separator;

    @NonNull
    public final MaterialButton sizeDownButton;

    @NonNull
    public final MaterialTextView sizeTextView;

    @NonNull
    public final MaterialTextView sizeTitle;

    @NonNull
    public final MaterialButton sizeUpButton;

    private SettingsSizeChooserItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline,
            @NonNull ViewLineSeparatorBinding separator,
            @NonNull MaterialButton sizeDownButton,
            @NonNull MaterialTextView sizeTextView,
            @NonNull MaterialTextView sizeTitle,
            @NonNull MaterialButton sizeUpButton
    ) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.separator = separator;
        this.sizeDownButton = sizeDownButton;
        this.sizeTextView = sizeTextView;
        this.sizeTitle = sizeTitle;
        this.sizeUpButton = sizeUpButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsSizeChooserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsSizeChooserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated detached so bind gets the ConstraintLayout root; pass a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.settings_size_chooser_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsSizeChooserItemBinding bind(View view) {
        int id;
        // Any missing child breaks this labeled block with id still set to that child; e.g. with
        // guideline, separator and sizeDownButton present but no sizeTextView, the message names
        // sizeTextView.
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(view, id);
            ViewLineSeparatorBinding binding_separator;
            if (separator != null) {
                // Only this lookup builds a nested binding. If ViewLineSeparatorBinding.bind
                // throws, the exception leaves this method directly, not through the missing-id
                // message below.
                binding_separator = ViewLineSeparatorBinding.bind(separator);
            } else {
                break missingId;
            }

            id = R.id.sizeDownButton;
            MaterialButton sizeDownButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (sizeDownButton == null) {
                break missingId;
            }

            id = R.id.sizeTextView;
            MaterialTextView sizeTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (sizeTextView == null) {
                break missingId;
            }

            id = R.id.sizeTitle;
            MaterialTextView sizeTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (sizeTitle == null) {
                break missingId;
            }

            id = R.id.sizeUpButton;
            MaterialButton sizeUpButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (sizeUpButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for any root type other than
            // ConstraintLayout.
            return new SettingsSizeChooserItemBinding((ConstraintLayout) view, guideline, binding_separator,
                    sizeDownButton, sizeTextView, sizeTitle, sizeUpButton);
        }
        // getResourceName yields a package:type/name string for the id that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
