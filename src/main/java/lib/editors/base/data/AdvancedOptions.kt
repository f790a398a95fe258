/*
 * Builds a compact JSON string holding a type, encoding and delimiter.
 */
package lib.editors.base.data

import org.json.JSONObject

object AdvancedOptions {
    const val ID_CSV = 0
    const val ID_TXT = 1
    const val ID_DRM = 2

    fun getOptions(type: Int, encoding: Int, delimiter: Int? = 0): String {
        val json = JSONObject()
        json.put("type", type)
        json.put("encoding", encoding)
        // Passing null stores an explicit JSON null key instead of omitting it.
        json.put("delimiter", delimiter ?: JSONObject.NULL)
        return json.toString()
    }
}
