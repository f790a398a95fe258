/*
 * Keeps the sheet protection state in a flow by querying the JavaScript editor synchronously and
 * emitting CellsSheetProtectionState values. emitSync sends new protection settings to the editor
 * and then reads them back through updateProtection. updateProtection rebuilds the whole state
 * from the sheet protection, the protected flag and the locked-cells check. updateLockedCells
 * refreshes only the locked-cells flag and the selected image's protection, copying the rest of
 * the current state. The read-only properties all read the latest emitted state, and
 * shouldRestoreProtection with onRestoreProtection form a two-step request to reload it.
 */
package lib.editors.gcells.state

import android.graphics.Bitmap
import android.util.Log
import kotlin.reflect.KClass
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.cvalue.toBitmapList
import lib.editors.base.cvalue.toBooleanList
import lib.editors.base.cvalue.toDoubleList
import lib.editors.base.cvalue.toFloatList
import lib.editors.base.cvalue.toIntList
import lib.editors.base.cvalue.toStringList
import lib.editors.gbase.models.enums.c_oAscTypeSelectElement
import lib.editors.gbase.models.types.CSheetProtection
import lib.editors.gbase.models.types.asc_CSelectedObject
import lib.editors.gbase.rx.BaseFlowSubject

class SheetProtectionFlow : BaseFlowSubject<CellsSheetProtectionState>() {

    /**
     * Before any state has been emitted, reads go to a fresh default state, so every flag below
     * reports its default instead of failing.
     */
    private val protectionsState get() = current
        ?: CellsSheetProtectionState()

    val protection get() = protectionsState.sheetProtection

    val isProtectedSheet get() = protectionsState.isProtectedSheet

    val isProtectedEditContent get() = protectionsState.isProtectedEditContent()

    val isProtectedEditObject get() = protectionsState.isProtectedEditObject()

    val isProtectedSelection get() = protectionsState.isProtectedSelection()

    val isProtectedSortFilter get() = protectionsState.isProtectedSortFilter()

    val isProtectedFormat get() = protectionsState.isProtectedFormat()

    val isProtectedFormatAll get() = protectionsState.isProtectedFormatAll()

    val isObject get() = protectionsState.isObject()

    val isShapeLocked get() = protectionsState.isShapeLocked()

    val isShapeTextLocked get() = protectionsState.isShapeTextLocked()

    /**
     * Set by shouldRestoreProtection and cleared only by emitSync; onRestoreProtection reloads
     * only while it is set.
     */
    private var shouldRestoreProtection = false

    @Suppress("UNCHECKED_CAST")
    private fun checkLockedObjects(): ObjectProtection {
        val value = callJsSync("getGraphicObjectProps")
        // Primitive element types have dedicated converters, everything else is read item by item
        val elementClass: KClass<*> = asc_CSelectedObject::class
        // The array value from the editor is closed in finally, whether or not the conversion
        // succeeds.
        val objects = try {
            when (elementClass) {
                Int::class -> value.toIntList() as List<asc_CSelectedObject>
                Double::class -> value.toDoubleList() as List<asc_CSelectedObject>
                Float::class -> value.toFloatList() as List<asc_CSelectedObject>
                Boolean::class -> value.toBooleanList() as List<asc_CSelectedObject>
                String::class -> value.toStringList() as List<asc_CSelectedObject>
                Bitmap::class -> value.toBitmapList() as List<asc_CSelectedObject>
                else -> {
                    // A non-array result fails here with IllegalArgumentException; otherwise each
                    // element is converted and closed by use before the next one is read.
                    require(value.isArray()) { "Expected array value for object list" }
                    val count = value.count()
                    val list = ArrayList<Any?>(count)
                    for (index in 0 until count) {
                        list.add(value.getAt(index).use { it.fromCValue(asc_CSelectedObject::class) })
                    }
                    list as List<asc_CSelectedObject>
                }
            }
        } finally {
            value.close()
        }

        val selectedObject = objects.firstOrNull {
            it.type == c_oAscTypeSelectElement.Image
        }

        val image = selectedObject?.image ?: return ObjectProtection.NOT_OBJECT

        image.apply {
            // Locked with lock-text true or null gives FULLY_PROTECTED; for example, locked=true
            // with lockText=null lands here.
            if (protectionLocked && protectionLockText != false) {
                return ObjectProtection.FULLY_PROTECTED
            }

            // Unlocked with lock-text false or null gives UNPROTECTED.
            if (!protectionLocked && protectionLockText != true) {
                return ObjectProtection.UNPROTECTED
            }

            // Reaching here with lockText true means protectionLocked is false, so only the text
            // is protected.
            if (protectionLockText == true) {
                return ObjectProtection.PROTECT_TEXT
            }
        }

        // The only case left is protectionLocked=true with protectionLockText=false.
        return ObjectProtection.PROTECT_SHAPE
    }

