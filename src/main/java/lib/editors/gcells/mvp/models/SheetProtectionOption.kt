/*
 * Pairs each sheet protection switch with a numeric type and a string resource for its label.
 * Declaration order gives the screen order, and each type equals the entry's ordinal (0 to 14).
 */
package lib.editors.gcells.mvp.models

import androidx.annotation.StringRes
import app.cells.resources.StringIds

/**
 * The sheet protection switches, in screen order; type tells them apart, title labels them.
 */
enum class SheetProtectionOption(val type: Int, @StringRes val title: Int) {
    /**
     * Types are unique and have no gaps; type, not the ordinal, is the value that tells the
     * switches apart.
     */
    SELECT_LOCKED_CELLS(0, StringIds.cells_sheet_protect_locked_cells),
    SELECT_UNLOCKED_CELLS(1, StringIds.cells_sheet_protect_unlocked_cells),
    FORMAT_CELLS(2, StringIds.cells_sheet_protect_format_cells),
    FORMAT_COLUMNS(3, StringIds.cells_sheet_protect_format_columns),
    FORMAT_ROWS(4, StringIds.cells_sheet_protect_format_rows),
    INSERT_COLUMNS(5, StringIds.cells_sheet_protect_insert_columns),
    INSERT_ROWS(6, StringIds.cells_sheet_protect_insert_rows),
    INSERT_HYPERLINK(7, StringIds.cells_sheet_protect_insert_hyperlink),
    DELETE_COLUMNS(8, StringIds.cells_sheet_protect_delete_columns),
    DELETE_ROWS(9, StringIds.cells_sheet_protect_delete_rows),
    SORT(10, StringIds.cells_sheet_protect_sort),
    USE_AUTOFILTER(11, StringIds.cells_sheet_protect_use_autofilter),
    USE_PIVOT(12, StringIds.cells_sheet_protect_use_pivot),
    EDIT_OBJECTS(13, StringIds.cells_sheet_protect_edit_objects),
    EDIT_SCENARIOS(14, StringIds.cells_sheet_protect_edit_scenarios),
}
