/*
 * Holds a row that only takes up space. Its bind draws nothing, so any SettingsItem can be passed
 * to it.
 */
package lib.editors.gbase.ui.adapters.settings.viewholder

import android.view.View
import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder as SettingsViewHolder

class SettingsFillerViewHolder(
    view: View
) : SettingsViewHolder<SettingsItem>(view) {
    override fun bind(item: SettingsItem) {}
}
