/*
 * Holds a spreadsheet search configuration and turns it into the editor's asc_CFindOptions, adding
 * the query text, direction and replace values supplied on each call. Every property is a val, so
 * a changed setting means a copy of the data class.
 */
package app.localization

import lib.editors.gbase.models.enums.c_oAscFindLookIn
import lib.editors.gbase.models.enums.c_oAscSearchBy
import lib.editors.gbase.models.types.asc_CFindOptions
import lib.editors.gbase.mvp.models.SearchSettings

/**
 * By default the search runs row by row over formulas on one sheet, ignores case, matches partial
 * cell content and highlights results. Direction is not stored and must be passed to
 * toFindOptions.
 */
data class CellsSearchSettings(
    val isScanByRow: Boolean = true,
    val isScanOnOnlySheet: Boolean = true,
    val findLookIn: c_oAscFindLookIn = c_oAscFindLookIn.Formulas,
    val isMatchCase: Boolean = false,
    val isWholeCell: Boolean = false,
    override val highlightResults: Boolean = true,
) : SearchSettings {

    /**
     * Leave replaceWith and isReplaceAll null for a plain find. isScanOnOnlySheet selects a sheet search, otherwise the whole workbook is searched.
     */
    fun toFindOptions(searchValue: String, isForward: Boolean, replaceWith: String? = null, isReplaceAll: Boolean? = null): asc_CFindOptions {
        // Each field is copied across unchanged except the sheet flag, which becomes an enum. For
        // example, isScanOnOnlySheet = false with isForward = false gives a backward Workbook
        // search.
        return asc_CFindOptions(
            findWhat = searchValue,
            scanByRows = isScanByRow,
            scanForward = isForward,
            isMatchCase = isMatchCase,
            isWholeCell = isWholeCell,
            scanOnOnlySheet = if (isScanOnOnlySheet) c_oAscSearchBy.Sheet else c_oAscSearchBy.Workbook,
            lookIn = findLookIn,
            replaceWith = replaceWith,
            isReplaceAll = isReplaceAll
        )
    }
}
