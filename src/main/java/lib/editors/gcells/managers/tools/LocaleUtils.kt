/*
 * JSON-to-map conversion, flag emoji from country codes, and finding a device locale that names a
 * country.
 */
package lib.editors.gcells.managers.tools

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * JSON null becomes null; an array is keyed by index, converted, and must hold exactly one element
 * for single().
 */
fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { when (val value = get(it)) {
    is JSONArray -> JSONObject((0 until value.length()).associate { index -> index.toString() to value.get(index) }).toMap().values.single()
    is JSONObject -> value.toMap()
    JSONObject.NULL -> null
    else -> value
}}

/**
 * Shifts each of the two country letters into the regional indicator range: 'U' gives 0x1F1FA and
 * 'S' gives 0x1F1F8.
 */
fun getFlagEmoji(locale: Locale) =
    String(Character.toChars(locale.country[0].code - 'A'.code + 0x1F1E6)) + String(
        Character.toChars(locale.country[1].code - 'A'.code + 0x1F1E6))


@SuppressLint("MissingPermission")
fun getCurrentLocale(context: Context): Locale =
    context.resources.configuration.locales[0].apply {
        // apply is inline, so these returns exit getCurrentLocale; a locale that has a country is
        // returned as is.
        if (country.isEmpty())
            return run {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso?.let {
                    if (it.isNotEmpty())
                        return Locale(language, it.uppercase(Locale.getDefault()))
                }
                Locale.getDefault() // used for fallback if accessing network locale isn't possible
            }
    }
