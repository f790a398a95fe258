/*
 * Manages the number format of the selected cell and a user-kept set of custom formats. apply,
 * increaseDecimal and decreaseDecimal forward changes through the actions component. create first
 * converts a local format through a core call, then stores it in preferences and applies it.
 * change and delete edit the stored set directly. Two flows are exposed: the stored set, read from
 * the "custom_formats" preference key, and the current cell's format, mapped from the cell-info
 * subject.
 */
package lib.editors.gcells.mvvm

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import lib.editors.base.CoreExtBase
import lib.editors.base.data.FunctionObject
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.managers.tools.sharedPreferenceFlow
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.managers.tools.SpreadSheetsPreferenceTool
import lib.editors.gcells.state.CellStateSubject
import org.json.JSONObject

class CellFormatViewModel(
    cellInfoSubject: CellStateSubject,
    private val preferenceTool: SpreadSheetsPreferenceTool,
    private val eventComponent: CellActionsComponent
) : ViewModel() {

    /**
     * Converts a locale-specific number format into the core's number format.
     * Returns null if the conversion fails.
     */
    private fun convertFormat(format: String): String? {
        // runCatching turns any failure into null. This covers building the request, the core
        // call, and parsing the reply, for example a reply without a "result" key. A null response
        // also gives null.
        return runCatching {
            val request = FunctionObject(
                "asc_convertNumFormatLocal2NumFormat",
                arrayOf<JsonElement>(JsonPrimitive(format)),
                true
            ).toJson()
            Log.d("FunctionObject", request)
            val response = CoreExtBase.callFunction(request)
            Log.d("FunctionObject", response.toString())
            response?.let { JSONObject(it).getString("result") }
        }.getOrNull()
    }

    fun increaseDecimal() {
        eventComponent.increaseDecimals()
    }

    /**
     * A numFormatType of zero or less leaves the cell's existing type unchanged and sets only the
     * format string. create passes -1, so only the string is set.
     */
    fun apply(numFormatType: Int, format: String) {
        eventComponent.setCellInfo {
            this.numFormat = format
            if (numFormatType > 0) {
                this.numFormatType = numFormatType
            }
        }
    }

    fun decreaseDecimal() {
        eventComponent.decreaseDecimals()
    }

    /**
     * Returns true only when the converted format is already stored, so the caller can treat it as
     * a duplicate. It returns false both after storing and applying, and when conversion fails, in
     * which case nothing is stored.
     */
    fun create(format: String): Boolean {
        val convertedFormat = convertFormat(format)
        if (convertedFormat != null) {
            if (preferenceTool.customFormats.contains(convertedFormat)) {
                return true
            }
            preferenceTool.customFormats = preferenceTool.customFormats + convertedFormat
            apply(-1, convertedFormat)
        }
        return false
    }

    /**
     * Unlike create, both strings are compared and stored as given, with no conversion. If new is
     * already stored, it returns true and nothing changes. Otherwise old is removed and new is
     * added in two separate preference writes.
     */
    fun change(old: String, new: String): Boolean {
        if (preferenceTool.customFormats.contains(new)) {
            return true
        }
        preferenceTool.customFormats = preferenceTool.customFormats - old
        preferenceTool.customFormats = preferenceTool.customFormats + new
        return false
    }

    /**
     * Deleting a format that is not stored leaves the set unchanged.
     */
    fun delete(format: String) {
        preferenceTool.customFormats = preferenceTool.customFormats - format
    }

    val customFormats: Flow<Set<String>> by sharedPreferenceFlow("custom_formats")

    val currentFormat: Flow<String> = NumFormatFlow(cellInfoSubject.subject)

    /**
     * Maps each upstream CellInfo to its numFormat. It emits an empty string when the info or its
     * format is null, so collectors never receive null.
     */
    class NumFormatFlow(private val upstream: Flow<CellInfo?>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(NumFormatCollector(collector))
        }

        class NumFormatCollector(private val collector: FlowCollector<String>) : FlowCollector<CellInfo?> {
            override suspend fun emit(value: CellInfo?) {
                collector.emit(value?.numFormat.orEmpty())
            }
        }
    }

}
