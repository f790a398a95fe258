/*
 * Wraps the views of the settings_font_layout resource in typed fields. Both inflate overloads
 * build the layout and hand its root to bind. bind looks up the header text, the size chooser and
 * the radio group by id in that order, casts the root to FrameLayout, and returns a binding only
 * when each lookup succeeds.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsFontLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialTextView fontHeader;

    /**
     * Holds a nested binding rather than a view; callers reach the size chooser's views through
     * its fields and its root through getRoot().
     */
    @NonNull
    public final SettingsSizeChooserItemBinding fontSize;

    @NonNull
    public final RadioGroup fontsRadioGroup;

    private SettingsFontLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull MaterialTextView fontHeader,
            @NonNull SettingsSizeChooserItemBinding fontSize,
            @NonNull RadioGroup fontsRadioGroup
    ) {
        this.rootView = rootView;
        this.fontHeader = fontHeader;
        this.fontSize = fontSize;
        this.fontsRadioGroup = fontsRadioGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFontLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the inflated root, not the parent,
        // which is what bind needs; attaching is done separately below, and a non-null parent is
        // required then.
        View root = inflater.inflate(R.layout.settings_font_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFontLayoutBinding bind(View view) {
        int id;
        // Any failed lookup breaks out of this labeled block and skips the return, so control
        // reaches the exception with id set to that lookup; e.g. with fontHeader found but no
        // fontSize, the message names fontSize.
        missingId:
        {
            id = R.id.fontHeader;
            MaterialTextView fontHeader = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (fontHeader == null) {
                break missingId;
            }

            id = R.id.fontSize;
            View fontSizeView = ViewBindings.findChildViewById(view, id);
            SettingsSizeChooserItemBinding fontSize;
            if (fontSizeView != null) {
                // SettingsSizeChooserItemBinding.bind throws with its own child's id if one of its
                // six children is missing, so the message then names that child rather than
                // fontSize.
                fontSize = SettingsSizeChooserItemBinding.bind(fontSizeView);
            } else {
                break missingId;
            }

            id = R.id.fontsRadioGroup;
            RadioGroup fontsRadioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (fontsRadioGroup == null) {
                break missingId;
            }

            return new SettingsFontLayoutBinding((FrameLayout) view, fontHeader, fontSize, fontsRadioGroup);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
