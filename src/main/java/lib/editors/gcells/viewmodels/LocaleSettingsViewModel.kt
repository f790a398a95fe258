/*
 * Backs a spreadsheet settings screen for formula language, region and number separators, and
 * exposes each as a StateFlow seeded from SpreadSheetsPreferenceTool and the native engine.
 * Setters write preferences, push the locale to the JS engine through asc_setLocale, and then read
 * the separators back from the engine. The view model listens for preference changes from
 * construction until onCleared, and rebuilds the region sample text when the region, separator or
 * system-region keys change.
 */
package lib.editors.gcells.viewmodels

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.fromCValue
import lib.editors.gcells.managers.tools.FormulaLanguages
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.managers.tools.FormulaUi
import lib.editors.gcells.managers.tools.RegionModel
import lib.editors.gcells.managers.tools.RegionProvider
import lib.editors.gcells.managers.tools.SpreadSheetsPreferenceTool
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LocaleSettingsViewModel(
    private val preferenceTool: SpreadSheetsPreferenceTool,
    private val formulaTools: FormulaLanguages,
    private val formulaController: FormulaManager,
    private val regionTools: RegionProvider
) : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val _currentStateFlow = MutableStateFlow(formulaTools.getCurrent(preferenceTool.formulaLang))
    val currentStateFlow: StateFlow<FormulaUi> = _currentStateFlow

    /**
     * Built once from formulaTools.allLang; nothing in this class emits a new list into it.
     */
    val allLangStateFlow: StateFlow<List<FormulaUi>> = MutableStateFlow(formulaTools.allLang.toList())

    private val _regionFollowSystemFlow = MutableStateFlow(preferenceTool.isSystemRegion)
    val regionFollowSystemFlow: StateFlow<Boolean> = _regionFollowSystemFlow

    /**
     * Initialising this calls getRegion and getRegionExample, so the engine must answer
     * asc_getLocale and, when user separators are on, both separator getters while the view model
     * is being constructed.
     */
    private val _regionSampleFlow = MutableStateFlow(getRegionExample(getRegion()))
    val regionSampleFlow: StateFlow<String> = _regionSampleFlow

    private val _specialSeparatorsFlow = MutableStateFlow(preferenceTool.isUserSeparators)
    val specialSeparatorsFlow: StateFlow<Boolean> = _specialSeparatorsFlow

    /**
     * Holds the separators the engine reports, not the stored preference values.
     */
    private val _separatorsFlow = MutableStateFlow(Pair(getDecimalSeparator(), getGroupSeparator()))
    val separatorsFlow = _separatorsFlow

    init {
        // Paired with the unregister call in onCleared, so callbacks stop once the view model is
        // cleared.
        preferenceTool.registerChangeListener(this)
    }

    // Calls a native JS function synchronously and converts its result to T.
    private inline fun <reified T : Any> callFunctionSync(name: String): T {
        if (name.isBlank()) {
            throw IllegalArgumentException("Function name cannot be blank")
        }
        // Holds no arguments, so the finally block has nothing to close.
        val values = ArrayList<CValue>(0).toTypedArray()
        try {
            // use closes the returned CValue once it has been converted to T.
            return Native.callFunctionSync(name, *values).use { it.fromCValue<T>(T::class) }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            // The exception is rethrown after logging, so callers still see the failure.
            throw e
        } finally {
            values.forEach { it.close() }
        }
    }

    private fun getDecimalSeparator(): String =
        callFunctionSync("asc_getDecimalSeparator")

    private fun getGroupSeparator(): String = callFunctionSync("asc_getGroupSeparator")

    private fun getRegionExample(m: RegionModel): String {
        val locale = Locale(m.lang, m.countryName)
        // The sample has three lines: the full date, then the short date with the medium time,
        // then a number and a currency amount.
        val examples = DateFormat.getDateInstance(DateFormat.FULL, locale).format(Date()) + "\n" +
                DateFormat.getDateInstance(DateFormat.SHORT, locale).format(Date()) + " " +
                DateFormat.getTimeInstance(DateFormat.MEDIUM, locale).format(Date()) + "\n"

        val numCustom = NumberFormat.getInstance(locale)
        // Only the first character of each engine separator is applied. For example, with engine
        // values "," and " ", an en-US pattern formats 1234.56 as "1 234,56" rather than
        // "1,234.56".
        if (preferenceTool.isUserSeparators && numCustom is DecimalFormat) {
            val decimalFormatSymbols = numCustom.decimalFormatSymbols
            decimalFormatSymbols.decimalSeparator = getDecimalSeparator()[0]
            decimalFormatSymbols.groupingSeparator = getGroupSeparator()[0]
            numCustom.decimalFormatSymbols = decimalFormatSymbols
        }
        val sampleNumber = 1234.56

        val numberExamples = numCustom.format(sampleNumber) + " "

        // The currency format gets the same override, so its symbols follow the user's separators.
        val currencyCustom = NumberFormat.getCurrencyInstance(locale)
        if (preferenceTool.isUserSeparators && currencyCustom is DecimalFormat) {
            val decimalFormatSymbols = currencyCustom.decimalFormatSymbols
            decimalFormatSymbols.decimalSeparator = getDecimalSeparator()[0]
            decimalFormatSymbols.groupingSeparator = getGroupSeparator()[0]
            currencyCustom.decimalFormatSymbols = decimalFormatSymbols
        }

        val sampleCurrency = 4567.89

        return examples + numberExamples + currencyCustom.format(sampleCurrency)
    }

    private fun setDefaultSeparator() {
        // The defaults are stored first and then sent to the engine with its current locale id,
        // which leaves the region unchanged.
        preferenceTool.decimalSeparator = ","
        preferenceTool.groupSeparator = " "
        callJs("asc_setLocale", getNativeLocale(), ",", " ")
        // The values are read back from the engine, so the flow shows what the engine holds.
        _separatorsFlow.value = Pair(getDecimalSeparator(), getGroupSeparator())
    }

    fun followSystem(enabled: Boolean) {
        // The region is set before the flag is written, so the is_system callback rebuilds the
        // sample from the new region.
        if (enabled) setRegion(regionTools.systemRegion)
        preferenceTool.isSystemRegion = enabled
    }

    /**
     * Matches the engine's numeric locale against regionCode and falls back to the system region
     * when no entry matches.
     */
    fun getRegion(): RegionModel =
        getRegions().find { it.regionCode == getNativeLocale() } ?: regionTools.systemRegion

    fun getRegions(): Array<RegionModel> = regionTools.regions

    override fun onCleared() {
        preferenceTool.unregisterChangeListener(this)
    }

    /**
     * Keys not listed here are ignored. Every branch that rebuilds the sample makes native calls.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when(key) {
            "region", "group_separator", "decimal_separator" -> {
                _regionSampleFlow.value = getRegionExample(getRegion())
            }
            "is_system" -> {
                _regionFollowSystemFlow.value = preferenceTool.isSystemRegion
                _regionSampleFlow.value = getRegionExample(getRegion())
            }
            "formula_lang" -> {
                _currentStateFlow.value = formulaTools.getCurrent(preferenceTool.formulaLang)
            }
            "special_separator" -> {
                _specialSeparatorsFlow.value = preferenceTool.isUserSeparators
                _regionSampleFlow.value = getRegionExample(getRegion())
            }
        }
    }

    fun setLanguage(formula: FormulaUi) {
        // currentStateFlow is not set here. It changes only when the formula_lang preference
        // callback fires.
        formulaController.updateFormulaLocale(formula.lang)
    }

    fun setRegion(region: RegionModel) {
        preferenceTool.region = region.regionCode
        // The stored separators are passed along, so changing the region keeps the user's
        // separators.
        callJs("asc_setLocale", region.regionCode, preferenceTool.decimalSeparator, preferenceTool.groupSeparator)
        // The sample is built from the given region directly, without looking up the engine locale
        // again.
        _regionSampleFlow.value = getRegionExample(region)
    }

    fun setSeparator(value: String, desc: Boolean) {
        if (desc) {
            // desc set to true edits the group separator and false edits the decimal separator. A
            // blank value such as "" is stored as a single space.
            preferenceTool.groupSeparator = if (value.isBlank()) " " else value
        } else {
            preferenceTool.decimalSeparator = if (value.isBlank()) " " else value
        }
        callJs("asc_setLocale", getNativeLocale(), preferenceTool.decimalSeparator, preferenceTool.groupSeparator)
        _separatorsFlow.value = Pair(getDecimalSeparator(), getGroupSeparator())
    }

    fun setSpecialsSeparators(enable: Boolean) {
        preferenceTool.isUserSeparators = enable
        // Enabling keeps the stored separators, while disabling resets them to "," and " ".
        if (!enable) setDefaultSeparator()
    }

    /**
     * The numeric id returned here is what getRegion compares with RegionModel.regionCode.
     */
    private fun getNativeLocale(): Int = callFunctionSync("asc_getLocale")

}
