/*
 * Carries a font name and size for the font row. Either one may be null.
 */
package lib.editors.gbase.mvp.models.settings

import lib.editors.gbase.R

import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

data class SettingsFont(
    val title: String?,
    val textSize: Double?
) : SettingsItem {
    override val viewType: Int
        get() = R.layout.settings_font_item
}
