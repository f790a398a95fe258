/*
 * Writes workbook protection settings to the JavaScript editor and mirrors what the editor reports
 * back as CellsWorkbookProtectionState emissions. emitSync writes the settings, reads them back
 * and arms a flag. Until that flag is set, shouldRestoreProtection does nothing. Once armed, it
 * re-reads the editor and re-emits only when the protection flag differs from the last emitted
 * value.
 */
package lib.editors.gcells.state

import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.callJsSyncAs
import lib.editors.gbase.models.types.CWorkbookProtection
import lib.editors.gbase.rx.BaseFlowSubject

class WorkbookProtectionSubject : BaseFlowSubject<CellsWorkbookProtectionState>() {

   private var shouldRestoreProtection = false

    fun emitSync(value: CWorkbookProtection) {
        callJsSync("asc_setProtectedWorkbook", value)
        // If either read-back returns null, nothing is emitted and the restore flag is left
        // unchanged.
        callJsSyncAs<CWorkbookProtection?>("asc_getProtectedWorkbook")?.let { protectValues ->
           callJsSyncAs<Boolean?>("asc_isProtectedWorkbook")?.let { isProtected ->
               emit(CellsWorkbookProtectionState(isProtected, protectValues))
               shouldRestoreProtection = true
           }
        }
    }

    fun isProtectedWorkbook(): Boolean {
        // Returns false before any state has been emitted.
        val workbookProtectionState = current
        return workbookProtectionState?.isProtectedWorkbook ?: false
    }

    // Re-emits the state when the editor's protection flag no longer matches the last emitted one.
    fun shouldRestoreProtection() {
        if (shouldRestoreProtection) {
           callJsSyncAs<Boolean?>("asc_isProtectedWorkbook")?.let { isProtected ->
               if (isProtected != isProtectedWorkbook()) {
                   callJsSyncAs<CWorkbookProtection?>("asc_getProtectedWorkbook")?.let { protectValues ->
                       emit(CellsWorkbookProtectionState(isProtected, protectValues))
                   }
               }
           }
        }
    }
}
