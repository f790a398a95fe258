/*
 * Describes a settings row that shows a colour value beside its title resource and is bound to a
 * text action. Its view type is the picker-item layout id.
 */
package lib.editors.gbase.mvp.models.settings

import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction

import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

data class SettingsColor(
    val title: Int,
    val color: Int,
    val action: TextSettingsAction,
    val isEnabled: Boolean = true
) : SettingsItem {
    override val viewType: Int
        get() = R.layout.settings_picker_item
}
