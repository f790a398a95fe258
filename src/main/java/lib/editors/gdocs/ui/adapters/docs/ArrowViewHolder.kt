/*
 * List row holder that shows the text of a UiArrow item and passes itself to the click listener
 * when it is created.
 */
package lib.editors.gdocs.ui.adapters.docs

import android.view.View
import lib.editors.gbase.databinding.SettingArrowItemBinding
import lib.editors.gdocs.mvp.models.docs.paragraph.UiArrow
import lib.toolkit.base.ui.adapters.ItemClickListener
import lib.toolkit.base.ui.adapters.holder.ViewType
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder

class ArrowViewHolder(
    view: View,
    clickListener: ItemClickListener
) : BaseViewHolder<ViewType>(view) {
    private val viewBinding = SettingArrowItemBinding.bind(view)

    init {
        clickListener.onItemClick(this)
    }

    /**
     * Any item other than a UiArrow fails here with a ClassCastException.
     */
    override fun bind(item: ViewType) {
        bind(item as UiArrow)
    }

    fun bind(item: UiArrow) {
        viewBinding.bottomItemText.setText(item.text)
    }
}
