/*
 * Builds a holder for the spreadsheet settings screen: a toolbar, an arrow row for color schemes
 * and switch rows for grid and headings, all from the shared settings bindings. bind finds each
 * included view by ID in the order colorSchemesItem, gridItem, headingsItem, toolbar. It wraps
 * each one in its own binding class before moving on, and throws at the first ID it cannot find.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.databinding.SettingArrowItemBinding;
import lib.editors.gbase.databinding.SettingSwitchItemBinding;
import lib.editors.gbase.databinding.SettingsToolbarLayoutBinding;
import lib.editors.gcells.R;

/**
 * Generated convenience wrapper for binding the cells_spreadsheet_settings_layout.xml layout.
 */
public final class CellsSpreadsheetSettingsLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SettingArrowItemBinding colorSchemesItem;

    /**
     * gridItem and headingsItem share a binding class but are separate instances built from
     * separate views.
     */
    @NonNull
    public final SettingSwitchItemBinding gridItem;

    @NonNull
    public final SettingSwitchItemBinding headingsItem;

    @NonNull
    public final SettingsToolbarLayoutBinding toolbar;

    private CellsSpreadsheetSettingsLayoutBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull SettingArrowItemBinding colorSchemesItem,
            @NonNull SettingSwitchItemBinding gridItem,
            @NonNull SettingSwitchItemBinding headingsItem,
            @NonNull SettingsToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.colorSchemesItem = colorSchemesItem;
        this.gridItem = gridItem;
        this.headingsItem = headingsItem;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsSpreadsheetSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; with no parent there are no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsSpreadsheetSettingsLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. addView below runs only when
        // attachToParent is true, and then it needs a non-null parent.
        View root = inflater.inflate(R.layout.cells_spreadsheet_settings_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsSpreadsheetSettingsLayoutBinding bind(@NonNull View rootView) {
        // The lookup order decides which ID is reported: when several views are missing, the first
        // in this chain is named.
        int nextBindingId = R.id.colorSchemesItem;
        View colorSchemesItem = ViewBindings.findChildViewById(rootView, nextBindingId);
        if (colorSchemesItem != null) {
            // Wrapped at once, so the nested bind runs before gridItem is searched.
            SettingArrowItemBinding colorSchemesItemBinding =
                    SettingArrowItemBinding.bind(colorSchemesItem);
            nextBindingId = R.id.gridItem;
            View gridItem = ViewBindings.findChildViewById(rootView, nextBindingId);
            if (gridItem != null) {
                SettingSwitchItemBinding gridItemBinding =
                        SettingSwitchItemBinding.bind(gridItem);
                nextBindingId = R.id.headingsItem;
                View headingsItem = ViewBindings.findChildViewById(rootView, nextBindingId);
                if (headingsItem != null) {
                    SettingSwitchItemBinding headingsItemBinding =
                            SettingSwitchItemBinding.bind(headingsItem);
                    // Reaching here means three rows were found and wrapped; nextBindingId now
                    // tracks only the toolbar.
                    nextBindingId = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(rootView, nextBindingId);
                    if (toolbar != null) {
                        SettingsToolbarLayoutBinding toolbarBinding =
                                SettingsToolbarLayoutBinding.bind(toolbar);
                        // The cast to LinearLayoutCompat is the last step and is not guarded, so a
                        // root of another type raises ClassCastException.
                        return new CellsSpreadsheetSettingsLayoutBinding(
                                (LinearLayoutCompat) rootView,
                                colorSchemesItemBinding,
                                gridItemBinding,
                                headingsItemBinding,
                                toolbarBinding);
                    }
                }
            }
        }
        // For example, if headingsItem is absent, nextBindingId stays R.id.headingsItem, the
        // toolbar is never searched, and the message names headingsItem's resource.
        String missingId = rootView.getResources().getResourceName(nextBindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
