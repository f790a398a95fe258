/*
 * Stores spreadsheet editor preferences in a private SharedPreferences file named by TAG. Find
 * options are saved as Gson JSON, kept in an in-memory cache after the first read or write, and
 * committed on an IO coroutine. Region, formula language, separators, flags and string sets are
 * plain keys that fall back to defaults when unset, written with apply. Search settings are never
 * persisted.
 */
package lib.editors.gcells.managers.tools

import android.content.Context
import android.content.SharedPreferences
import app.localization.CellsSearchSettings
import app.localization.FindOptions
import lib.toolkit.base.managers.utils.AsyncRoutines
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvp.models.SearchSettings
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class SpreadSheetsPreferenceTool(
        context: Context
) : EditorsPreferenceTool() {

    /**
     * Filled by a successful parse or by any assignment, and never cleared, so later reads skip
     * SharedPreferences.
     */
    private var cachedFindOptions: FindOptions? = null

    /**
     * Runs find-options writes, and the reads done by getFindOptions, on the IO dispatcher.
     */
    private val asyncRoutines = AsyncRoutines(Dispatchers.IO)

    /**
     * Captures the FindOptions type for serialization in the setter.
     */
    private class FindOptionsTypeToken : TypeToken<FindOptions>()

    /**
     * Always a fresh default, since the setter keeps nothing.
     */
    // Search settings are not stored for spreadsheets
    override var searchSettings: SearchSettings
        get() = CellsSearchSettings()
        set(value) {}

    /**
     * Built once at construction; the context is not kept.
     */
    override val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(TAG, Context.MODE_PRIVATE)

    var findOptions: FindOptions
        get() {
            // Lookup order is cache, then stored JSON, then a fresh default.
            cachedFindOptions?.also {
                return it
            }
            val string = sharedPreferences.getString(KEY_FIND_OPTIONS, null)
            return try {
                if (string == null) {
                    // A missing key is thrown so that it reaches the same fallback as a parse
                    // failure.
                    throw IllegalStateException()
                }
                Gson().fromJson(string, FindOptions::class.java).also {
                    cachedFindOptions = it
                }
            } catch (e: Exception) {
                // On any failure a default is assigned through the setter, which caches it and
                // schedules a write, so the next read returns it from the cache.
                FindOptions().also {
                    findOptions = it
                }
            }
        }

        set(value) {
            // The cache is set before the write is launched, so a read right after assignment sees
            // the new value even if commit has not finished.
            cachedFindOptions = value
            asyncRoutines.launch(
                    block = { _, _ ->
                        sharedPreferences.edit().putString(
                                KEY_FIND_OPTIONS,
                                Gson().toJson(value, FindOptionsTypeToken().type)
                        ).commit()
                    }
            )
        }

    /**
     * Evaluates findOptions on IO and hands the result to onResult. The first call may parse the
     * stored JSON there.
     */
    fun getFindOptions(onResult: (FindOptions) -> Unit) = asyncRoutines.launch(
            block = { _, _ -> findOptions },
            onResult = onResult
    )

    /**
     * Unlike find options, this and the following setters use apply rather than commit on a
     * coroutine.
     */
    var region: Int
        // 1033 is the en-US locale id
        get() = sharedPreferences.getInt(KEY_REGION, 1033)

        set(value) {
            sharedPreferences.edit()
                    .putInt(KEY_REGION, value)
                    .apply()
        }

    /**
     * When unset, this falls back to the device locale's language code, and the elvis covers a
     * null return.
     */
    var formulaLang: String
        get() = sharedPreferences.getString(KEY_FORMULA_LANG, Locale.getDefault().language)
                ?: Locale.getDefault().language

        set(value) {
            sharedPreferences.edit()
                    .putString(KEY_FORMULA_LANG, value)
                    .apply()
        }

    /**
     * Defaults are a comma here and a space for the group separator.
     */
    var decimalSeparator: String
        get() = sharedPreferences.getString(KEY_DECIMAL_SEPARATOR, ",")
                ?: ","

        set(value) {
            sharedPreferences.edit()
                    .putString(KEY_DECIMAL_SEPARATOR, value)
                    .apply()
        }

    var groupSeparator: String
        get() = sharedPreferences.getString(KEY_GROUP_SEPARATOR, " ")
                ?: " "

        set(value) {
            sharedPreferences.edit()
                    .putString(KEY_GROUP_SEPARATOR, value)
                    .apply()
        }

    var isSystemRegion: Boolean
        get() = sharedPreferences.getBoolean(KEY_SYSTEM_REGION, false)

        set(value) {
            sharedPreferences.edit()
                    .putBoolean(KEY_SYSTEM_REGION, value)
                    .apply()
        }

    var isUserSeparators: Boolean
        get() = sharedPreferences.getBoolean(KEY_SPECIAL_SEPARATOR, false)

        set(value) {
            sharedPreferences.edit()
                    .putBoolean(KEY_SPECIAL_SEPARATOR, value)
                    .apply()
        }

    /**
     * Unset keys give an empty set. Android requires that the returned set not be modified, so
     * callers assign a new set instead.
     */
    var customFormats: Set<String>
        get() = sharedPreferences.getStringSet(KEY_CUSTOM_CELL_FORMATS, setOf())
                ?: setOf()

        set(value) {
            sharedPreferences.edit()
                    .putStringSet(KEY_CUSTOM_CELL_FORMATS, value)
                    .apply()
        }

    var recentFormulas: Set<String>
        get() = sharedPreferences.getStringSet(KEY_RECENT_FORMULAS, setOf())
                ?: setOf()

        set(value) {
            sharedPreferences.edit()
                    .putStringSet(KEY_RECENT_FORMULAS, value)
                    .apply()
        }

    companion object {

        /**
         * Also used as the SharedPreferences file name.
         */
        const val TAG = "SpreadsheetsPreference"

        const val KEY_FIND_OPTIONS = "KEY_FIND_OPTIONS"

        const val KEY_REGION = "region"

        const val KEY_FORMULA_LANG = "formula_lang"

        const val KEY_DECIMAL_SEPARATOR = "decimal_separator"

        const val KEY_GROUP_SEPARATOR = "group_separator"

        /**
         * Stored key names differ from the property names: isSystemRegion uses "is_system" and
         * isUserSeparators uses "special_separator".
         */
        const val KEY_SYSTEM_REGION = "is_system"

        const val KEY_SPECIAL_SEPARATOR = "special_separator"

        const val KEY_CUSTOM_CELL_FORMATS = "custom_formats"

        const val KEY_RECENT_FORMULAS = "recent_formulas"
    }
}
