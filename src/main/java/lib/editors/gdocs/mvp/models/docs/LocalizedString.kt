/*
 * Builds the JSON map from style names to their translated display names, starting from the shared
 * map and adding the document style names to it.
 */
package lib.editors.gdocs.mvp.models.docs

import android.content.Context
import lib.editors.gbase.mvp.models.BaseLocalizedString
import lib.editors.gdocs.R
import org.json.JSONObject

/**
 * A singleton with no state of its own, so every call builds the map afresh from the given
 * context.
 */
object LocalizedString : BaseLocalizedString() {

    /**
     * JSONObject.put returns the same object, so this chain fills the map returned by the base
     * class and returns it. Any key the base map already holds is overwritten by the value put
     * here. The English keys are fixed, and only the values come from resources.
     */
    override fun getStrings(context: Context): JSONObject {
        // Headings 1 to 9 share one format resource that takes the digit as a string argument, so
        // "Heading 3" maps to the style_heading text with "3" filled in.
        return super.getStrings(context)
            .put("Normal", context.getString(lib.editors.gbase.R.string.style_normal))
            .put("No Spacing", context.getString(R.string.style_no_spacing))
            .put("Title", context.getString(lib.editors.gbase.R.string.style_title))
            .put("Subtitle", context.getString(R.string.style_subtitle))
            .put("Quote", context.getString(R.string.style_quote))
            .put("Intense Quote", context.getString(R.string.style_intense_quote))
            .put("List Paragraph", context.getString(R.string.style_list_paragraph))
            .put("Caption", context.getString(R.string.style_caption))
            .put("Emphasis", context.getString(R.string.style_emphasis))
            .put("Book Title", context.getString(R.string.style_book_title))
            .put("Intense Emphasis", context.getString(R.string.style_intent_emphasis))
            .put("Intense Reference", context.getString(R.string.style_intent_reference))
            .put("Subtle Reference", context.getString(R.string.style_subtle_reference))
            .put("Subtle Emphasis", context.getString(R.string.style_subtle_emphasis))
            .put("Strong", context.getString(R.string.style_strong))
            .put("Heading 1", context.getString(R.string.style_heading, "1"))
            .put("Heading 2", context.getString(R.string.style_heading, "2"))
            .put("Heading 3", context.getString(R.string.style_heading, "3"))
            .put("Heading 4", context.getString(R.string.style_heading, "4"))
            .put("Heading 5", context.getString(R.string.style_heading, "5"))
            .put("Heading 6", context.getString(R.string.style_heading, "6"))
            .put("Heading 7", context.getString(R.string.style_heading, "7"))
            .put("Heading 8", context.getString(R.string.style_heading, "8"))
            .put("Heading 9", context.getString(R.string.style_heading, "9"))
    }
}
