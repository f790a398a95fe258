/*
 * Holds find-and-replace settings; by default a search runs forward, row by row, case-sensitive,
 * whole-cell and within one sheet.
 */
package lib.editors.cells.data

data class FindOptions(
    val findWhat: String = "",
    val replaceWith : String? = null,
    val isScanByRow: Boolean = true,
    val isScanForward: Boolean = true,
    val isScanOnOnlySheet: Boolean = true,
    val isMatchCase: Boolean = true,
    val isWholeCell: Boolean = true,
    val isReplaceAll: Boolean = false,
    val lookIn: Int = 0
)
