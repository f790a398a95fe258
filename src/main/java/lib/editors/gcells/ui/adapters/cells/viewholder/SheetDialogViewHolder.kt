/*
 * Draws one sheet row of a sheets dialog as Compose content inside a RecyclerView item, picking
 * the row style from the adapter mode. In SELECT mode the row shows the sheet name, a leading
 * ellipse icon given the sheet's tab color and the active state, and a tap reports the holder's
 * adapter position to sheetListener. In MOVE mode a press reports the position and then hands this
 * holder to the ItemTouchHelper to start a drag. Any other mode draws nothing.
 */
package lib.editors.gcells.ui.adapters.cells.viewholder

import android.view.View
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppDragItem
import app.ui.AppSelectItem
import lib.editors.base.data.Color
import lib.editors.cells.data.Sheet
import lib.editors.gbase.R
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gcells.databinding.CellsSheetsDialogItemBinding
import lib.editors.gcells.ui.adapters.cells.SheetsAdapter

class SheetDialogViewHolder(
    val view: View,
    val sheetListener: (view: View, position: Int) -> Unit,
    val mode: SheetsAdapter.Mode,
    val touchHelper: ItemTouchHelper?,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding = CellsSheetsDialogItemBinding.bind(view)

    fun bind(sheet: Sheet) {
        viewBinding.root.setContent {
            CellsTheme {
                when (mode) {
                    SheetsAdapter.Mode.SELECT -> AppSelectItem(
                        sheet.name.orEmpty(),
                        leadingIcon = R.drawable.ic_ellipse,
                        color = getTabColor(sheet.tabColor),
                        isSelected = sheet.isActive,
                        onClick = {
                            sheetListener(view, this@SheetDialogViewHolder.absoluteAdapterPosition)
                        },
                    )

                    SheetsAdapter.Mode.MOVE -> AppDragItem(
                        sheet.name.orEmpty(),
                        leadingIcon = R.drawable.ic_ellipse,
                        color = getTabColor(sheet.tabColor),
                        // Pressing selects the sheet and starts dragging it
                        onClick = { _ ->
                            if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                                // The position is checked first because a row that is not bound to
                                // a current adapter item reports NO_POSITION; the drag is started
                                // whether or not the listener ran.
                                sheetListener(view, this@SheetDialogViewHolder.absoluteAdapterPosition)
                            }
                            touchHelper?.startDrag(this@SheetDialogViewHolder)
                        }
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * A null tab color maps to Transparent rather than to a default color.
     */
    private fun getTabColor(tabColor: Color?): ComposeColor {
        return if (tabColor != null) ComposeColor(Color.argbToInt(tabColor)) else ComposeColor.Transparent
    }

}
