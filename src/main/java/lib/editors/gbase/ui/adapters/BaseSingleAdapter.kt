package lib.editors.gbase.ui.adapters

import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder

/**
 * A reactive adapter with one selected row; each bound holder is told whether it is the selected one.
 */
abstract class BaseSingleAdapter<T> : BaseReactiveAdapter<T>() {

    /** -1 means no row is selected. Both the old and the new row are redrawn. */
    var selectedPosition: Int = -1
        set(value) {
            val old = field
            field = value
            if (old >= 0) notifyItemChanged(old)
            if (value >= 0) notifyItemChanged(value)
        }

    abstract fun setSelectedPosition(holder: BaseReactiveViewHolder<T>, isSelected: Boolean)

    override fun onBindViewHolder(holder: BaseReactiveViewHolder<T>, position: Int) {
        setSelectedPosition(holder, position == selectedPosition)
        super.onBindViewHolder(holder, position)
    }
}
