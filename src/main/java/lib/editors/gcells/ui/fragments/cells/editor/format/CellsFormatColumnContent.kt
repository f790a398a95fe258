/*
 * Renders one arrow row per cell format inside a column, sending a tap either to open that
 * format's group or to apply it.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.AppArrowItem
import lib.editors.gcells.mvp.models.cells.CellFormat

@Composable
internal fun ColumnScope.CellsFormatColumnContent(
    formats: List<CellFormat>,
    onApply: (Int, String) -> Unit,
    onGroupClick: (Int) -> Unit,
) {
    // Rows follow list order, and an empty list renders nothing.
    formats.forEach {
        // The arrow shows only on ListValue rows, the ones whose tap opens a group.
        AppArrowItem(
            titleRes = it.stringRes,
            icon = it.iconRes,
            arrow = it is CellFormat.ListValue,
            onClick = remember(it, onApply, onGroupClick) {
                {
                    // List formats open their group, the others are applied directly
                    if (it is CellFormat.ListValue) {
                        // The format's string resource id serves as the group key.
                        onGroupClick(it.stringRes)
                    } else {
                        // The resource id goes along with the format string to apply.
                        onApply(it.stringRes, it.format)
                    }
                }
            },
        )
    }
}
