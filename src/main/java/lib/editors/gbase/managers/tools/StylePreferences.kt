/*
 * Stores editor style data in one private SharedPreferences file named after the class. Colour
 * schemes, custom colours and the cell, layout, paragraph and table style images are written as
 * Gson JSON arrays and read back through the shared private get helper, which parses each array
 * element separately. Texture stretching is kept as a plain int, and theme colours as a raw string
 * decoded with kotlinx.serialization. Most array getters hand parsing to JobRunner.execute with
 * the caller's block as the result callback, while custom colours and theme colours are parsed and
 * delivered directly on the calling thread.
 */
package lib.editors.gbase.managers.tools

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jobs.JobRunner
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.StyleImage
import lib.editors.gbase.mvp.models.ColorInt
import lib.editors.gbase.mvp.models.ThemeColor
import org.json.JSONArray

class StylePreferences(context: Context) {

    private val job = JobRunner()
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private var pref : SharedPreferences = context.getSharedPreferences(TAG, 0)

    companion object {

        val TAG: String = StylePreferences::class.java.simpleName

        const val KEY_COLOR_SCHEMES = "KEY_COLOR_SCHEMES"
        const val KEY_CUSTOMER_COLORS = "KEY_CUSTOMER_COLORS"
        const val KEY_TEXTURE_STRETCHING = "KEY_TEXTURE_STRETCHING"

        const val KEY_STYLE_PARAGRAPH = "KEY_STYLE_PARAGRAPH"
        const val KEY_STYLE_TABLES = "KEY_STYLE_TABLES"
        const val KEY_STYLE_CELLS = "KEY_STYLE_CELLS"
        const val KEY_STYLE_LAYOUTS = "KEY_STYLE_LAYOUT"

        const val KEY_THEME_COLORS = "KEY_THEME_COLORS"
    }

    // color scheme ---------------------------------------------------------------------

    fun setColorSchemes(colorSchemes: Array<SColorScheme>) {
        // The element type written here must match the class that getColorSchemes passes to get.
        pref.edit().putString(KEY_COLOR_SCHEMES, Gson().toJson(colorSchemes, object : TypeToken<Array<SColorScheme>>() {}.type)).apply()
    }

    // customer color ---------------------------------------------------------------------

    fun setCustomerColors(color: Int) {
        // The stored list is the result of merging the new colour into what was saved before, not
        // just the single colour.
        pref.edit().putString(KEY_CUSTOMER_COLORS, Gson().toJson(addNewCustomColor(color), object : TypeToken<MutableList<ColorInt>>() {}.type)).apply()
    }

    // Puts the color first and keeps at most 9 entries
    private fun addNewCustomColor(color: Int): MutableList<ColorInt> {
        // With nothing stored, getString yields an empty string and JSONArray throws, so the first
        // call falls back to the placeholder list and also saves it.
        val colors = try {
            get(KEY_CUSTOMER_COLORS, ColorInt::class.java)
        } catch (e: Exception) {
            getEmptyCustomColors()
        }.toMutableList()
        // A colour already present leaves the list and its order unchanged. Example: from nine -3
        // placeholders, adding 5 gives ten entries, and dropping the last leaves 5 followed by
        // eight placeholders.
        if (!colors.contains(ColorInt(color))) {
            colors.add(0, ColorInt(color))
            if (colors.size > 9) {
                colors.removeLast()
            }
        }
        return colors
    }

    /**
     * Builds nine ColorInt(-3) entries (0..8) and persists them, so later reads of the key parse
     * instead of throwing.
     */
    private fun getEmptyCustomColors(): Array<ColorInt> {
        val array = mutableListOf<ColorInt>()
        (0..8).forEach { _ ->
            array.add(ColorInt(-3))
        }
        pref.edit().putString(KEY_CUSTOMER_COLORS, Gson().toJson(array, object : TypeToken<MutableList<ColorInt>>() {}.type)).apply()
        return array.toTypedArray()
    }

    // style cells ---------------------------------------------------------------------

    fun setStyleCells(styleCells: Array<StyleImage>) {
        pref.edit().putString(KEY_STYLE_CELLS, Gson().toJson(styleCells, object : TypeToken<Array<StyleImage>>() {}.type)).apply()
    }

    // style layouts -------------------------------------------------------------------

