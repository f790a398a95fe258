/*
 * Builds and edits the protection state for the current cell or selected image, exposed as a
 * read-only StateFlow. At construction it reads cell info and the selected graphic objects through
 * synchronous calls, then copies sheet and workbook protection from the two injected subjects.
 * Each step copies only its own fields, so their order does not overwrite earlier results. Toggles
 * send the new value through callJs and update the local state without reading it back. Unprotect
 * calls push a password through a subject and report success from the refreshed state.
 */
package lib.editors.gcells.mvvm

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscTypeSelectElement
import lib.editors.gbase.models.types.asc_CCellInfo
import lib.editors.gbase.models.types.asc_CImgProperty
import lib.editors.gbase.models.types.asc_CSelectedObject
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.state.CellsSheetProtectionState
import lib.editors.gcells.state.CellsWorkbookProtectionState
import lib.editors.gcells.state.WorkbookProtectionSubject

class ProtectionViewModel(
    private val sheetProtectionSubject: SheetProtectionFlow,
    private val workbookProtectionSubject: WorkbookProtectionSubject,
) : ViewModel() {

    private val _state = MutableStateFlow(CellsProtectionState())
    val state = _state.asStateFlow()

    init {
        initOptions()
        updateSheetState()
        updateWorkbookState()
    }

    private fun initOptions() {
        val functionName = "asc_getCellInfo"
        require(functionName.isNotBlank()) { "Function name cannot be blank" }
        val args = emptyArray<CValue>()
        // Synchronous native call; the argument values are released afterwards in any case
        val cellInfo = try {
            try {
                Native.callFunctionSync(functionName, *args).use {
                    it.fromCValue(asc_CCellInfo::class)
                }
            } catch (e: Exception) {
                // The failure is logged and rethrown, so it propagates out of the init block and
                // the view model is not constructed.
                Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
                throw e
            }
        } finally {
            args.forEach { it.close() }
        }
        val objects =
            callJsSync("getGraphicObjectProps").use {
                // A non-array result is treated as an error, and each element is converted
                // separately and may come out null.
                if (it.isArray()) {
                    List(it.count()) { index ->
                        it.getAt(index).use { element ->
                            element.fromCValue(asc_CSelectedObject::class) as asc_CSelectedObject?
                        }
                    }
                } else {
                    throw IllegalArgumentException("Expected array value for object list")
                }
            }

        // Only the first selected object of Image type counts, so objectImage is null when no
        // image is selected.
        val objectImage = objects.firstOrNull { it!!.type == c_oAscTypeSelectElement.Image }?.image

        _state.update {
            // An image selection makes the cell flags null and takes the shape flags from the
            // image. Otherwise the cell flags come from xfs, defaulting to false when it is
            // absent, and the shape flags are null. For example, an image with protectionLocked
            // true gives lockedCell null and shapeLocked true.
            it.copy(
                lockedCell = if (objectImage != null) null else (cellInfo.xfs?.locked ?: false),
                hiddenFormulas = if (objectImage != null) null else (cellInfo.xfs?.hidden ?: false),
                shapeLocked = objectImage?.protectionLocked,
                lockText = objectImage?.protectionLockText
            )
        }
    }

    /**
     * A null current value leaves the sheet fields at their previous values.
     */
    private fun updateSheetState() {
        (sheetProtectionSubject.current)?.let { current ->
            _state.update {
                it.copy(
                    isProtectedSheet = current.isProtectedSheet,
                    sheetProtection = current.sheetProtection
                )
            }
        }
    }

    private fun updateWorkbookState() {
        (workbookProtectionSubject.current)?.let { current ->
            _state.update {
                it.copy(
                    isProtectedWorkbook = current.isProtectedWorkbook,
                    workbookProtection = current.workbookProtection
                )
            }
        }
    }

    /**
     * Each option flips its flag with null treated as false, so null becomes true. The editor is
     * called before the local copy changes, and no result is read back.
     */
    fun setEnableOption(option: SheetLockEvent) {
        when (option) {
            SheetLockEvent.LockedCellEvent -> {
                val value = (state.value.lockedCell ?: false).not()
                callJs("asc_setCellLocked", value)
                _state.update { it.copy(lockedCell = value) }
            }

            SheetLockEvent.HiddenFormulasEvent -> {
                val value = (state.value.hiddenFormulas ?: false).not()
                callJs("asc_setCellHiddenFormulas", value)
                _state.update { it.copy(hiddenFormulas = value) }
            }

            SheetLockEvent.ShapeLockedEvent -> {
                val value = (state.value.shapeLocked ?: false).not()
                // Only protectionLocked is passed to the asc_CImgProperty constructor here.
                val objectProp = asc_CImgProperty(protectionLocked = value)
                callJs("asc_setGraphicObjectProps", objectProp)
                _state.update { it.copy(shapeLocked = value) }
            }

            SheetLockEvent.LockTextEvent -> {
                val value = (state.value.lockText ?: false).not()
                val objectProp = asc_CImgProperty(protectionLockText = value)
                callJs("asc_setGraphicObjectProps", objectProp)
                _state.update { it.copy(lockText = value) }
            }
        }
    }

    fun unprotectSheet(password: String?): Boolean {
        // Sends the stored sheet protection with the given password, then re-reads the subject's
        // current value. It returns true only if the sheet is then reported as unprotected.
        sheetProtectionSubject.emitSync(state.value.sheetProtection.copy(password = password))
        updateSheetState()
        return !state.value.isProtectedSheet
    }

    fun unprotectWorkbook(password: String?): Boolean {
        // The workbook follows the same flow, with the password placed in workbookPassword.
        workbookProtectionSubject.emitSync(state.value.workbookProtection.copy(workbookPassword = password))
        updateWorkbookState()
        return !state.value.isProtectedWorkbook
    }
}
