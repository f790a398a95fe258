/*
 * Turns the sheet's protection flag, the locked-cell status of the selection, the selected
 * object's protection level and the sheet's protection options into yes/no checks on which edits
 * are blocked. Options are nullable Booleans compared with == true, so null counts as not set.
 */
package lib.editors.gcells.state

import lib.editors.gbase.models.types.CSheetProtection

data class CellsSheetProtectionState(
    val isProtectedSheet: Boolean = false,
    val hasLockedCells: Boolean = false,
    val objectProtected: ObjectProtection = ObjectProtection.NOT_OBJECT,
    val sheetProtection: CSheetProtection = CSheetProtection(),
) {
    val protection: CSheetProtection
        get() = sheetProtection

    /**
     * True only for a FULLY_PROTECTED object on a protected sheet with the objects option set.
     */
    private fun isProtectedObject(): Boolean =
        isProtectedSheet && protection.objects == true && objectProtected == ObjectProtection.FULLY_PROTECTED

    fun isObject(): Boolean = objectProtected != ObjectProtection.NOT_OBJECT

    /**
     * Any selected object blocks content editing, even when the sheet is unprotected.
     */
    fun isProtectedEditContent() =
        isObject() || isProtectedSelection() || isProtectedSheet && hasLockedCells

    fun isProtectedEditObject() = isProtectedSheet && protection.objects == true

    fun isProtectedFormat() = if (isObject()) isProtectedObject() else
        isProtectedSelection() || isProtectedSheet && hasLockedCells && protection.formatCells == true

    fun isProtectedFormatAll() = (isProtectedSheet && protection.formatCells == true) || isProtectedSelection()

    fun isProtectedSelection() =
        isProtectedSheet && (hasLockedCells && protection.selectLockedCells == true || protection.selectUnlockedCells == true)

    /**
     * Both sort and autoFilter must be true; either one alone gives false.
     */
    fun isProtectedSortFilter() = isProtectedSheet && protection.sort == true && protection.autoFilter == true

    fun isShapeLocked() =
        isProtectedSheet && listOf(
            ObjectProtection.PROTECT_SHAPE,
            ObjectProtection.FULLY_PROTECTED,
        ).contains(objectProtected) && protection.objects == true

    fun isShapeTextLocked() =
        isProtectedSheet &&
            listOf(
                ObjectProtection.PROTECT_TEXT,
                ObjectProtection.FULLY_PROTECTED,
            ).contains(objectProtected) && protection.objects == true
}
