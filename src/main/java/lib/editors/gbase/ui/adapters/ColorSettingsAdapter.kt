/*
 * Shows a palette of ColorEntity items in a RecyclerView. Each ColorInt is drawn as a tinted
 * swatch, and a no-fill value in first place gets its own row layout. getItemViewType picks the
 * layout, onCreateViewHolder inflates the matching holder, and each holder's bind reads the shared
 * selectedItem to draw its mark. A tap goes through onItemClick, which moves selectedItem first
 * (redrawing the old and new rows) and then pushes the item to clickSubject. The editor value only
 * changes the tint of the selection frame.
 */
package lib.editors.gbase.ui.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ColorListItemBinding
import lib.editors.gbase.databinding.ColorListNoFillLayoutBinding
import lib.editors.gbase.mvp.models.ColorEntity
import lib.editors.gbase.mvp.models.ColorInt
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import theme.ColorResources

/**
 * Palette grid: one cell per ColorInt; the no-fill entry (ColorInt(NO_FILL) with no alpha) is drawn as
 * a full-row item. Taps go out through clickSubject and mark the tapped entry as selected.
 */
class ColorSettingsAdapter : BaseReactiveAdapter<ColorEntity>() {

    /** EditorType.type of the host editor; picks the colour of the selection frame. */
    var editor: Int = 0

    /** Set for the text highlight palette. */
    var highlight: Boolean = false

    /** -1 means no entry is selected. Both the old and new rows are redrawn. */
    var selectedItem: Int = -1
        set(value) {
            // Read before the write so the row that loses the mark is redrawn as well; going from
            // 3 to 5 redraws rows 3 and 5, while going from -1 to 5 redraws only row 5.
            val old = field
            field = value
            if (old >= 0) notifyItemChanged(old)
            if (value >= 0) notifyItemChanged(value)
        }

    fun setSelectedItem(item: ColorEntity) {
        // indexOf compares by equals and returns the first match; an item not in the list, or no
        // list at all, clears the selection.
        selectedItem = listItem?.indexOf(item) ?: -1
    }

    /**
     * The no-fill layout is used only at position 0; a NO_FILL colour anywhere else falls through
     * to an ordinary swatch, as do entries that are not ColorInt and positions past the end.
     */
    override fun getItemViewType(position: Int): Int =
        if ((listItem?.getOrNull(position) as? ColorInt)?.color == NO_FILL && position == 0) TYPE_NO_FILL else TYPE_COLOR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<ColorEntity> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_NO_FILL -> NoFillViewHolder(inflater.inflate(R.layout.color_list_no_fill_layout, parent, false))
            else -> ColorViewHolder(inflater.inflate(R.layout.color_list_item, parent, false))
        }
    }

    private fun onItemClick(item: ColorEntity, position: Int) {
        // The selection moves before the item is emitted, so the mark is already queued for redraw
        // when listeners react.
        selectedItem = position
        clickSubject.onNext(item)
    }

    /**
     * editor 1 takes the cells colour, 2 and 3 take the slides colour, and any other value,
     * including the default 0, takes the docs colour.
     */
    private val primaryColor: Int
        get() = when (editor) {
            1 -> ColorResources.cellsPrimaryColor
            2, 3 -> ColorResources.slidesPrimaryColor
            else -> ColorResources.docsPrimaryColor
        }

    inner class ColorViewHolder(view: View) : BaseReactiveViewHolder<ColorEntity>(view) {
        private val binding = ColorListItemBinding.bind(view)

        override fun bind(item: ColorEntity) {
            // Entries that are not ColorInt return early and leave the recycled view as it was.
            val color = (item as? ColorInt)?.color ?: return
            val isSelected = absoluteAdapterPosition == selectedItem
            // -3 marks an empty slot of the customer colours: nothing to pick there
            val isEmpty = color == EMPTY
            binding.colorImage.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
            // OR-ing with OPAQUE sets the alpha byte to FF, so a colour given without alpha still
            // shows; 0xFFFFFF becomes 0xFFFFFFFF, opaque white.
            binding.colorImage.imageTintList = ColorStateList.valueOf(color or OPAQUE)
            binding.noneColorImage.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.customerColor.visibility = View.GONE
            binding.background.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            binding.background.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, primaryColor))
            // isEmpty is fixed at bind time, but the position is read when the tap happens, so it
            // follows later moves of the row.
            itemView.setOnClickListener { if (!isEmpty) onItemClick(item, absoluteAdapterPosition) }
        }
    }

    inner class NoFillViewHolder(view: View) : BaseReactiveViewHolder<ColorEntity>(view) {
        private val binding = ColorListNoFillLayoutBinding.bind(view)

        override fun bind(item: ColorEntity) {
            binding.settingsNoFillMark.visibility =
                if (absoluteAdapterPosition == selectedItem) View.VISIBLE else View.INVISIBLE
            // Unlike a swatch, the no-fill row has no empty state and always reacts to taps.
            itemView.setOnClickListener { onItemClick(item, absoluteAdapterPosition) }
        }
    }

    companion object {
        const val TYPE_COLOR = 0
        const val TYPE_NO_FILL = 1
        const val NO_FILL = 0xFFFFFF
        const val EMPTY = -3
        private const val OPAQUE = -0x1000000
    }
}
