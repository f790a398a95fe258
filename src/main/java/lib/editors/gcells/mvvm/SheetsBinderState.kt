/*
 * Immutable state holding the sheet list and the workbook, sheet and view-mode flags, all
 * defaulting to empty or false.
 */
package lib.editors.gcells.mvvm

import lib.editors.cells.data.Sheet

data class SheetsBinderState(
    val sheets: List<Sheet> = emptyList(),
    val isProtectedWorkbook: Boolean = false,
    val isProtectedSheet: Boolean = false,
    val isViewModeEditable: Boolean = false
)
