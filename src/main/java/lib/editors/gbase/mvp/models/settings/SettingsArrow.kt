/*
 * Describes an arrow-style settings row: a title resource, the text action it stands for, an
 * optional icon and an enabled flag that defaults to true.
 */
package lib.editors.gbase.mvp.models.settings

import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction

import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

data class SettingsArrow(
    val title: Int,
    val action: TextSettingsAction,
    val icon: Int? = null,
    val isEnabled: Boolean = true
) : SettingsItem {
    override val viewType: Int
        get() = R.layout.setting_arrow_item
}
