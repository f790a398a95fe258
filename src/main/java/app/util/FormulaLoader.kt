/*
 * Loads per-language formula JSON from the app assets. Each loader parses "formulas/<lang>.json"
 * or "formulas/<lang>_desc.json", and retries with the English file when the asset is missing.
 * Malformed JSON in the first file yields null.
 */
package app.util

import android.content.Context
import java.io.FileNotFoundException
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object FormulaLoader {

    private fun readAssetText(context: Context, path: String): String {
        // Reads the whole asset as UTF-8, and use closes the stream even if reading fails.
        return context.assets.open(path).use { input ->
            String(input.readBytes(), Charsets.UTF_8)
        }
    }

    /** Description JSON for [lang]; falls back to English if missing. */
    fun loadDescription(context: Context, lang: String): JSONObject? {
        return try {
            JSONObject(readAssetText(context, "formulas/${lang}_desc.json"))
        } catch (e: FileNotFoundException) {
            // The fallback sits inside the catch, so a missing or malformed English file throws to
            // the caller instead of returning null.
            JSONObject(readAssetText(context, "formulas/${Locale.ENGLISH.language}_desc.json"))
        } catch (e: JSONException) {
            null
        }
    }

    /** Formula definitions JSON for [lang]; falls back to English if missing. */
    fun loadFormulas(context: Context, lang: String): JSONObject? {
        return try {
            JSONObject(readAssetText(context, "formulas/${lang}.json"))
        } catch (e: FileNotFoundException) {
            JSONObject(readAssetText(context, "formulas/${Locale.ENGLISH.language}.json"))
        } catch (e: JSONException) {
            null
        }
    }
}
