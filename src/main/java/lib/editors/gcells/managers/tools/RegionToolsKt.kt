/*
 * These helpers support RegionTools: they turn a JSONObject into plain Kotlin maps, build a flag
 * emoji from a country code, and find the device locale with a country filled in.
 */
@file:JvmName("RegionToolsKt")

package lib.editors.gcells.managers.tools

import android.content.Context
import android.telephony.TelephonyManager
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The conversion recurses, so nested objects become maps and arrays become lists. An array is
 * first rewrapped as an object keyed by index so its elements pass through the same conversion.
 */
internal fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        is JSONArray -> {
            val map = (0 until value.length()).associate { idx -> idx.toString() to value.get(idx) }
            JSONObject(map).toMap().values.toList()
        }
        is JSONObject -> value.toMap()
        JSONObject.NULL -> null
        else            -> value
    }
}

internal fun Locale.getFlagEmoji(): String {
    // Each ASCII capital is shifted into the regional indicator range: "US" gives 0x1F1FA and
    // 0x1F1F8, which render together as one flag. country must have at least two characters.
    val firstLetter = Character.codePointAt(country, 0) - 0x41 + 0x1F1E6
    val secondLetter = Character.codePointAt(country, 1) - 0x41 + 0x1F1E6
    return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
}

fun getCurrentLocale(context: Context): Locale {
    val config = context.resources.configuration
    val sysLocale: Locale = config.locales[0]

    if (sysLocale.country.isEmpty()) {
        // No country in the configured locale: take it from the current mobile network
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simCountryIso = tm.networkCountryIso
        if (simCountryIso != null && simCountryIso.isNotEmpty()) {
            // The network code is uppercased to match the uppercase country codes that
            // getSystemRegion compares.
            return Locale(sysLocale.language, simCountryIso.uppercase(Locale.getDefault()))
        }
        return Locale.getDefault()
    }

    return sysLocale
}