    fun setStyleLayouts(styleLayouts: Array<StyleImage>) {
        pref.edit().putString(KEY_STYLE_LAYOUTS, Gson().toJson(styleLayouts, object : TypeToken<Array<StyleImage>>() {}.type)).apply()
    }

    // style paragraph -----------------------------------------------------------------

    fun setStyleParagraph(styleParagraph: Array<StyleImage>) {
        pref.edit().putString(KEY_STYLE_PARAGRAPH, Gson().toJson(styleParagraph, object : TypeToken<Array<StyleImage>>() {}.type)).apply()
    }

    // style tables ---------------------------------------------------------------------

    fun setStyleTables(styleTables: Array<StyleImage>) {
        pref.edit().putString(KEY_STYLE_TABLES, Gson().toJson(styleTables, object : TypeToken<Array<StyleImage>>() {}.type)).apply()
    }

    // texture -----------------------------------------------------------------------------

    fun setTextureStretching(value: Int) {
        pref.edit().putInt(KEY_TEXTURE_STRETCHING, value).apply()
    }

//    getters ______________________________________________________________________________________________________________________________________________________________________

    fun getColorSchemes(block: (Array<SColorScheme>) -> Unit) {
        // Parsing runs inside job.execute, and block receives the parsed array as that job's
        // result.
        job.execute(
            { get(KEY_COLOR_SCHEMES, SColorScheme::class.java) }, { block(it) }
        )
    }

    /**
     * Runs on the caller's thread; any parse failure, including no saved data, replaces the stored
     * value with placeholders before block is called.
     */
    fun getCustomerColors(block: (Array<ColorInt>) -> Unit) {
        try {
            block(get(KEY_CUSTOMER_COLORS, ColorInt::class.java))
        } catch (e: Exception) {
            block(getEmptyCustomColors())
        }
    }

    fun getTextureStretching(): Int {
        // Returns 2 until setTextureStretching has been called.
        return pref.getInt(KEY_TEXTURE_STRETCHING, 2)
    }

    fun getStyleCells(block: (Array<StyleImage>) -> Unit) {
        job.execute(
            { get(KEY_STYLE_CELLS, StyleImage::class.java) }, { block(it) }
        )
    }

    fun getStyleLayouts(block: (Array<StyleImage>) -> Unit) {
        job.execute(
            { get(KEY_STYLE_LAYOUTS, StyleImage::class.java) }, { block(it) }
        )
    }

    fun getStyleParagraph(block: (Array<StyleImage>) -> Unit) {
        job.execute(
            { get(KEY_STYLE_PARAGRAPH, StyleImage::class.java) }, { block(it) }
        )
    }

    fun getStyleTables(block: (Array<StyleImage>) -> Unit) {
        job.execute(
            { get(KEY_STYLE_TABLES, StyleImage::class.java) }, { block(it) }
        )
    }

    // Reads a JSON array stored under the key and maps each element with Gson
    private inline fun <reified T> get(key: String, clazz: Class<T>) : Array<T> {
        // A missing key yields an empty string, which JSONArray rejects with an exception that the
        // caller must handle.
        val array = JSONArray(pref.getString(key, ""))
        // Every element must be a JSON object, since getJSONObject throws otherwise; each one is
        // turned back into text and parsed by Gson into clazz.
        return Array(array.length()) { Gson().fromJson(array.getJSONObject(it).toString(), clazz) }
    }

    // theme -----------------------------------------------------------------------------------------

    fun setThemeColors(themeColors: String) {
        // The string is stored without checks; it is decoded only when the theme colours are read.
        pref.edit().putString(KEY_THEME_COLORS, themeColors).apply()
    }

    fun getThemeColors(block: (ThemeColor?) -> Unit) {
        val json = pref.getString(KEY_THEME_COLORS, "")
        // An absent or empty value passes null to block without decoding, while malformed JSON
        // throws from decodeFromString.
        block(json?.takeIf { it.isNotEmpty() }?.let { Json.decodeFromString<ThemeColor?>(it) })
    }

    /**
     * Works the same way as the callback variant but returns the decoded value.
     */
    fun getThemeColors() : ThemeColor? {
        val json = pref.getString(KEY_THEME_COLORS, "")
        return json?.takeIf { it.isNotEmpty() }?.let { Json.decodeFromString<ThemeColor?>(it) }
    }
}
