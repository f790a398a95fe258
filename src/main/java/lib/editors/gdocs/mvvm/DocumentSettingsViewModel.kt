/*
 * Reads document settings from the editor core and sends changes back to it. Orientation and
 * auto-hyphenation are queried by sending a named FunctionObject as JSON through
 * CoreExtBase.callFunction and decoding a Boolean result. Those two values and the stored
 * non-printing preference seed the state flow when the view model is constructed. Page size comes
 * from TypeSectionSubject emissions matched against the PageFormat list, and the setters forward
 * FunctionObject calls or an object event.
 */
package lib.editors.gdocs.mvvm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import lib.editors.base.CoreExtBase
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.constants.Events
import lib.editors.gbase.di.IEventComponent
import lib.editors.gbase.di.sendObjectEvent
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.rx.TypeSectionSubject
import lib.toolkit.base.managers.utils.round

class DocumentSettingsViewModel(
    private val eventComponent: IEventComponent,
    private val preferenceTool: DocsPreferenceTool,
    private val typeSectionSubject: TypeSectionSubject
) : ViewModel() {

    /**
     * Built at construction, so creating the view model makes two synchronous core calls.
     */
    private val _state = MutableStateFlow(DocumentSettingsState(
        nonPrinting = preferenceTool.isNonPrinting,
        portrait = isPortrait(),
        autoHyphenation = isAutoHyphenation()
    ))

    val state = _state.asStateFlow()

    private fun isPortrait(): Boolean {
        val json = FunctionObject("get_DocumentOrientation", null, true).toJson()
        Log.d("FunctionObject", json)
        val response = CoreExtBase.callFunction(json)
        Log.d("FunctionObject", response.toString())
        // A null response or a null result yields false, while a response that does not decode as
        // a Boolean result makes decodeFromString throw.
        val result = response?.let {
            FunctionObject.jsonBuilder
                .decodeFromString<FunctionObject.FunctionObjectResult<Boolean>>(it)
                .result
        }
        return result == true
    }

    private fun isAutoHyphenation(): Boolean {
        val json = FunctionObject("asc_isAutoHyphenation", null, true).toJson()
        Log.d("FunctionObject", json)
        val response = CoreExtBase.callFunction(json)
        Log.d("FunctionObject", response.toString())
        val result = response?.let {
            FunctionObject.jsonBuilder
                .decodeFromString<FunctionObject.FunctionObjectResult<Boolean>>(it)
                .result
        }
        return result == true
    }

    /**
     * Works on a clone of the format array, so putting the current size into entry 0 when that
     * size matches no listed format leaves the array returned by getPageFormats untouched.
     */
    fun getFormats() = PageFormat
        .getPageFormats()
        .clone()
        .apply {
            // Each call to getCurrentPageFormat builds a new flow whose value stays null until a
            // section has been mapped, and in that case nothing is replaced.
            getCurrentPageFormat().value?.let { currentPageFormat ->
                if (indexOf(currentPageFormat) == -1) {
                    set(0, get(0).copy(
                        width = currentPageFormat.width,
                        height = currentPageFormat.height,
                    ))
                }
            }
        }

    fun getCurrentPageFormat() = typeSectionSubject
        .subject
        .map {
            // A missing section or a missing dimension becomes 0.0 instead of skipping the
            // emission.
            val width = it?.pageWidth?.round(2) ?: 0.0
            val height = it?.pageHeight?.round(2) ?: 0.0
            PageFormat
                .getPageFormats()
                .find {
                    it.equals(
                        (width * 10.0).div(10.0),
                        (height * 10.0).div(10.0),
                    )
                }
                ?: PageFormat
                    .getCustomPageFormat()
                    .copy(width = width, height = height)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setPageFormat(
        width: Double,
        height: Double
    ) {
        // Each dimension goes through round(2) and is then multiplied by 10, so a width of 21.0 is
        // sent as 210.0.
        FunctionObject.call("change_DocSize", arrayOf(
            width.round(2).times(10.0),
            height.round(2).times(10.0)
        ))
    }

    fun setOrientation(portrait: Boolean) {
        FunctionObject.call("change_PageOrient", arrayOf(portrait))
        // Orientation is read back from the core instead of taken from the argument, so the state
        // shows what the core actually applied.
        _state.update {
            it.copy(
                portrait = isPortrait()
            )
        }
    }

    fun showNonPrinting(isShow: Boolean) {
        preferenceTool.showNonPrinting(isShow)
        // The payload is a small JSON object such as {"display":true}.
        sendObjectEvent(
            eventComponent,
            Events.KTEventTypeDoNonprintingDisplay.value,
            """{"display":$isShow}"""
        )
    }

    fun setAutoHyphenation(enable: Boolean) {
        FunctionObject.call("asc_setAutoHyphenation", arrayOf(enable))
    }
}
