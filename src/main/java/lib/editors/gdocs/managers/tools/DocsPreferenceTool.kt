/*
 * Stores docs editor view settings in a private SharedPreferences file named after the class. Each
 * property reads its own key with a fixed default and writes with apply(), so later reads see the
 * new value at once while the disk write is asynchronous. Page margins are stored as a JSON
 * string. Search settings are never stored, and resetDefaults restores only two of the flags.
 */
package lib.editors.gdocs.managers.tools

import android.content.Context
import android.content.SharedPreferences
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.models.types.CDocumentSectionProps
import lib.editors.gbase.mvp.models.EditorsSearchSettings
import lib.editors.gbase.mvp.models.SearchSettings

class DocsPreferenceTool(context: Context) : EditorsPreferenceTool() {

    companion object {
        const val KEY_VIEW_MODE = "view_mode"
        /**
         * Used as the SharedPreferences file name, so renaming the class moves the settings to a
         * new, empty file.
         */
        private val TAG = DocsPreferenceTool::class.java.simpleName
        private const val KEY_FIRST_FORM = "first_form"
        private const val KEY_FORM = "forms"
        private const val KEY_PAGE_MARGINS = "page_margins"
        private const val KEY_NON_PRINTING = "non_printing"
        private const val KEY_WORD_COUNTER = "word_counter"
        private const val KEY_SPELL_CHECK = "spell_check"
    }

    override val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE)

    /**
     * Each read builds a fresh EditorsSearchSettings and writes are dropped, so search options
     * never persist.
     */
    override var searchSettings: SearchSettings
        get() = EditorsSearchSettings()
        set(value) {}

    var mobileView: Boolean
        get() = sharedPreferences.getBoolean(KEY_VIEW_MODE, false)
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_VIEW_MODE, value).apply()
        }

    /**
     * Read as null when the key is absent; setting null stores a null string, which
     * SharedPreferences treats as removing the key.
     */
    var pageMargins: CDocumentSectionProps?
        get() = sharedPreferences.getString(KEY_PAGE_MARGINS, null)
            ?.let { CDocumentSectionProps.fromJson(it) }
        set(value) {
            sharedPreferences.edit()
                .putString(KEY_PAGE_MARGINS, value?.toJson())
                .apply()
        }

    var spellCheck: Boolean
        get() = sharedPreferences.getBoolean(KEY_SPELL_CHECK, false)
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_SPELL_CHECK, value).apply()
        }

    var wordCounter: Boolean
        get() = sharedPreferences.getBoolean(KEY_WORD_COUNTER, false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean(KEY_WORD_COUNTER, value)
                .apply()
        }

    /**
     * Unlike the other flags this defaults to true, so it reads true until something sets it to
     * false.
     */
    var isFirstForm: Boolean
        get() = sharedPreferences.getBoolean(KEY_FIRST_FORM, true)
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_FIRST_FORM, value).apply()
        }

    var isForm: Boolean
        get() = sharedPreferences.getBoolean(KEY_FORM, false)
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_FORM, value).apply()
        }

    /**
     * Read-only; the only writer is showNonPrinting.
     */
    val isNonPrinting: Boolean
        get() = sharedPreferences.getBoolean(KEY_NON_PRINTING, false)

    fun showNonPrinting(isShow: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NON_PRINTING, isShow).apply()
    }

    /**
     * View mode, page margins, spell check, word counter and the first-form flag are left
     * unchanged.
     */
    fun resetDefaults() {
        showNonPrinting(false)
        isForm = false
    }
}
