/*
 * Wraps the shape_border_layout resource, a FrameLayout that holds four nested item bindings: a
 * SettingsPickerItemBinding, a SettingsSeekBarItemBinding, a SettingSwitchItemBinding and a
 * SettingArrowLabeledImageItemBinding. bind finds each child by id and passes it to that class's
 * own bind, so this binding keeps no plain views. Lookups run in a fixed order and stop at the
 * first missing child, whose id is named in a NullPointerException.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeBorderLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SettingsPickerItemBinding borderColorItem;

    @NonNull
    public final SettingsSeekBarItemBinding borderSizeItem;

    @NonNull
    public final SettingSwitchItemBinding borderStroke;

    @NonNull
    public final SettingArrowLabeledImageItemBinding borderTypeItem;

    private ShapeBorderLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull SettingsPickerItemBinding borderColorItem,
            @NonNull SettingsSeekBarItemBinding borderSizeItem,
            @NonNull SettingSwitchItemBinding borderStroke,
            @NonNull SettingArrowLabeledImageItemBinding borderTypeItem
    ) {
        this.rootView = rootView;
        this.borderColorItem = borderColorItem;
        this.borderSizeItem = borderSizeItem;
        this.borderStroke = borderStroke;
        this.borderTypeItem = borderTypeItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeBorderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeBorderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated detached so bind gets the FrameLayout root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.shape_border_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeBorderLayoutBinding bind(View view) {
        int id;
        // A null lookup breaks this labeled block and leaves id on that child; e.g. with
        // borderColorItem and borderSizeItem found but no borderStroke, the message names
        // borderStroke.
        missingId:
        {
            id = R.id.borderColorItem;
            View borderColorItem = ViewBindings.findChildViewById(view, id);
            SettingsPickerItemBinding binding_borderColorItem;
            if (borderColorItem != null) {
                // The nested bind checks the row's own children. SettingsPickerItemBinding.bind
                // throws with the id of a missing arrow, text or color image, not with
                // borderColorItem.
                binding_borderColorItem = SettingsPickerItemBinding.bind(borderColorItem);
            } else {
                break missingId;
            }

            id = R.id.borderSizeItem;
            View borderSizeItem = ViewBindings.findChildViewById(view, id);
            SettingsSeekBarItemBinding binding_borderSizeItem;
            if (borderSizeItem != null) {
                // Likewise, SettingsSeekBarItemBinding.bind requires the row's slider, value text,
                // layout and title, and it names the first one missing.
                binding_borderSizeItem = SettingsSeekBarItemBinding.bind(borderSizeItem);
            } else {
                break missingId;
            }

            id = R.id.borderStroke;
            View borderStroke = ViewBindings.findChildViewById(view, id);
            SettingSwitchItemBinding binding_borderStroke;
            if (borderStroke != null) {
                binding_borderStroke = SettingSwitchItemBinding.bind(borderStroke);
            } else {
                break missingId;
            }

            id = R.id.borderTypeItem;
            View borderTypeItem = ViewBindings.findChildViewById(view, id);
            SettingArrowLabeledImageItemBinding binding_borderTypeItem;
            if (borderTypeItem != null) {
                binding_borderTypeItem = SettingArrowLabeledImageItemBinding.bind(borderTypeItem);
            } else {
                break missingId;
            }

            // All four nested bindings exist by this point; the root cast throws
            // ClassCastException if the layout root is not a FrameLayout.
            return new ShapeBorderLayoutBinding((FrameLayout) view, binding_borderColorItem, binding_borderSizeItem,
                    binding_borderStroke, binding_borderTypeItem);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
