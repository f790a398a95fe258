/*
 * Renders one sheet row as Compose content inside the view holder's root view. In SELECT mode the
 * row is a tappable labeled button, and in MOVE mode it is a draggable item. Both modes report a
 * tap to sheetListener with the view and the holder's current adapter position. MOVE also hands
 * the holder to the ItemTouchHelper so a drag can start.
 */
package lib.editors.gcells.ui.adapters.cells.viewholder

import android.view.View
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import lib.editors.base.data.Color
import lib.editors.cells.data.Sheet
import lib.editors.gbase.R
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gcells.ui.adapters.cells.SheetListAdapter.SheetMode
import app.ui.AppDragItem
import app.ui.LabeledButton
import app.cells.databinding.SheetsDialogItemBinding

class SheetTabViewHolder(
    private val view: View,
    private val sheetListener: (View, Int) -> Unit,
    private val mode: SheetMode,
    private val touchHelper: ItemTouchHelper?
) : RecyclerView.ViewHolder(view) {

    private val viewBinding = SheetsDialogItemBinding.bind(view)

    /**
     * A sheet with no tab color falls back to ComposeColor.Unspecified (no tint); otherwise its ARGB value is packed
     * into an int first.
     */
    private fun getTabColor(color: Color?): ComposeColor = color?.let { ComposeColor(Color.argbToInt(it)) }
        ?: ComposeColor.Unspecified

    /**
     * Calling setContent again on each bind replaces the previous composition, so a recycled
     * holder redraws with the new sheet.
     */
    fun bind(sheet: Sheet): Unit = with(viewBinding) {
        root.setContent {
            CellsTheme {
                when(mode) {
                    // The ellipse icon shows only for the active sheet. It is tinted only when the
                    // sheet has a tab color; otherwise the filter is null.
                    SheetMode.SELECT -> LabeledButton(
                        title = sheet.name.orEmpty(),
                        icon = sheet.isActive,
                        iconResId = R.drawable.ic_ellipse,
                        painterColorFilter = sheet.tabColor?.let { ColorFilter.tint(getTabColor(it)) }
                    ) { sheetListener(view, absoluteAdapterPosition) }

                    SheetMode.MOVE -> AppDragItem(
                        label = sheet.name.orEmpty(),
                        leadingIcon = R.drawable.ic_ellipse,
                        color = getTabColor(sheet.tabColor)
                    ) { _ ->
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION)
                            sheetListener(view, absoluteAdapterPosition)
                        // The drag starts even when the listener was skipped; with a null
                        // touchHelper, nothing is dragged.
                        touchHelper?.startDrag(this@SheetTabViewHolder)
                    }
                }
            }
        }
    }
}
