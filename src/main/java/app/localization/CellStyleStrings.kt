/*
 * Builds a JSON object mapping fixed English cell style names to localized display labels,
 * starting from the base class's strings and adding entries to it. Most values are a single string
 * resource, while bracketed, numbered and tinted variants are assembled by concatenating a
 * resource with literal text.
 */
package app.localization

import android.content.Context
import app.cells.resources.StringIds
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.BaseLocalizedString
import org.json.JSONObject

object CellStyleStrings: BaseLocalizedString() {

    /**
     * Each call rebuilds the object from the given context, so the labels follow that context's
     * current resources.
     */
    override fun getStrings(context: Context): JSONObject {
        // JSONObject.put returns the same object, so the chain adds keys to the base result
        // directly; a key the base already holds gets the new value.
        return super.getStrings(context)
            .put("Accent", context.getString(StringIds.style_accent))
            .put("Normal", context.getString(R.string.style_normal))
            .put("Neutral", context.getString(StringIds.style_neutral))
            .put("Bad", context.getString(StringIds.style_bad))
            .put("Good", context.getString(StringIds.style_good))
            .put("Input", context.getString(StringIds.style_input))
            .put("Output", context.getString(StringIds.style_output))
            .put("Calculation", context.getString(StringIds.style_calculation))
            .put("Check Cell", context.getString(StringIds.style_check_cell))
            .put("Explanatory Text", context.getString(StringIds.style_explanatory_text))
            .put("Note", context.getString(StringIds.style_note))
            .put("Linked Cell", context.getString(StringIds.style_linked_cell))
            .put("Warning Text", context.getString(StringIds.style_warning_text))
            .put("Heading 1", context.getString(StringIds.style_heading_1))
            .put("Heading 2", context.getString(StringIds.style_heading_2))
            .put("Heading 3", context.getString(StringIds.style_heading_3))
            .put("Heading 4", context.getString(StringIds.style_heading_4))
            .put("Title", context.getString(R.string.style_title))
            .put("Total", context.getString(StringIds.style_total))
            .put("Currency", context.getString(StringIds.cells_settings_format_currency))
            .put("Currency [0]", context.getString(StringIds.cells_settings_format_currency) + " [0]")
            .put("Percent", context.getString(StringIds.style_percent))
            .put("Comma", context.getString(StringIds.style_comma))
            .put("Comma [0]", context.getString(StringIds.style_comma) + " [0]")
            .apply {
                // Numbered accent styles and their 20/40/60% tinted variants
                for (i in 1..6) {
                    // The index is appended with no separator, so for i = 3 with an "Accent" label
                    // the key "Accent3" maps to "Accent3".
                    put("Accent$i", context.getString(StringIds.style_accent) + i)
                    // Only the accent label is localized; the "20% - " prefix stays literal, and
                    // the loop adds 24 keys over i = 1..6.
                    put("20% - Accent$i", "20% - " + context.getString(StringIds.style_accent) + i)
                    put("40% - Accent$i", "40% - " + context.getString(StringIds.style_accent) + i)
                    put("60% - Accent$i", "60% - " + context.getString(StringIds.style_accent) + i)
                }
            }
    }
}
