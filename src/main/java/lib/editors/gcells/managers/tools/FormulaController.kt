/*
 * Loads localized formula names and descriptions for a language, then serves lookups, searches,
 * insertion and a recent-formulas list from them. updateFormulaLocale has to run first: until
 * updateFormulas fills formulasJson, formulasDescJson and formulas, lookups yield a
 * LocalizedFormula with null name, title and description, and the local search returns an empty
 * list. Insertion goes through FunctionObject.call and then records the key in preferences. The
 * editor-side search serializes cursor and text into a FunctionObject, passes it to
 * CoreExtBase.callFunction, and maps the decoded results back to local keys.
 */
package lib.editors.gcells.managers.tools

import android.content.Context
import android.util.Log
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import lib.editors.base.CoreExtBase
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.constants.SEEvents
import lib.editors.gbase.di.IEventComponent
import lib.editors.gbase.di.sendObjectEvent
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.mvp.models.cells.FormulaResult
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import lib.toolkit.base.managers.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class FormulaController(
    private val context: Context,
    private val preferenceTool: CellsPreferenceTool,
    private val eventComponent: EventComponent
) {

    private var formulasDescJson: JSONObject? = null
    private var formulasJson: JSONObject? = null

    /**
     * Maps each non-empty formula key to its localized name; it stays null until a formulas JSON
     * has loaded.
     */
    var formulas: Map<String, String>? = null

    fun getCommonFormulas() = arrayOf(
        KEY_SUM,
        KEY_MIN,
        KEY_MAX,
        KEY_COUNT
    ).map { getFormulaByKey(it) }

    /**
     * The defaults read the language and region from preferences, so a call with no arguments
     * reapplies the stored locale.
     */
    fun updateFormulaLocale(
        lang: String = preferenceTool.formulaLang,
        region: Int = preferenceTool.region
    ) {
        updateFormulas(lang)
        FunctionObject.call("asc_setLocale", region)
    }

    /**
     * With nothing loaded, the safe calls give nulls; with JSON loaded, a key missing from it
     * makes getString or getJSONObject throw JSONException.
     */
    fun getFormulaByKey(key: String) = LocalizedFormula(
        name = formulasJson?.getString(key),
        title = formulasDescJson?.getJSONObject(key)?.getString(FORMULA_TITLE),
        description = formulasDescJson?.getJSONObject(key)?.getString(FORMULA_DESCRIPTION),
        key = key
    )

    fun insertFormula(formula: LocalizedFormula) {
        // A formula without a localized name is neither inserted nor saved as recent.
        formula.name?.let { name ->
            FunctionObject.call(
                "asc_insertInCell",
                name,
                FORMULA_INSERT_TYPE
            )

            saveRecentFormula(formula)
        }
    }

    fun findFormulas(
        text: String,
        cursor: Int,
        onFound: (expressions: List<LocalizedFormula>) -> Unit
    ) {
        // The cursor goes first, then the text; each becomes a JsonPrimitive, and any
        // non-primitive value would throw.
        val args = arrayOf<Any>(cursor, text).map<Any, JsonElement> {
            when (it) {
                is String -> JsonPrimitive(it)
                is Boolean -> JsonPrimitive(it)
                is Number -> JsonPrimitive(it)
                else -> throw RuntimeException("${it::class.simpleName} is not primitive type")
            }
        }.toTypedArray()

        val functionObject = FunctionObject(
            "asc_GetEditableFunctions",
            args,
            true
        ).copy(needParse = true).toJson()

        Log.d("FunctionObject", functionObject)

        val json = CoreExtBase.callFunction(functionObject)

        Log.d("FunctionObject", json.toString())

        // A null reply from callFunction becomes an empty list for onFound.
        val result = json?.let {
            FunctionObject.jsonBuilder.decodeFromString(
                FunctionObject.FunctionObjectResult.serializer(ListSerializer(FormulaResult.serializer())),
                it
            ).result
        }

        onFound(result?.mapToLocalized() ?: emptyList())
    }

    /**
     * The prefix is matched case-insensitively against localized names, not keys, and at most 15
     * matches come back, in the map's iteration order.
     */
    fun findFormulas(startsWith: String): List<LocalizedFormula> {
        return formulas?.asSequence()
            ?.filter { it.value.startsWith(startsWith, ignoreCase = true) }
            ?.map { getFormulaByKey(it.key) }
            ?.take(15)
            ?.toList() ?: emptyList()
    }

    fun getRecentFormulas(): List<LocalizedFormula> {
        return preferenceTool.recentFormulas.map { getFormulaByKey(it) }
    }

    private fun saveRecentFormula(formula: LocalizedFormula) {
        formula.key?.let {
            // The set keeps at most four keys by dropping the first one in iteration order. With
            // A, B, C and D stored, adding E gives five entries, so A goes and B, C, D, E remain.
            // Re-adding C leaves the size at four and nothing is removed.
            val set = preferenceTool.recentFormulas.toMutableSet().apply {
                add(it)
                if (size > 4) remove(elementAt(0))
            }
            preferenceTool.recentFormulas = set
        }
    }

    private fun updateFormulas(lang: String) {
        formulasDescJson = JsonUtils.getFormulasDescJson(context, lang)
        val json = JsonUtils.getFormulasJson(context, lang)

        // If no formulas JSON loads, the previous names stay in place, but the description JSON
        // has already been replaced. On success, the raw JSON is also sent to the editor as a
        // get-formulas event.
        if (json != null) {
            formulasJson = json

            formulas = json.keys().asSequence()
                .filter { it.isNotEmpty() }
                .map { it to json.getString(it) }
                .toMap()

            (eventComponent as IEventComponent).sendObjectEvent(
                SEEvents.KTSEEventTypeGetFormulas.value,
                json.toString()
            )
        }
    }

    // Keeps only the letters, digits, dots and underscores
    private fun CharSequence.filter(): String =
        filter { it.isLetterOrDigit() || it == '.' || it == '_' }.toString()

    private fun List<FormulaResult>.mapToLocalized():
            List<LocalizedFormula> {
        return map {
            // Only letters, digits, dots and underscores are compared, so a returned name like
            // "SUM(" matches the localized "SUM".
            val name = it.name.filter()
            // A name with no matching local entry gets an empty key. Any JSONException from the
            // description lookup turns that result into null, and filterNotNull then drops it.
            try {
                val key = formulas?.asSequence()
                    ?.firstOrNull { f -> f.value == name }?.key
                    ?: ""
                val descJson = formulasDescJson?.getJSONObject(key)
                LocalizedFormula(
                    name,
                    descJson?.getString(FORMULA_TITLE),
                    descJson?.getString(FORMULA_DESCRIPTION),
                    key
                )
            } catch (e: JSONException) {
                null
            }
        }.filterNotNull()
    }

    companion object {

        const val KEY_SUM = "SUM"
        const val KEY_MIN = "MIN"
        const val KEY_MAX = "MAX"
        const val KEY_COUNT = "COUNT"

        /**
         * These are the field names used for the title and description inside each entry of the
         * description JSON.
         */
        private const val FORMULA_TITLE = "a"
        private const val FORMULA_DESCRIPTION = "d"
        private const val FORMULA_INSERT_TYPE = 1

    }

}
