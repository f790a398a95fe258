/*
 * Inflates chart_settings_layout and binds six setting rows plus the remove button. The rows are
 * the horizontal and vertical axis, layout, reorder, style and wrap, and each is wrapped in a
 * SettingArrowItemBinding. removeChartButton is kept as the MaterialButton itself. bind checks the
 * seven ids in alphabetical order and builds the result only when every one is found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code chart_settings_layout} layout.
 */
public final class ChartSettingsLayoutBinding implements ViewBinding {

    /**
     * This is the view bind received, cast to FrameLayout. getRoot returns it, and a layout with
     * another root type fails with ClassCastException in bind.
     */
    @NonNull
    private final FrameLayout rootView;


    public final SettingArrowItemBinding hAxisItem;

    public final SettingArrowItemBinding layoutItem;

    public final MaterialButton removeChartButton;

    public final SettingArrowItemBinding reorderItem;

    public final SettingArrowItemBinding styleItem;

    public final SettingArrowItemBinding vAxisItem;

    public final SettingArrowItemBinding wrapItem;

    /**
     * Six parameters share the SettingArrowItemBinding type, so a swapped argument here or in bind
     * compiles and attaches the wrong row to a field.
     */
    private ChartSettingsLayoutBinding(
            @NonNull FrameLayout rootView,
            SettingArrowItemBinding hAxisItem,
            SettingArrowItemBinding layoutItem,
            MaterialButton removeChartButton,
            SettingArrowItemBinding reorderItem,
            SettingArrowItemBinding styleItem,
            SettingArrowItemBinding vAxisItem,
            SettingArrowItemBinding wrapItem) {
        this.rootView = rootView;
        this.hAxisItem = hAxisItem;
        this.layoutItem = layoutItem;
        this.removeChartButton = removeChartButton;
        this.reorderItem = reorderItem;
        this.styleItem = styleItem;
        this.vAxisItem = vAxisItem;
        this.wrapItem = wrapItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflating unattached and then calling addView means bind always sees the layout's own
        // root. A null root with attachToRoot true throws at root.addView.
        View view = inflater.inflate(R.layout.chart_settings_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChartSettingsLayoutBinding bind(@NonNull View view) {
        // If hAxisItem and layoutItem exist but removeChartButton does not, id is
        // R.id.removeChartButton at the throw and the last four ids are never searched.
        int id = R.id.hAxisItem;
        View hAxisItemView = ViewBindings.findChildViewById(view, id);
        if (hAxisItemView != null) {
            SettingArrowItemBinding hAxisItem =
                    SettingArrowItemBinding.bind(hAxisItemView);
            id = R.id.layoutItem;
            View layoutItemView = ViewBindings.findChildViewById(view, id);
            if (layoutItemView != null) {
                SettingArrowItemBinding layoutItem =
                        SettingArrowItemBinding.bind(layoutItemView);
                id = R.id.removeChartButton;
                // The button is taken directly rather than through a nested binding. The generic
                // lookup is cast to MaterialButton at this assignment, so a view with this id of
                // another type fails with ClassCastException.
                MaterialButton removeChartButton = ViewBindings.findChildViewById(view, id);
                if (removeChartButton != null) {
                    id = R.id.reorderItem;
                    View reorderItemView = ViewBindings.findChildViewById(view, id);
                    if (reorderItemView != null) {
                        SettingArrowItemBinding reorderItem =
                                SettingArrowItemBinding.bind(reorderItemView);
                        id = R.id.styleItem;
                        View styleItemView = ViewBindings.findChildViewById(view, id);
                        if (styleItemView != null) {
                            SettingArrowItemBinding styleItem =
                                    SettingArrowItemBinding.bind(styleItemView);
                            id = R.id.vAxisItem;
                            View vAxisItemView = ViewBindings.findChildViewById(view, id);
                            if (vAxisItemView != null) {
                                SettingArrowItemBinding vAxisItem =
                                        SettingArrowItemBinding.bind(vAxisItemView);
                                id = R.id.wrapItem;
                                View wrapItemView = ViewBindings.findChildViewById(view, id);
                                if (wrapItemView != null) {
                                    SettingArrowItemBinding wrapItem =
                                            SettingArrowItemBinding.bind(wrapItemView);
                                    return new ChartSettingsLayoutBinding(
                                            (FrameLayout) view,
                                            hAxisItem,
                                            layoutItem,
                                            removeChartButton,
                                            reorderItem,
                                            styleItem,
                                            vAxisItem,
                                            wrapItem
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check lands here, with id set to the first id that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
