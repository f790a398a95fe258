/*
 * Keeps paragraph setting rows in its own list and lets callers replace the colour row or the
 * style row in place without rebuilding the list.
 */
package lib.editors.gdocs.ui.adapters.docs

import lib.editors.gdocs.mvp.models.docs.paragraph.UiColor
import lib.editors.gdocs.mvp.models.docs.paragraph.UiStyle
import lib.editors.gdocs.ui.adapters.docs.factory.ParagraphHolderFactory
import lib.toolkit.base.ui.adapters.BaseListAdapter
import lib.toolkit.base.ui.adapters.holder.ViewType

class ParagraphSettingsAdapter<T: ViewType>(factory: ParagraphHolderFactory) : BaseListAdapter<T>(factory) {
    private val items: MutableList<T> = mutableListOf()

    override fun getItemsList(): List<T> = items

    override fun setItemsList(value: List<T>) {
        items.clear()
        items.addAll(value)
        notifyDataSetChanged()
    }

    /**
     * Replaces the first UiColor row and notifies with its colour as the payload; the item must be
     * a UiColor, and if there is no colour row the call does nothing.
     */
    fun setColor(item: T) {
        val current = items.firstOrNull { it is UiColor }
        if (current != null) {
            val index = items.indexOf(current)
            items[index] = item
            notifyItemChanged(index, (item as UiColor).color)
        }
    }

    fun setStyle(item: T) {
        val current = items.firstOrNull { it is UiStyle }
        if (current != null) {
            val index = items.indexOf(current)
            items[index] = item
            // No payload is passed, so the style row is fully rebound.
            notifyItemChanged(index)
        }
    }
}
