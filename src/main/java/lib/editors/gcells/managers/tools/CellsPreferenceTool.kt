/*
 * Keeps the spreadsheet editor's settings in a private SharedPreferences file and reads each one
 * back with a fixed default when it was never written. Find options are the one value that is
 * cached: they live in a field, are stored as Gson JSON, and have their write and their async read
 * passed through an AsyncRoutines built on the IO dispatcher. All other settings are read straight
 * from the preferences and written with apply(), so callers see new values at once.
 */
package lib.editors.gcells.managers.tools

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gcells.mvp.models.cells.FindOptions
import lib.toolkit.base.managers.utils.AsyncRoutines

class CellsPreferenceTool(context: Context) : EditorsPreferenceTool() {

    /**
     * Required by EditorsPreferenceTool and assigned once in init, before any getter or setter can
     * run.
     */
    override val sharedPreferences: SharedPreferences
    /**
     * In-memory copy of the find options; null until setFindOptions runs or a stored value is
     * first read.
     */
    private var findOptions: FindOptions? = null
    private var asyncRoutines: AsyncRoutines = AsyncRoutines(Dispatchers.IO)

    init {
        // Same string as TAG in the companion; it names the preferences file, so changing it makes
        // earlier settings unreachable.
        val tag = "SpreadsheetsPreference"
        sharedPreferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE)
    }

    /**
     * The cache is set before the storage work is queued, so getFindOptions returns the new value
     * even while the JSON write is still pending.
     */
    fun setFindOptions(value: FindOptions) {
        findOptions = value
        asyncRoutines.run {
            Gson().toJson(value, object : TypeToken<FindOptions>() {}.type)
                .let { sharedPreferences.edit().putString(KEY_FIND_OPTIONS, it).commit() }
        }
    }

    /**
     * Returns the cache if set; otherwise it parses the stored JSON and caches it. A missing key
     * is turned into an exception on purpose, so "never saved" and "unparseable" both take the
     * fallback path, which also caches the defaults through setFindOptions.
     */
    fun getFindOptions() = findOptions ?: sharedPreferences
        .getString(KEY_FIND_OPTIONS, null)
        .let {
            try {
                Gson().fromJson(it ?: throw IllegalStateException(), FindOptions::class.java)
                    .also { options -> findOptions = options }
            } catch (e: Exception) {
                // Stored value is missing or unreadable: fall back to defaults and persist them
                FindOptions().also { options -> setFindOptions(options) }
            }
        }

    /**
     * Async form: getFindOptions runs inside asyncRoutines, and the resulting options are handed
     * to onResult as its receiver.
     */
    fun getFindOptions(onResult: FindOptions.() -> Unit) = asyncRoutines
        .run({ getFindOptions() }, onResult)

    /**
     * With no stored value the device language is used, e.g. "de" on a German device; the elvis
     * covers the nullable platform return of getString.
     */
    fun getFormulaLang(): String {
        return sharedPreferences.getString(KEY_FORMULA_LANG, Locale.getDefault().language)
            .let { it ?: Locale.getDefault().language }
    }

    fun setFormulaLang(value: String) {
        sharedPreferences.edit().putString(KEY_FORMULA_LANG, value).apply()
    }

    fun isSystemRegion(): Boolean {
        return sharedPreferences.getBoolean(KEY_SYSTEM_REGION, false)
    }

    fun setSystemRegion(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SYSTEM_REGION, value).apply()
    }

    fun getRegion(): Int {
        // Defaults to 1033 when no region has been saved.
        return sharedPreferences.getInt(KEY_REGION, 1033)
    }

    fun setRegion(value: Int) {
        sharedPreferences.edit().putInt(KEY_REGION, value).apply()
    }

    fun isUserSeparators(): Boolean {
        return sharedPreferences.getBoolean(KEY_SPECIAL_SEPARATOR, false)
    }

    fun setUserSeparators(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SPECIAL_SEPARATOR, value).apply()
    }

    fun getDecimalSeparator(): String {
        // Returns "," until the user stores another decimal separator.
        return sharedPreferences.getString(KEY_DECIMAL_SEPARATOR, ",")
            .let { it ?: "," }
    }

    fun setDecimalSeparator(value: String) {
        sharedPreferences.edit().putString(KEY_DECIMAL_SEPARATOR, value).apply()
    }

    fun getGroupSeparator(): String {
        // Returns a single space until the user stores another group separator.
        return sharedPreferences.getString(KEY_GROUP_SEPARATOR, " ")
            .let { it ?: " " }
    }

    fun setGroupSeparator(value: String) {
        sharedPreferences.edit().putString(KEY_GROUP_SEPARATOR, value).apply()
    }

    fun getCustomFormats(): Set<String> {
        // Per the Android contract for getStringSet, the returned set must not be modified; build
        // a new set and pass it to setCustomFormats instead.
        return sharedPreferences.getStringSet(KEY_CUSTOM_CELL_FORMATS, setOf())
            .let { it ?: setOf() }
    }

    fun setCustomFormats(value: Set<String>) {
        sharedPreferences.edit().putStringSet(KEY_CUSTOM_CELL_FORMATS, value).apply()
    }

    fun getRecentFormulas(): Set<String> {
        return sharedPreferences.getStringSet(KEY_RECENT_FORMULAS, setOf())
            .let { it ?: setOf() }
    }

    fun setRecentFormulas(value: Set<String>) {
        sharedPreferences.edit().putStringSet(KEY_RECENT_FORMULAS, value).apply()
    }

    /**
     * Key strings are persisted on the device, so renaming one drops the value already saved under
     * it.
     */
    companion object {
        const val TAG = "SpreadsheetsPreference"
        const val KEY_FIND_OPTIONS = "KEY_FIND_OPTIONS"
        const val KEY_SYSTEM_REGION = "is_system"
        const val KEY_REGION = "region"
        const val KEY_SPECIAL_SEPARATOR = "special_separator"
        const val KEY_DECIMAL_SEPARATOR = "decimal_separator"
        const val KEY_GROUP_SEPARATOR = "group_separator"
        const val KEY_CUSTOM_CELL_FORMATS = "custom_formats"
        const val KEY_FORMULA_LANG = "formula_lang"
        const val KEY_RECENT_FORMULAS = "recent_formulas"
    }
}
