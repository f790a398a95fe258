/*
 * A settings row with no data that only reports the filler layout as its view type.
 */
package lib.editors.gbase.mvp.models.settings

import lib.editors.gbase.R

import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

class SettingsFiller : SettingsItem {
    override val viewType: Int
        get() = R.layout.settings_filler_layout
}
