/*
 * Lists the spreadsheet context-menu entries, each passing its string resource title to the
 * EditorsContextMenuItem constructor. The class is sealed, so a when over these items can be
 * exhaustive.
 */
package app.localization

import androidx.annotation.StringRes
import app.cells.resources.StringIds
import lib.editors.gbase.mvp.models.EditorsContextMenuItem

/**
 * Spreadsheet items of the editor's context menu. isRowColumn is 1 for a row, 2 for a column.
 */
sealed class CellMenuItem(@StringRes title: Int) : EditorsContextMenuItem(title) {
    data object Merge : CellMenuItem(StringIds.cells_context_menu_merge)
    data object Unmerge : CellMenuItem(StringIds.cells_context_menu_un_merge)
    data object Wrap : CellMenuItem(StringIds.cells_context_menu_wrap)
    data object Unwrap : CellMenuItem(StringIds.cells_context_menu_unwrap)
    /**
     * Show and Hide are data classes, so equality includes isRowColumn: Show(1) and Show(2) are
     * different items with the same title.
     */
    data class Show(val isRowColumn: Int) : CellMenuItem(StringIds.cells_context_menu_show)
    data class Hide(val isRowColumn: Int) : CellMenuItem(StringIds.cells_context_menu_hide)
    data object Clear : CellMenuItem(StringIds.cells_context_menu_clear)
    data object AutoFill : CellMenuItem(StringIds.cells_context_menu_fill)
    data object InsertAbove : CellMenuItem(StringIds.cells_context_menu_insert_above)
    data object InsertLeft : CellMenuItem(StringIds.cells_context_menu_insert_left)
}
