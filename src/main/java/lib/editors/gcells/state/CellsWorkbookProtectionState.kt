/*
 * Pairs a workbook-protected flag with its protection settings, defaulting to false and a
 * default-constructed CWorkbookProtection.
 */
package lib.editors.gcells.state

import lib.editors.gbase.models.types.CWorkbookProtection

data class CellsWorkbookProtectionState(
    val isProtectedWorkbook: Boolean = false,
    val workbookProtection: CWorkbookProtection = CWorkbookProtection(),
)
