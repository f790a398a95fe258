/*
 * Pairs a title resource with a numeric size for the size-chooser row.
 */
package lib.editors.gbase.mvp.models.settings

import lib.editors.gbase.R

import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

data class SettingsStepper(
    val title: Int,
    val size: Double
) : SettingsItem {
    override val viewType: Int
        get() = R.layout.settings_size_chooser_item
}
