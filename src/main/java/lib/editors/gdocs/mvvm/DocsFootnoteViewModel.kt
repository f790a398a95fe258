/*
 * Bridges footnote and endnote commands and settings between the UI and the JS document API. Add,
 * remove and convert are fire-and-forget calls. Footnote and endnote properties are held in two
 * state flows that are filled by synchronous reads when the view model is constructed. Each setter
 * sends the new properties and then re-reads them, so its flow holds the editor's resulting state.
 * The numbering lists and the getNum helpers map between string resources and the numeric format
 * and restart codes.
 */
package lib.editors.gdocs.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.data.constants.FootnoteRestart
import lib.editors.gbase.models.enums.c_oAscNumberingFormat
import lib.editors.gbase.models.types.CAscFootnotePr
import lib.editors.gdocs.R

internal class DocsFootnoteViewModel : ViewModel() {

    /**
     * Calls the editor synchronously during construction, so both flows hold real values before
     * any collector subscribes.
     */
    private val _footnotePropertyFlow = MutableStateFlow(get_footnoteProperty())
    val footnotePropertyFlow: StateFlow<CAscFootnotePr> = _footnotePropertyFlow

    private val _endnotePropertyFlow = MutableStateFlow(get_endnoteProperty())
    val endnotePropertyFlow: StateFlow<CAscFootnotePr> = _endnotePropertyFlow

    fun addEndnote() {
        callJs(JS_API_ADD_ENDNOTE)
    }

    fun addFootnote() {
        callJs(JS_API_ADD_FOOTNOTE)
    }

    /**
     * The two flags are always opposites, so one call targets only footnotes (isEndnote false
     * gives true, false) or only endnotes (isEndnote true gives false, true).
     */
    fun clearFootnote(isEndnote: Boolean) {
        callJs(JS_API_REMOVE_FOOTNOTE, !isEndnote, isEndnote)
    }

    fun convertFootnote(isEndnote: Boolean = false, isSwap: Boolean = false) {
        // With isSwap set, all three flags are true and isEndnote is ignored; otherwise, for
        // example, isEndnote = true sends (true, false, true).
        val params = if (isSwap)
            arrayOf(true, true, true) else arrayOf(true, !isEndnote, isEndnote)

        callJs(JS_API_CONVERT_FOOTNOTE_TYPE, *params)
    }

    /**
     * Each item pairs a label resource with the numeric code of its c_oAscNumberingFormat entry.
     */
    val numFormatItems by lazy { arrayOf(
        NumberingItem(R.string.docs_footnote_format_decimal, c_oAscNumberingFormat.Decimal.value),
        NumberingItem(R.string.docs_footnote_format_low_letter, c_oAscNumberingFormat.LowerLetter.value),
        NumberingItem(R.string.docs_footnote_format_up_letter, c_oAscNumberingFormat.UpperLetter.value),
        NumberingItem(R.string.docs_footnote_format_low_roman, c_oAscNumberingFormat.LowerRoman.value),
        NumberingItem(R.string.docs_footnote_format_up_roman, c_oAscNumberingFormat.UpperRoman.value),
    ) }

    /**
     * Returns a string resource for the current format of the chosen note type, falling back to
     * the decimal label for any format outside the five listed.
     */
    fun getNumFormat(isEndnote: Boolean = false) : Int {
        return when ((if (isEndnote) endnotePropertyFlow.value else footnotePropertyFlow.value).numFormat) {
            c_oAscNumberingFormat.Decimal -> R.string.docs_footnote_format_decimal
            c_oAscNumberingFormat.UpperRoman -> R.string.docs_footnote_format_up_roman
            c_oAscNumberingFormat.LowerRoman -> R.string.docs_footnote_format_low_roman
            c_oAscNumberingFormat.UpperLetter -> R.string.docs_footnote_format_up_letter
            c_oAscNumberingFormat.LowerLetter -> R.string.docs_footnote_format_low_letter
            else -> R.string.docs_footnote_format_decimal
        }
    }

    val numRestartItems by lazy { arrayOf(
        NumberingItem(R.string.docs_footnote_numbering_continuous, FootnoteRestart.Continuous.value),
        NumberingItem(R.string.docs_footnote_numbering_section, FootnoteRestart.EachSect.value),
        NumberingItem(R.string.docs_footnote_numbering_page, FootnoteRestart.EachPage.value),
    ) }

    /**
     * Compares the raw restart number with the FootnoteRestart values; any other number shows the
     * continuous label.
     */
    fun getNumRestart(isEndnote: Boolean = false) : Int {
        return when ((if (isEndnote) endnotePropertyFlow.value else footnotePropertyFlow.value).numRestart) {
            FootnoteRestart.Continuous.value -> R.string.docs_footnote_numbering_continuous
            FootnoteRestart.EachSect.value -> R.string.docs_footnote_numbering_section
            FootnoteRestart.EachPage.value -> R.string.docs_footnote_numbering_page
            else -> R.string.docs_footnote_numbering_continuous
        }
    }

    fun setEndnoteProperty(property: CAscFootnotePr) {
        viewModelScope.launch {
            // The result of the set call is closed at once and its value is unused; the flow is
            // refreshed only after the call returns, from a fresh read rather than from the
            // argument.
            Native.callFunctionSync(JS_API_SET_ENDNOTE_PROPS, property.cValue, CValue.fromBoolean(true)).close()
            _endnotePropertyFlow.update { get_endnoteProperty() }
        }
    }

    fun setFootnoteProperty(property: CAscFootnotePr) {
        viewModelScope.launch {
            Native.callFunctionSync(JS_API_SET_FOOTNOTE_PROPS, property.cValue, CValue.fromBoolean(true)).close()
            _footnotePropertyFlow.update { get_footnoteProperty() }
        }
    }

    /**
     * Shared by construction and setEndnoteProperty, so the flow always holds what the editor
     * returns.
     */
    private fun get_endnoteProperty() : CAscFootnotePr {
        return CAscFootnotePr.fromCValue(callJsSync(JS_API_GET_ENDNOTE_PROPS))
    }

    private fun get_footnoteProperty() : CAscFootnotePr {
        return CAscFootnotePr.fromCValue(callJsSync(JS_API_GET_FOOTNOTE_PROPS))
    }

    companion object {
        private const val JS_API_ADD_FOOTNOTE = "asc_AddFootnote"
        private const val JS_API_ADD_ENDNOTE = "asc_AddEndnote"
        private const val JS_API_REMOVE_FOOTNOTE = "asc_RemoveAllFootnotes"
        private const val JS_API_CONVERT_FOOTNOTE_TYPE = "asc_ConvertFootnoteType"

        // Endnote
        private const val JS_API_GET_ENDNOTE_PROPS = "asc_GetEndnoteProps"
        private const val JS_API_SET_ENDNOTE_PROPS = "asc_SetEndnoteProps"

        // Footnote
        private const val JS_API_GET_FOOTNOTE_PROPS = "asc_GetFootnoteProps"
        private const val JS_API_SET_FOOTNOTE_PROPS = "asc_SetFootnoteProps"
    }
}
