/*
 * ViewModel for a spreadsheet settings screen covering formula language, region and number
 * separators. Its StateFlows start from CellsPreferenceTool values and from synchronous queries to
 * the JS engine. User choices are written to preferences and pushed to the engine through
 * FormulaController and callJs. The object registers itself as a preference listener on
 * construction and unregisters in onCleared, and between those two calls the listener refreshes
 * the flows for the keys it handles. The region sample shows a date, a time, a number and a
 * currency amount formatted for the region's locale.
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

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.fromCValue
import lib.editors.gcells.managers.tools.CellsPreferenceTool
import lib.editors.gcells.managers.tools.FormulaController
import lib.editors.gcells.managers.tools.FormulaTools
import lib.editors.gcells.managers.tools.FormulaUi
import lib.editors.gcells.managers.tools.RegionModel
import lib.editors.gcells.managers.tools.RegionTools

class SettingsRegionViewModel constructor(
    private val preferenceTool: CellsPreferenceTool,
    private val formulaTools: FormulaTools,
    private val formulaController: FormulaController,
    private val regionTools: RegionTools) : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val _currentStateFlow = MutableStateFlow(formulaTools.getCurrent(preferenceTool.formulaLang))
    val currentStateFlow: StateFlow<FormulaUi> = _currentStateFlow
    val allLangStateFlow: StateFlow<Array<FormulaUi>> = MutableStateFlow(formulaTools.allLang)

    private val _regionFollowSystemFlow = MutableStateFlow(preferenceTool.isSystemRegion())
    val regionFollowSystemFlow : StateFlow<Boolean> = _regionFollowSystemFlow

    /**
     * Built during construction, so getRegion and getRegionExample already query the JS engine
     * before the init block registers the listener.
     */
    private val _regionSampleFlow = MutableStateFlow(getRegionExample(getRegion()))
    val regionSampleFlow: StateFlow<String> = _regionSampleFlow

    private val _specialSeparatorsFlow = MutableStateFlow(preferenceTool.isUserSeparators())
    val specialSeparatorsFlow : StateFlow<Boolean> = _specialSeparatorsFlow

    private val _separatorsFlow = MutableStateFlow(Pair(getDecimalSeparator(),getGroupSeparator()))
    val separatorsFlow : MutableStateFlow<Pair<String, String>> = _separatorsFlow

    init {
        preferenceTool.registerChangeListener(this)
    }

    override fun onCleared() {
        preferenceTool.unregisterChangeListener(this)
    }

    fun getRegions(): Array<RegionModel> = regionTools.regions

    private fun getRegionCode(): Int = callJsSync<Int>("asc_getLocale")

    private fun getDecimalSeparator(): String = callJsSync<String>("asc_getDecimalSeparator")

    private fun getGroupSeparator(): String = callJsSync<String>("asc_getGroupSeparator")

    // Calls a JS function synchronously and converts its result to T, closing the returned value.
    private inline fun <reified T : Any> callJsSync(function: String): T {
        require(function.isNotBlank()) { "Function name cannot be blank" }
        val values = ArrayList<CValue>(0).toTypedArray()
        try {
            // use closes the returned CValue after conversion. Any exception, including a failed
            // cast to T, is logged and rethrown to the caller.
            return Native.callFunctionSync(function, *values).use { value ->
                fromCValue(value, T::class)
            } as T
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            // The argument array is always empty here, so this loop closes nothing. It still runs
            // whether the call succeeds or fails.
            values.forEach { it.close() }
        }
    }

    fun setLanguage(formula: FormulaUi) {
        // The preference write comes first; currentStateFlow is refreshed by the listener when
        // "formula_lang" is reported.
        preferenceTool.formulaLang = formula.lang
        formulaController.updateFormulaLocale(formula.lang)
    }

    fun followSystem(isFollow: Boolean) {
        // Turning follow-system on first switches to the system region. Turning it off keeps
        // whatever region is active.
        if (isFollow) setRegion(regionTools.systemRegion)
        preferenceTool.setSystemRegion(isFollow)
    }

    fun setRegion(region: RegionModel) {
        preferenceTool.setRegion(region.regionCode)
        formulaController.updateFormulaLocale(region = region.regionCode)
        // Updated directly, so the sample changes even if no "region" change is reported to the
        // listener.
        _regionSampleFlow.value = getRegionExample(region)
    }

    fun getRegion() : RegionModel {
        // The region code is read from the engine on each call. If no listed region matches it,
        // the system region is returned.
        return getRegions().firstOrNull { it.regionCode == getRegionCode() }?: regionTools.systemRegion
    }

    fun setSpecialsSeparators(isEnable: Boolean) {
        preferenceTool.setUserSeparators(isEnable)
       // Disabling custom separators resets them to "," for decimal and " " for grouping, in both
       // the preferences and the engine.
       if (!isEnable) setDefaultSeparator()
    }

    fun setSeparator(value: String, isGroup: Boolean) {
        // A blank entry is stored as a single space; for example, an empty group separator becomes
        // " ".
        if (isGroup) preferenceTool.groupSeparator = value.ifBlank { " " } else preferenceTool.decimalSeparator = value.ifBlank { " " }
        // Both separators are sent with the engine's current region code. The flow below is then
        // read back from the engine rather than taken from the input.
        callJs("asc_setLocale", getRegionCode(), preferenceTool.decimalSeparator, preferenceTool.groupSeparator)
        _separatorsFlow.value = Pair(getDecimalSeparator(), getGroupSeparator())
    }

    private fun setDefaultSeparator() {
        preferenceTool.decimalSeparator = ","
        preferenceTool.groupSeparator = " "
        callJs("asc_setLocale", getRegionCode(), ",", " ")
        _separatorsFlow.value = Pair(getDecimalSeparator(), getGroupSeparator())
    }

    private fun getRegionExample(region: RegionModel): String {
        val locale = Locale(region.lang, region.countryName)

        val dateInstance = DateFormat.getDateInstance(DateFormat.FULL, locale)
        val date = dateInstance.format(Date())
        val shortDateInstance = DateFormat.getDateInstance(DateFormat.SHORT, locale)
        val shortDate = shortDateInstance.format(Date())
        val timeInstance = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale)
        val time = timeInstance.format(Date())
        val builder = StringBuilder(date).append('\n').append(shortDate).append(" ").append(time).append('\n')

        val instance = NumberFormat.getInstance(locale)
        if (preferenceTool.isUserSeparators() && instance is DecimalFormat) {
            val dfs = instance.decimalFormatSymbols
            // Only the first character of each engine separator is used, because
            // DecimalFormatSymbols holds single chars.
            dfs.decimalSeparator = getDecimalSeparator()[0]
            dfs.groupingSeparator = getGroupSeparator()[0]
            instance.decimalFormatSymbols = dfs
        }
        // Worked example: with a US locale and no override, 1234.56 formats as "1,234.56". With
        // custom separators "," and " " it formats as "1 234,56".
        builder.append(instance.format(1234.56)).append(" ")

        val currencyInstance = NumberFormat.getCurrencyInstance(locale)
        if (preferenceTool.isUserSeparators() && currencyInstance is DecimalFormat) {
            val dfs = currencyInstance.decimalFormatSymbols
            dfs.decimalSeparator = getDecimalSeparator()[0]
            dfs.groupingSeparator = getGroupSeparator()[0]
            currencyInstance.decimalFormatSymbols = dfs
        }
        // The same separator override is applied to the currency format, so 4567.89 follows the
        // same pattern with the locale's currency symbol.
        builder.append(currencyInstance.format(4567.89))

        return builder.toString()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
       // Separator keys only rebuild the sample. separatorsFlow is updated by setSeparator()
       // and setDefaultSeparator() instead.
       when (key) {
           "is_system" -> {
               // Both flows are refreshed, because changing follow-system can also change which
               // region is active.
               _regionFollowSystemFlow.value = preferenceTool.isSystemRegion()
               _regionSampleFlow.value = getRegionExample(getRegion())
           }
           "region" -> {
               _regionSampleFlow.value = getRegionExample(getRegion())
           }
           "formula_lang" -> {
               _currentStateFlow.value = formulaTools.getCurrent(preferenceTool.formulaLang)
           }
           "special_separator" -> {
               // The sample is rebuilt because getRegionExample applies the engine separators only
               // while custom separators are enabled.
               _specialSeparatorsFlow.value = preferenceTool.isUserSeparators()
               _regionSampleFlow.value = getRegionExample(getRegion())
           }
           "group_separator","decimal_separator" -> {
               _regionSampleFlow.value = getRegionExample(getRegion())
           }
       }
    }
}
