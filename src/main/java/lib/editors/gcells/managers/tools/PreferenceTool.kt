/*
 * Keeps the spreadsheet editor's settings in a private SharedPreferences file named by TAG: find
 * options, formula language, region choice and number separators. Find options are also cached in
 * memory. They are written as JSON on an IO coroutine through AsyncRoutines, and on first read
 * they are loaded from storage, or a new FindOptions is created and saved. The other settings are
 * read from preferences on every call with fixed defaults and written with apply.
 */
package lib.editors.gcells.managers.tools

import android.content.Context
import android.content.SharedPreferences

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import lib.editors.cells.data.FindOptions
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.toolkit.base.managers.utils.AsyncRoutines
import lib.toolkit.base.managers.utils.JsonUtils

class PreferenceTool(context: Context) : EditorsPreferenceTool() {
    private val sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)

    private var asyncRoutines: AsyncRoutines = AsyncRoutines(Dispatchers.IO)

    override fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    private var findOptions: FindOptions? = null

    fun setFindOptions(value: FindOptions) {
        findOptions = value
        // The cache is updated before the background write, so getFindOptions returns the new
        // value even while the blocking commit is still running on the IO dispatcher.
        asyncRoutines.run(run = {
            val json = JsonUtils.objectToJson(value)
            sharedPreferences.edit().putString(KEY_FIND_OPTIONS, json).commit()
        })
    }

    fun getFindOptions(): FindOptions {
        var options = findOptions
        if (options == null) {
            val stringOptions = getSharedPreferences().getString(KEY_FIND_OPTIONS, null)
            try {
                // A missing key yields null, so the `!!` throws and is handled in the catch just
                // like unparsable JSON.
                options = JsonUtils.jsonToObject(stringOptions!!, FindOptions::class.java)
                findOptions = options
            } catch (e: Exception) {
                options = FindOptions()
                // Saving the default means the next cold start reads it from storage instead of
                // rebuilding it.
                setFindOptions(options)
            }
        }
        // Always non-null here, since either the cache, the parsed JSON or the catch branch
        // assigned it.
        return options!!
    }

    /**
     * Runs the cached-or-loaded lookup off the caller's thread, which matters for the first call
     * that must parse JSON; the returned Job lets the caller cancel.
     */
    fun getFindOptions(onResult: (FindOptions) -> Unit): Job {
        return asyncRoutines.run(
            run = { getFindOptions() },
            onResult = { onResult(it) }
        )
    }

    /**
     * When nothing is stored this falls back to the default locale's language code; the elvis
     * covers getString's nullable return type.
     */
    fun getFormulaLang(): String {
        return getSharedPreferences().getString(
            KEY_FORMULA_LANG,
            Locale.getDefault().language
        ) ?: Locale.getDefault().language
    }

    fun setFormulaLang(value: String) {
        getSharedPreferences().edit().putString(KEY_FORMULA_LANG, value).apply()
    }

    fun isSystemRegion(): Boolean {
        return getSharedPreferences().getBoolean(KEY_SYSTEM_REGION, false)
    }

    fun setSystemRegion(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SYSTEM_REGION, value).apply()
    }

    fun getRegion(): Int {
        // Returns 1033 until setRegion stores a value.
        return getSharedPreferences().getInt(KEY_REGION, 1033)
    }

    fun setRegion(value: Int) {
        getSharedPreferences().edit().putInt(KEY_REGION, value).apply()
    }

    fun isUserSeparators(): Boolean {
        return getSharedPreferences().getBoolean(KEY_SPECIAL_SEPARATOR, false)
    }

    fun setUserSeparators(value: Boolean) {
        getSharedPreferences().edit().putBoolean(KEY_SPECIAL_SEPARATOR, value).apply()
    }

    /**
     * The defaults are a comma for decimals and a single space for grouping, used until the user
     * saves their own.
     */
    fun getDecimalSeparator(): String {
        return getSharedPreferences().getString(
            KEY_DECIMAL_SEPARATOR,
            ","
        ) ?: ","
    }

    fun setDecimalSeparator(value: String) {
        getSharedPreferences().edit()
            .putString(KEY_DECIMAL_SEPARATOR, value).apply()
    }

    fun getGroupSeparator(): String {
        return getSharedPreferences().getString(
            KEY_GROUP_SEPARATOR,
            " "
        ) ?: " "
    }

    fun setGroupSeparator(value: String) {
        getSharedPreferences().edit()
            .putString(KEY_GROUP_SEPARATOR, value).apply()
    }

    companion object {
        const val TAG = "SpreadsheetsPreference"

        const val KEY_FIND_OPTIONS = "KEY_FIND_OPTIONS"
        const val KEY_FORMULA_LANG = "formula_lang"

        const val KEY_SYSTEM_REGION = "is_system"
        const val KEY_REGION = "region"

        const val KEY_SPECIAL_SEPARATOR = "special_separator"
        const val KEY_DECIMAL_SEPARATOR = "decimal_separator"
        const val KEY_GROUP_SEPARATOR = "group_separator"
    }
}
