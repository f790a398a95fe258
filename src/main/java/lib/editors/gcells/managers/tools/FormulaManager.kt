/*
 * Loads the formula and description files for one language, keeps them as localized formulas keyed
 * by their function key, and serves searches, groups and recently used formulas from that map.
 * updateFormulaLocale stores the chosen language and reads the files on an IO coroutine. It then
 * sends the raw formula JSON to the editor core as an event. A collector started in init rebuilds
 * the grouped lists from allFormulas whenever the group subject emits, so groups reflect whichever
 * language was loaded at that moment. Inserting a formula calls the JS insert and records its key
 * among at most four recent keys in preferences.
 */
package lib.editors.gcells.managers.tools

import kotlinx.coroutines.flow.filterNotNull
import android.content.Context
import android.util.Log
import app.util.FormulaLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import lib.editors.base.CoreExtBase
import lib.editors.base.cvalue.callJs
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.constants.SEEvents
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.mvp.models.cells.FormulaResult
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import lib.editors.gcells.state.FormulaGroupSubject
import lib.editors.gcells.state.UiFormulaGroup
import org.json.JSONException
import org.json.JSONObject

/**
 * A class manages logic of using formula packages.
 * Hold all formulas of one selected language and provide them for
 * service.
 */
class FormulaManager(
    private val context: Context,
    private val preferenceTool: SpreadSheetsPreferenceTool,
    private val eventComponent: CellActionsComponent,
    private val formulaGroupSubject: FormulaGroupSubject
) {

    /**
     * Hold all formulas of current language
     */
    var allFormulas: Map<String, LocalizedFormula> = mapOf()
        /**
         * Replaced whole on each successful load, and left as it was when either file fails to
         * load.
         */
        private set
    /**
     * Keyed by each group's value, and each list holds the loaded formulas whose keys the group
     * names.
     */
    var groupedFormulas: Map<String, List<LocalizedFormula>> = mutableMapOf()
        private set
    /**
     * Subset of allFormulas for SUM, MIN, MAX and COUNT, recomputed on every load.
     */
    var defaultFormulas: List<LocalizedFormula> = listOf()
        private set

    /**
     * Shared by the group collector and by every locale load, and cancelled in onDestroy.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        coroutineScope.launch {
            formulaGroupSubject.subject.filterNotNull().collect(object : FlowCollector<List<UiFormulaGroup>> {

                override suspend fun emit(value: List<UiFormulaGroup>) {

                    // Uses allFormulas as it stands when the groups arrive. If the groups come
                    // before any language is loaded, every list is empty. A later language change
                    // does not rebuild these lists until the subject emits again.
                    groupedFormulas = value.associate {
                        it.value to filter(allFormulas, it.formulas)
                    }
                }
            })
        }
    }

    /**
     * Keeps the source map's order rather than the order of keys, and drops keys that are absent.
     * For example, keys [SUM, MIN] over a map ordered MIN, SUM give [MIN, SUM].
     */
    private fun filter(source: Map<String, LocalizedFormula>, keys: Iterable<String>) =
        source.entries
            .filter { keys.contains(it.key) }
            .map { item -> item.value }
            .toList()

    private fun readFormulas(lang: String): JSONObject? {
        // Returns null when either file is missing, so both files must load before any state
        // changes.
        val jsonFormulas = FormulaLoader.loadFormulas(context, lang) ?: return null
        val jsonDescription = FormulaLoader.loadDescription(context, lang) ?: return null

        // The LocalFormulaOperands entry is not a formula and is skipped.
        allFormulas = jsonFormulas.keys()
            .asSequence().filterNot { formulaName -> formulaName == "LocalFormulaOperands" }
            .map { formulaName ->

                formulaName to
                        try {
                            jsonFormulas.getString(formulaName).let {
                                // getJSONObject throws JSONException when the formula has no
                                // description entry.
                                LocalizedFormula.from(
                                    name = it,
                                    key = formulaName,
                                    descJson = jsonDescription.getJSONObject(formulaName)
                                )
                            }
                        } catch (ignore: JSONException) {

                            jsonFormulas.getString(formulaName).let {

                                // A formula without a description is still kept, with an empty
                                // description object.
                                LocalizedFormula.from(
                                    key = formulaName,
                                    name = it,
                                    descJson = JSONObject()
                                )
                            }
                        }
            }.associate { it }.also {
                defaultFormulas = filter(it, defaultFormulasKeys)
            }

        return jsonFormulas
    }


    private fun saveRecentFormula(formula: LocalizedFormula) {

        // Works on a copy, so the stored set changes only through the assignment below. A key that
        // is already present is not added again and its position does not change.
        val old = preferenceTool.recentFormulas.toMutableSet()
        val cachedFormula = formula.key
        old.add(cachedFormula)
        // The first element in iteration order is dropped. For example, with A, B, C and D stored,
        // adding E gives five keys, which is more than 4, so A is removed.
        if (old.size > MAX_RECENT)
            old.remove(old.elementAt(0))

        preferenceTool.recentFormulas = old
    }

    companion object {

        // default formulas
        private const val KEY_SUM = "SUM"
        private const val KEY_MAX = "MAX"
        private const val KEY_MIN = "MIN"
        private const val KEY_COUNT = "COUNT"
        private const val MAX_RECENT = 4

        private val defaultFormulasKeys =
            listOf(KEY_SUM, KEY_MIN, KEY_MAX, KEY_COUNT)
    }

    /**
     * Set the formula and description files for a specified [lang]
     */
    fun updateFormulaLocale(lang: String = preferenceTool.formulaLang) {
        // Stored before loading, so later calls without an argument reuse this language.
        preferenceTool.formulaLang = lang
        coroutineScope.launch {
            val formulas = readFormulas(lang)
            eventComponent.sendObjectEvent(
                SEEvents.KTSEEventTypeGetFormulas.value,
                JSONObject().apply {
                    // The formula JSON may be null here when either file failed to load.
                    put("LocalizeData", formulas)
                    put("LocalizeCode", lang)
                }.toString()
            )
        }
    }


    /**
     * Call Asc-js lib to find all available formulas for specified [text] (substring) at specified [place]
     * within [onFound] callback
     */
    fun findFormulas(text: String, place: Int, onFound: (List<LocalizedFormula>) -> Unit) {

        // Empty text returns without calling onFound.
        if (text.isNotEmpty()) {

            // Call arguments are passed to JS as JSON primitives
            val args = arrayOf<Any>(place, text).map<Any, JsonElement> { arg ->
                when (arg) {
                    is String -> JsonPrimitive(arg)
                    is Boolean -> JsonPrimitive(arg)
                    is Number -> JsonPrimitive(arg)
                    else -> throw RuntimeException("${arg::class.simpleName} is not primitive type")
                }
            }.toTypedArray()

            // Arguments are sent in the order place, then text.
            val request = FunctionObject("asc_GetEditableFunctions", args, true)
                .copy(needParse = true)
                .toJson()
            Log.d("FunctionObject", request)
            // Blocks the calling thread until the core returns.
            val response: String? = CoreExtBase.callFunction(request)
            Log.d("FunctionObject", response.toString())

            // A String result is taken as is, any other result type is decoded from JSON
            val result: List<FormulaResult>? = if (List::class.java == String::class.java) {
                response as? List<FormulaResult>
            } else {
                // A null response leaves result null, and onFound is then not called.
                response?.let {
                    FunctionObject.jsonBuilder
                        .decodeFromString<FunctionObject.FunctionObjectResult<List<FormulaResult>>>(it)
                        .result
                }
            }

            result?.map(FormulaResult::name)?.let {
                // Matches the returned names against localized names. The list follows allFormulas
                // order, not the order of the response.
                val foundFormulas = allFormulas.values.filter { formula -> it.contains(formula.name) }
                onFound(foundFormulas)
            }
        }
    }

    /**
     * Find all available formulas beginning with [startsWith] text
     */
    fun findFormulas(startsWith: String) = allFormulas.asSequence()
        .filter { entry -> entry.value.name.startsWith(startsWith, true) }
        .map { filteredEntry -> filteredEntry.value }
        .take(15)
        .toList()


    /**
     * Get all formulas organized into groups
     */
    fun getFormulaGroups(): List<UiFormulaGroup> {

        // Empty until the group subject has emitted a non-null list.
        return formulaGroupSubject.current ?: emptyList()
    }

    /**
     * Recent keys missing from the current language are dropped, and the result follows
     * allFormulas order.
     */
    fun getRecentFormulas() = filter(allFormulas, preferenceTool.recentFormulas)

    /**
     * Call JS method to add formula into the cell
     * and save picked [formula] to the preference storage
     */
    fun insertFormula(formula: LocalizedFormula) {

        eventComponent.sendObjectEvent(1027, true)
        formula.apply {
            // Inserts the localized name, not the key, while the recent list stores the key so
            // that it survives a language change.
            callJs("asc_insertInCell", name, 1, false)
            saveRecentFormula(this)
        }
    }

    fun onDestroy() {
        // After cancellation this manager can neither load a language nor track group changes
        // again.
        coroutineScope.cancel()
    }
}
