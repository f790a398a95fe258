/*
 * Supplies rows for the cell format list from a shared image-and-title layout, and passes its own
 * click subject into each holder so taps reach this adapter's subscribers.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.ViewGroup
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gcells.mvp.models.cells.CellFormatItem
import lib.toolkit.base.managers.extensions.inflate

class CellsFormatAdapter: BaseReactiveAdapter<CellFormatItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<CellFormatItem> {
        return CellsFormatViewHolder(
                parent.inflate(R.layout.image_item_layout),
                clickSubject
        )
    }
}
