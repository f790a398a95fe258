/*
 * Builds the holders of the paragraph settings list: the layout id of a row picks an arrow holder
 * or a colour holder, and both get the same click listener, so every row reports to one owner.
 */
package lib.editors.gdocs.ui.adapters.docs.factory

import android.view.View
import lib.editors.gbase.R
import lib.editors.gdocs.ui.adapters.docs.ArrowViewHolder
import lib.editors.gdocs.ui.adapters.docs.ColorViewHolder
import lib.toolkit.base.ui.adapters.ItemClickListener
import lib.toolkit.base.ui.adapters.factory.HolderFactory
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder

/**
 * A view type with no case here throws, so any new row layout added to the list needs its own
 * branch.
 */
class ParagraphHolderFactory(private val clickListener: ItemClickListener) : HolderFactory() {

    /** The layout id used as the view type picks the holder (UiArrow, UiColor rows). */
    override fun createViewHolder(view: View, type: Int): BaseViewHolder<*> =
        when (type) {
            R.layout.setting_arrow_item -> ArrowViewHolder(view, clickListener)
            R.layout.settings_picker_item -> ColorViewHolder(view, clickListener)
            else -> throw Exception("Need holder")
        }
}
