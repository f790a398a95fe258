/*
 * Keeps slide editor preferences in a private SharedPreferences file named after this class. Spell
 * check and the aspect ratio id are stored there. Search settings are not stored: each read
 * returns new defaults and each write is dropped.
 */
package lib.editors.gslides.managers.tools

import android.content.Context
import android.content.SharedPreferences
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvp.models.EditorsSearchSettings
import lib.editors.gbase.mvp.models.SearchSettings

class SlidePreferenceTool(context: Context) : EditorsPreferenceTool() {

    companion object {
        private val TAG = SlidePreferenceTool::class.java.simpleName

        private const val KEY_SPELL_CHECK = "spell_check"

        private const val KEY_ASPECT_RATIO = "KEY_ASPECT_RATIO"
    }

    /**
     * The file name is TAG, the class's simple name, so it stays separate from other editors'
     * preference files.
     */
    override val sharedPreferences: SharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)

    /**
     * Each read builds a new EditorsSearchSettings, so changes made to the returned object are not
     * kept.
     */
    override var searchSettings: SearchSettings
        get() = EditorsSearchSettings()
        set(_) {}
    var spellCheck: Boolean
        get() = sharedPreferences.getBoolean(KEY_SPELL_CHECK, false)
        set(value) {
            // apply() updates memory at once and writes to disk in the background.
            sharedPreferences.edit().putBoolean(KEY_SPELL_CHECK, value).apply()
        }
    var slideAspectRatio: Int
        // 14 is the default aspect ratio id
        get() = sharedPreferences.getInt(KEY_ASPECT_RATIO, 14)
        set(value) {
            sharedPreferences.edit().putInt(KEY_ASPECT_RATIO, value).apply()
        }
}
