/*
 * Builds a JSON string of localized UI strings nested under a "translate" key, and subclasses can
 * override getStrings to add entries.
 */
package lib.editors.gbase.mvp.models

import android.content.Context
import lib.editors.gbase.R
import org.json.JSONObject

abstract class BaseLocalizedString {

    fun getLocalizedStrings(context: Context): String {
        val translate = JSONObject()
        translate.put("translate", getStrings(context))
        return translate.toString()
    }

    /**
     * Both title keys resolve to the same string resource.
     */
    open fun getStrings(context: Context): JSONObject {
        return JSONObject()
            .put("Diagram Title", context.getString(R.string.base_diagram_title))
            .put("Chart Title", context.getString(R.string.base_diagram_title))
    }
}
