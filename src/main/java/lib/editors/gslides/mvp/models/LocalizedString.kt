/*
 * Extends the shared editor string table with four slide placeholder labels, each read from this
 * module's string resources for the given context.
 */
package lib.editors.gslides.mvp.models

import android.content.Context

import lib.editors.gbase.mvp.models.BaseLocalizedString
import lib.editors.gslides.R

import org.json.JSONObject

object LocalizedString : BaseLocalizedString() {

    override fun getStrings(context: Context): JSONObject {
        // Adds to the object the base returns, and JSONObject.put replaces any entry already under
        // one of these keys.
        return super.getStrings(context).apply {
            put("Slide title", context.getString(R.string.slide_title))
            put("Slide text", context.getString(R.string.slide_text))
            put("Slide subtitle", context.getString(R.string.slide_subtitle))
            put("Slide number", context.getString(R.string.slide_number))
        }
    }
}