    /**
     * Clears any pending restore request and applies the settings in the editor. It then reads
     * them back, so the emitted state reflects what the editor reports rather than the argument
     * itself.
     */
    fun emitSync(value: CSheetProtection) {
        shouldRestoreProtection = false
        callJsSync("asc_setProtectedSheet", value)
        updateProtection()
    }

    /**
     * Does nothing unless shouldRestoreProtection was called. The flag is not cleared here, so
     * later calls keep reloading until emitSync runs.
     */
    fun onRestoreProtection() {
        if (!shouldRestoreProtection) {
            return
        }
        updateProtection()
    }

    fun shouldRestoreProtection() {
        shouldRestoreProtection = true
    }

    /**
     * Runs three synchronous queries in turn. A failure in any of them is logged and rethrown, so
     * no state is emitted and the previous one stays current.
     */
    private fun updateProtection() {
        require("asc_getProtectedSheet".isNotBlank()) { "Function name cannot be blank" }
        val protectionArgs = emptyArray<CValue>()
        val sheetProtection = try {
            Native.callFunctionSync("asc_getProtectedSheet", *protectionArgs)
                .use { it.fromCValue<CSheetProtection>(CSheetProtection::class) }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            protectionArgs.forEach { it.close() }
        }

        require("asc_isProtectedSheet".isNotBlank()) { "Function name cannot be blank" }
        val protectedSheetArgs = emptyArray<CValue>()
        val protectedSheet = try {
            Native.callFunctionSync("asc_isProtectedSheet", *protectedSheetArgs)
                .use { it.fromCValue<Boolean>(Boolean::class) }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            protectedSheetArgs.forEach { it.close() }
        }

        require("asc_checkLockedCells".isNotBlank()) { "Function name cannot be blank" }
        val lockedCellsArgs = emptyArray<CValue>()
        val lockedCells = try {
            Native.callFunctionSync("asc_checkLockedCells", *lockedCellsArgs)
                .use { it.fromCValue<Boolean>(Boolean::class) }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            lockedCellsArgs.forEach { it.close() }
        }

        // A new state replaces the current one, so objectProtected and other fields not passed here take
        // the constructor defaults.
        emit(
            CellsSheetProtectionState(
                isProtectedSheet = protectedSheet,
                hasLockedCells = lockedCells,
                sheetProtection = sheetProtection,
            )
        )
    }

    /**
     * Re-runs only the locked-cells check and the image classification. It then derives the new
     * state from the current one with copy, so the sheet protection and the protected flag are
     * kept.
     */
    fun updateLockedCells() {
        require("asc_checkLockedCells".isNotBlank()) { "Function name cannot be blank" }
        val lockedCellsArgs = emptyArray<CValue>()
        val lockedCells = try {
            Native.callFunctionSync("asc_checkLockedCells", *lockedCellsArgs)
                .use { it.fromCValue<Boolean>(Boolean::class) }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            lockedCellsArgs.forEach { it.close() }
        }
        val objLock = checkLockedObjects()
        update {
            it.copy(
                hasLockedCells = lockedCells,
                objectProtected = objLock,
            )
        }
    }
}
