/*
 * Supplies border-style rows for a list; each row is inflated from the shared image item layout
 * and given the adapter's click subject, so a tap publishes its CellBorderStyle.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.ViewGroup

import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gcells.mvp.models.cells.CellBorderStyle
import lib.toolkit.base.managers.extensions.inflate

class CellsBorderStyleAdapter : BaseReactiveAdapter<CellBorderStyle>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseReactiveViewHolder<CellBorderStyle> {
    // The holder emits on this subject directly, so subscribers see taps from every row.
    return CellsBorderStyleViewHolder(parent.inflate(R.layout.image_item_layout), clickSubject)
  }

}
