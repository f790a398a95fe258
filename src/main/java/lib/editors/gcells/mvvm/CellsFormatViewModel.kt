/*
 * Manages user-defined number formats kept in preferences and applies a chosen format to the
 * current cell selection. A new format is first converted by a call into the editor core, and only
 * a converted result is stored and applied.
 */
package lib.editors.gcells.mvvm

import android.util.Log

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

import lib.editors.base.CoreExtBase
import lib.editors.base.data.FunctionObject
import lib.editors.gbase.managers.tools.sharedPreferenceFlow
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.managers.tools.CellsPreferenceTool

import org.json.JSONObject

class CellsFormatViewModel(
    private val preferenceTool: CellsPreferenceTool,
    private val eventComponent: EventComponent
) : ViewModel() {

    val customFormats: Flow<Set<String>> by sharedPreferenceFlow("custom_formats")

    /**
     * Returns true only when the converted format is already saved; both a newly stored format and
     * a failed conversion return false.
     */
    fun create(format: String): Boolean {
        convertFormat(format)?.let {
            if (preferenceTool.customFormats.contains(it)) return true

            preferenceTool.customFormats = preferenceTool.customFormats + it
            // Group -1 keeps the cell's current format type, because apply sets the type only for
            // groups above zero.
            apply(-1, it)
        }

        return false
    }

    fun apply(group: Int, format: String) {
        eventComponent.setCellInfo { cellInfo ->
            cellInfo.numFormat = format
            if(group > 0) cellInfo.numFormatType = group
        }
    }

    fun delete(format: String) {
        preferenceTool.customFormats = preferenceTool.customFormats - format
    }

    /**
     * Returns true and changes nothing when the new format already exists, which includes the case
     * where it equals the old one.
     */
    fun change(old: String, new: String): Boolean {
        if(preferenceTool.customFormats.contains(new)) return true

        preferenceTool.customFormats = preferenceTool.customFormats - old
        preferenceTool.customFormats = preferenceTool.customFormats + new

        return false
    }

    private fun convertFormat(format: String): String? {
        try {
            val json = FunctionObject("asc_convertNumFormatLocal2NumFormat", arrayOf<JsonElement>(JsonPrimitive(format)))
                .copy(responseNeed = true)
                .toJson()

            Log.d("FunctionObject", json)

            val result = CoreExtBase.callFunction(json)
            Log.d("FunctionObject", result.toString())
            // Reads the result string from the core's JSON reply; a malformed reply throws, and
            // the catch below turns that into null.
            return result?.let { JSONObject(result).getString("result") }
        } catch (e: Throwable) { }

        return null
    }


}
