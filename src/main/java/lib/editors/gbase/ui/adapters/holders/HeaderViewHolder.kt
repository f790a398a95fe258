/*
 * Binds a view-based header row. The view binding is created once per holder, and each bind only
 * writes the item's text into the title.
 */
package lib.editors.gbase.ui.adapters.holders

import android.view.View
import databinding.HeaderItemBinding
import lib.editors.gbase.mvp.models.UiHeader
import lib.toolkit.base.ui.adapters.ItemClickListener
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder as SettingsViewHolder

class HeaderViewHolder(
    view: View,
    clickListener: ItemClickListener
) : SettingsViewHolder<UiHeader>(view) {

    private val viewBinding: HeaderItemBinding = HeaderItemBinding.bind(view)

    init {
        // Registers this holder with the click listener as soon as it is created.
        clickListener.attach(this)
    }

    override fun bind(item: UiHeader) {
        viewBinding.title.text = item.text
    }

}
