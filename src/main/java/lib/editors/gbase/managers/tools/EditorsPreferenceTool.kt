/*
 * Wraps a SharedPreferences supplied by a subclass with typed accessors for editor settings:
 * measure unit, auto-save, AI visibility and onboarding, and collaboration document info stored as
 * Gson JSON. Every setter writes through edit() and apply(), so changes are saved asynchronously
 * and reach any registered change listeners. isCollaboration is true only when documentInfo
 * decodes to a non-null value.
 */
package lib.editors.gbase.managers.tools

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.mvp.models.SearchSettings

abstract class EditorsPreferenceTool {
    companion object {
        const val KEY_MEASURE_UNIT = "measure_unit"
        const val KEY_AUTO_SAVE = "auto_save"
        const val KEY_SHOW_AI = "show_ai"
        const val KEY_SHOW_AI_ONBOARDING = "show_ai_onboarding"
        const val KEY_DOC_INFO = "document_info"
    }

    protected abstract val sharedPreferences: SharedPreferences
    abstract var searchSettings: SearchSettings

    var documentInfo: DocumentInfo?
        get() {
            // A missing key becomes an empty string, for which Gson returns null, so absent and
            // cleared document info both read as null.
            val documentInfoJson = sharedPreferences.getString(KEY_DOC_INFO, null) ?: ""
            return Gson().fromJson(documentInfoJson, DocumentInfo::class.java)
        }
        set(value) = writeDocumentInfo(value)

    fun getMeasureUnit(): MeasureUnit {
        val defaultUnit = MeasureUnit.Cm().type
        // The stored Int is the unit's type value, and MeasureUnit.Cm is the default when nothing
        // has been saved.
        val measureMetric = sharedPreferences.getInt(KEY_MEASURE_UNIT, defaultUnit)
        return MeasureUnit.fromMm(measureMetric)
    }

    var shouldShowAiOnboarding: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOW_AI_ONBOARDING, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(KEY_SHOW_AI_ONBOARDING, value)
            editor.apply()
        }

    var isAutoSaveEnabled: Boolean
        get() = sharedPreferences.getBoolean(KEY_AUTO_SAVE, true)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(KEY_AUTO_SAVE, value)
            editor.apply()
        }

    val isCollaboration: Boolean
        get() = documentInfo != null

    /**
     * Renames the property setter on the JVM, because its default name setShowAi would clash with
     * the setShowAi function below.
     */
    @set:JvmName("putShowAi")
    var isShowAi: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOW_AI, true)
        set(value) = setShowAi(value)

    /**
     * The cast is unchecked because of type erasure, so a stored value of another type fails only
     * where the caller uses it. A missing key gives null.
     */
    fun <T> get(key: String): T? = sharedPreferences.all[key]?.let { it as T? }

    fun registerChangeListener(listener: OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    private fun writeDocumentInfo(value: DocumentInfo?) {
        val editor = sharedPreferences.edit()

        // Null is stored as an empty string rather than by removing the key, and the getter reads
        // that back as null.
        val documentInfoJsonString = if (value != null) {
            Gson().toJson(
                value,
                object : TypeToken<DocumentInfo>() {}.type
            )
        } else {
            ""
        }


        editor.putString(KEY_DOC_INFO, documentInfoJsonString)

        editor.apply()
    }

    fun setMeasureUnit(unit: MeasureUnit) {
        val editor = sharedPreferences.edit()
        editor.putInt(KEY_MEASURE_UNIT, unit.type)
        editor.apply()
    }

    fun setShowAi(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_SHOW_AI, value)
        editor.apply()
    }

    fun unregisterChangeListener(listener: OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
