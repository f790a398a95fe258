/*
 * Keeps the document's review display mode as an observable value that is read from the JS editor
 * API. The view model reads the mode once when it is created. setMode sends the new mode through
 * asc_SetDisplayModeInReview and then reads it back, so the flow holds what the editor reports
 * rather than what was requested.
 */
package lib.editors.gdocs.mvvm

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscDisplayModeInReview
import lib.editors.gdocs.mvp.models.DisplayMode

internal class DocsDisplayModeViewModel : ViewModel() {

    /**
     * Stays null until the first read, and becomes null again whenever the returned value matches
     * no DisplayMode type.
     */
    private val _currentMode = MutableStateFlow<DisplayMode?>(null)
    val currentMode: StateFlow<DisplayMode?> = _currentMode.asStateFlow()

    init {
        updateMode()
    }

    private fun updateMode() {
        val functionName = "asc_GetDisplayModeInReview"
        require(functionName.isNotBlank()) { "Function name cannot be blank" }
        // Converted call arguments (none here) are released once the call is done
        val values = emptyList<CValue>().toTypedArray()
        val result = try {
            Native.callFunctionSync(functionName, *values).use { value ->
                value.fromCValue<c_oAscDisplayModeInReview>()
            }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            values.forEach { it.close() }
        }
        val newMode = DisplayMode.entries.find { it.type == result.value }
        _currentMode.update { newMode }
    }

    fun setMode(mode: DisplayMode) {
        // A DisplayMode whose type has no c_oAscDisplayModeInReview counterpart is ignored:
        // nothing is sent and the flow keeps its value.
        c_oAscDisplayModeInReview.entries.find { it.value == mode.type }?.let {
            callJsSync(JS_SET_DISPLAY_MODE_IN_REVIEW, it)
            updateMode()
        }
    }

    companion object {
        private const val JS_SET_DISPLAY_MODE_IN_REVIEW = "asc_SetDisplayModeInReview"
    }
}
