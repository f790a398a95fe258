/*
 * Immutable snapshot of workbook and sheet protection plus per-selection lock flags. The defaults
 * describe an unprotected state, and the nullable flags keep null distinct from false.
 */
package lib.editors.gcells.mvvm

import lib.editors.gbase.models.types.CSheetProtection
import lib.editors.gbase.models.types.CWorkbookProtection

data class CellsProtectionState(
    val isProtectedWorkbook: Boolean = false,
    val isProtectedSheet: Boolean = false,
    val workbookProtection: CWorkbookProtection = CWorkbookProtection(),
    val sheetProtection: CSheetProtection = CSheetProtection(),
    val lockedCell: Boolean? = null,
    val hiddenFormulas: Boolean? = null,
    val shapeLocked: Boolean? = null,
    val lockText: Boolean? = null
)
