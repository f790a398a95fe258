/*
 * Keeps this adapter's rows in its own mutable list. setItemsList replaces the whole contents in
 * place and then redraws every row. Creating holders is left to the TextSettingsHolderFactory that
 * is passed in.
 */
package lib.editors.gbase.ui.adapters.settings.adapter

import android.annotation.SuppressLint
import lib.editors.gbase.ui.adapters.settings.factory.TextSettingsHolderFactory
import lib.toolkit.base.ui.adapters.BaseListAdapter
import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

class BaseSettingsAdapter<T : SettingsItem>(
    holderFactory: TextSettingsHolderFactory
) : BaseListAdapter<T>(holderFactory) {

    private val _items = mutableListOf<T>()

    override fun getItemsList() = _items

    @SuppressLint("NotifyDataSetChanged")
    override fun setItemsList(value: List<T>) {
        _items.clear()
        _items.addAll(value)
        notifyDataSetChanged()
    }

}
