/*
 * Wraps the settings_picker_item resource: a RelativeLayout row with an arrow image, a text and a
 * BorderColorImageView. inflate creates the row and passes its root to bind. bind finds the three
 * children by id, arrow first, and builds the binding only after all are found; the first missing
 * one is named in a NullPointerException.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;
import lib.editors.gbase.ui.views.common.colorItem.BorderColorImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsPickerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView settingsBottomArrow;

    @NonNull
    public final MaterialTextView settingsBottomText;

    /**
     * Typed as the project's BorderColorImageView, so the child with this id must be that class or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final BorderColorImageView settingsColorImage;

    private SettingsPickerItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView settingsBottomArrow,
            @NonNull MaterialTextView settingsBottomText,
            @NonNull BorderColorImageView settingsColorImage
    ) {
        this.rootView = rootView;
        this.settingsBottomArrow = settingsBottomArrow;
        this.settingsBottomText = settingsBottomText;
        this.settingsColorImage = settingsColorImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives the row root; when attachToParent is true, parent
        // must be non-null for addView below.
        View root = inflater.inflate(R.layout.settings_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsPickerItemBinding bind(View view) {
        int id;
        // Breaking out of this labeled block skips the return and leaves id on the failed lookup,
        // e.g. settingsBottomText when only the arrow was found.
        missingId:
        {
            id = R.id.settingsBottomArrow;
            AppCompatImageView settingsBottomArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (settingsBottomArrow == null) {
                break missingId;
            }

            id = R.id.settingsBottomText;
            MaterialTextView settingsBottomText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (settingsBottomText == null) {
                break missingId;
            }

            id = R.id.settingsColorImage;
            BorderColorImageView settingsColorImage = (BorderColorImageView) ViewBindings.findChildViewById(view, id);
            if (settingsColorImage == null) {
                break missingId;
            }

            return new SettingsPickerItemBinding((RelativeLayout) view, settingsBottomArrow, settingsBottomText,
                    settingsColorImage);
        }
        // getResourceName formats the failed id as package:type/name for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
