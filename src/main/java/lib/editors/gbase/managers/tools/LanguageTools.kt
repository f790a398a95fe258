package lib.editors.gbase.managers.tools

import android.content.Context
import org.json.JSONObject

/**
 * The core's document languages, read from the assets' language table: LCID to
 * [tag, English name, native name].
 */
class LanguageTools(private val context: Context) {

    /** Null when the table can't be read. */
    fun readLanguageFile(): Map<Int, Array<String>>? = runCatching {
        val json = JSONObject(context.assets.open(FILE_LANGUAGES).bufferedReader().use { it.readText() })
        json.keys().asSequence().associate { key ->
            val item = json.getJSONArray(key)
            key.toInt() to Array(item.length()) { item.getString(it) }
        }
    }.getOrNull()

    companion object {
        private const val FILE_LANGUAGES = "languages.json"
    }
}
