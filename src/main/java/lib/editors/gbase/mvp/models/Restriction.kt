/*
 * Models the editor's document restriction modes as singleton objects, each carrying a numeric
 * code, and sends a chosen mode to the JavaScript editor through synchronous native calls. apply
 * first reads the global track-revisions flag and acts only when it is off. In that case
 * TrackedChanges switches track revisions on, and every other mode switches them off and then
 * sends its code. applyFillFormRestriction sends the code along with form-role settings built from
 * its arguments.
 */
package lib.editors.gbase.mvp.models

import android.util.Log
import java.io.Serializable
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.types.CRestrictionSettings

sealed class Restriction(val type: Int?) : Serializable {
    object None : Restriction(0)
    object OnlyForms : Restriction(1)
    object OnlyComments : Restriction(2)
    object ReadOnly : Restriction(128)
    /**
     * TrackedChanges has no restriction code, and apply never sends its null type because that
     * branch only toggles track revisions.
     */
    object TrackedChanges : Restriction(null)

    fun apply() {
        if (FUNCTION_IS_TRACK_REVISIONS.isBlank()) {
            throw IllegalArgumentException("Function name cannot be blank")
        }
        /**
         * The query takes no arguments, so this array is empty and the finally block closes
         * nothing.
         */
        val values = arrayOf<CValue>()
        // Synchronous JS call; the returned value and the arguments are always closed
        val isGlobalTrackRevision = try {
            Native.callFunctionSync(FUNCTION_IS_TRACK_REVISIONS, *values).use { value ->
                value.fromCValue(Boolean::class)
            }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            // The failure is logged and rethrown, so apply exits before any setter is called.
            throw e
        } finally {
            values.forEach { it.close() }
        }

        /**
         * When global track revisions are on, apply makes no call at all and the editor's current
         * restriction stays unchanged.
         */
        if (!isGlobalTrackRevision) {
            when (this) {
                is TrackedChanges -> callJsSync(FUNCTION_SET_TRACK_REVISIONS, true)
                else -> {
                    callJsSync(FUNCTION_SET_TRACK_REVISIONS, false)
                    callJsSync(FUNCTION_SET_RESTRICTION, type)
                }
            }
        }
    }

    /**
     * A true canFillRole passes the role name, and a false one passes the no-role flag instead.
     * Either way the call uses this object's type, which is null for TrackedChanges.
     */
    fun applyFillFormRestriction(role: String, canFillRole: Boolean) {
        val restrictionSettings = if (canFillRole) {
            CRestrictionSettings(oFormRole = role)
        } else {
            CRestrictionSettings(oFormNoRole = true)
        }
        callJsSync(FUNCTION_SET_RESTRICTION, type, restrictionSettings)
    }

    companion object {
        private const val FUNCTION_IS_TRACK_REVISIONS = "asc_GetGlobalTrackRevisions"
        private const val FUNCTION_SET_TRACK_REVISIONS = "asc_SetTrackRevisions"
        private const val FUNCTION_SET_RESTRICTION = "asc_setRestriction"
    }
}
