/*
 * Builds the JSON map from English cell-style names to text in the device language, on top of the
 * base strings. Each key is an English name, and its value is read from string resources through
 * the given Context. The "[0]" variants and the numbered accent styles are built by joining
 * translated words with fixed suffixes.
 */
package lib.editors.gcells.mvp.models.cells

import android.content.Context

import lib.editors.gbase.mvp.models.BaseLocalizedString
import lib.editors.gcells.R

import org.json.JSONObject

object LocalizedString : BaseLocalizedString() {

    /**
     * Returns one JSONObject that holds the base entries plus the cell-style names added here.
     */
    override fun getStrings(context: Context): JSONObject {
        // JSONObject.put returns the same object, so the chain adds to the base map, and a key
        // already in it gets the new value.
        val strings = super.getStrings(context)
            .put("Accent", context.getString(R.string.style_accent))
            .put("Normal", context.getString(lib.editors.gbase.R.string.style_normal))
            .put("Neutral", context.getString(R.string.style_neutral))
            .put("Bad", context.getString(R.string.style_bad))
            .put("Good", context.getString(R.string.style_good))
            .put("Input", context.getString(R.string.style_input))
            .put("Output", context.getString(R.string.style_output))
            .put("Calculation", context.getString(R.string.style_calculation))
            .put("Check Cell", context.getString(R.string.style_check_cell))
            .put("Explanatory Text", context.getString(R.string.style_explanatory_text))
            .put("Note", context.getString(R.string.style_note))
            .put("Linked Cell", context.getString(R.string.style_linked_cell))
            .put("Warning Text", context.getString(R.string.style_warning_text))
            .put("Heading 1", context.getString(R.string.style_heading_1))
            .put("Heading 2", context.getString(R.string.style_heading_2))
            .put("Heading 3", context.getString(R.string.style_heading_3))
            .put("Heading 4", context.getString(R.string.style_heading_4))
            .put("Title", context.getString(lib.editors.gbase.R.string.style_title))
            .put("Total", context.getString(R.string.style_total))
            .put("Currency", context.getString(R.string.cells_settings_format_currency))
            .put("Currency [0]", context.getString(R.string.cells_settings_format_currency) + " [0]")
            .put("Percent", context.getString(R.string.style_percent))
            .put("Comma", context.getString(R.string.style_comma))
            .put("Comma [0]", context.getString(R.string.style_comma) + " [0]")

        // Adds four keys for each accent from 1 to 6, 24 in all. For i = 2: "Accent2" maps to the
        // accent word plus "2", and "20% - Accent2" maps to "20% - " plus the accent word plus
        // "2".
        for (i in 1..6) {
            strings.put("Accent$i", context.getString(R.string.style_accent) + i)
            strings.put("20% - Accent$i", "20% - " + context.getString(R.string.style_accent) + i)
            strings.put("40% - Accent$i", "40% - " + context.getString(R.string.style_accent) + i)
            strings.put("60% - Accent$i", "60% - " + context.getString(R.string.style_accent) + i)
        }
        // All of these keys are in the map this returns, including the looped accent entries.
        return strings
    }
}
