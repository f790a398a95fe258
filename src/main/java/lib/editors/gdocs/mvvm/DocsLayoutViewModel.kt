/*
 * Exposes the page layout settings of a document editor to the UI: orientation, column layout,
 * automatic hyphenation and page size. The initial state comes from synchronous native calls made
 * while the view model is constructed. Each setter first sends the change to the native side, the
 * event component or the measure subject, then updates the state flow where it applies. The page
 * format is derived from the section subject and matched against the preset formats.
 */
package lib.editors.gdocs.mvvm

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.NumberUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.reflect.full.findAnnotation
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.data.FunctionObject
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.mvp.models.docs.ColumnOption
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.rx.TypeSectionSubject

class DocsLayoutViewModel(
    private val typeSectionSubject: TypeSectionSubject,
    private val measureSubject: MeasureSubject,
    private val eventComponent: EventComponent
) : ViewModel() {

    /**
     * Building the initial state makes three blocking native calls, so any failing call propagates
     * out of the constructor.
     */
    private val _state = MutableStateFlow(LayoutState(
        portrait = isPortrait(),
        columnOption = getColumnOption(),
        autoHyphenation = isAutoHyphenation()
    ))
    internal val state = _state.asStateFlow()

    private fun getColumnOption(): ColumnOption =
        ColumnOption.from(callNativeSync<Int>("asc_getNativeSetColumnsSettings"))

    private fun isAutoHyphenation(): Boolean = callNativeSync<Boolean>("asc_isAutoHyphenation")

    private fun isPortrait(): Boolean = callNativeSync<Boolean>("get_DocumentOrientation")

    /**
     * A null section gives a width and height of 0.0. When no preset matches, the result is the
     * custom format carrying the rounded size. For example, 21.0049 by 29.7012 becomes 21.0 by
     * 29.7 before presets are compared. The flow holds null until the first mapped value arrives.
     */
    val currentPageFormat = typeSectionSubject.subject.map {
        val w = if (it != null) NumberUtils.round(it.pageWidth, 2) else 0.0
        val h = if (it != null) NumberUtils.round(it.pageHeight, 2) else 0.0

        PageFormat.pageFormats.find { f ->
            f.equals(w * 10 / 10, h * 10 / 10)
        } ?: PageFormat.customPageFormat.copy(
            width = w,
            height = h
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Works on a cloned array, so the shared presets stay unchanged. If the current format is not
     * among the presets, the first entry takes over its width and height.
     */
    fun getFormats() = PageFormat.pageFormats.clone().apply {
        val currentFormat = currentPageFormat.value

        if (indexOf(currentFormat) == -1 && currentFormat != null) {
            this[0] = this[0].copy(
                width = currentFormat.width,
                height = currentFormat.height
            )
        }
    }

    fun setAutoHyphenation(enable: Boolean) {
        FunctionObject.call("asc_setAutoHyphenation", enable)
        // Hyphenation is read back from the native side rather than taken from the enable
        // argument, so the state shows what the editor actually holds.
        _state.update { it.copy(autoHyphenation = isAutoHyphenation()) }
    }

    fun setColumnOption(column: ColumnOption) {
        eventComponent.setColumnSettings(column)
        // Unlike orientation and hyphenation, the column option is stored as passed and is not
        // read back.
        _state.update { it.copy(columnOption = column) }
    }

    fun setMeasureUnit(unit: MeasureUnit) {
        measureSubject.emit(unit)
    }

    fun setOrientation(portrait: Boolean) {
        eventComponent.setDocumentOrientation(portrait)
        // Orientation is read back after the event so the state matches the document.
        _state.update { it.copy(portrait = isPortrait()) }
    }

    /**
     * Sizes are rounded to two decimals, the same precision currentPageFormat uses when it
     * matches presets.
     */
    fun setPageFormat(width: Double, height: Double) {
        FunctionObject.call(
            "change_DocSize",
            NumberUtils.round(width, 2),
            NumberUtils.round(height, 2)
        )
    }
}

/**
 * Calls a JavaScript function synchronously and converts its result to [T].
 * The argument values are always closed afterwards.
 */
private inline fun <reified T : Any> callNativeSync(function: String, vararg args: Any?): T {
    require(!function.isBlank()) { "Function name cannot be blank" }
    // Arguments are converted before the try block, so a conversion failure is neither logged here
    // nor followed by closing the values.
    val values = args.map { toCValue(it) }.toTypedArray()
    try {
        // The result value is closed by use after conversion. A result of an unexpected type fails
        // the cast and is logged and rethrown like any other error.
        return Native.callFunctionSync(function, *values).use { fromCValue(it, T::class) } as T
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
        throw e
    } finally {
        values.forEach { it.close() }
    }
}

/**
 * Checks run in a fixed order: null, then primitives, then bitmaps, lists and enums. Any other
 * object must carry the annotation or be a data class. A Float is widened to a double.
 */
private fun toCValue(arg: Any?): CValue {
    if (arg == null) return CValue.createNull()
    return when (arg) {
        is Boolean -> CValue.fromBoolean(arg)
        is Int -> CValue.fromInt(arg)
        is Double -> CValue.fromDouble(arg)
        is Float -> CValue.fromDouble(arg.toDouble())
        is String -> CValue.fromString(arg)
        is Bitmap -> CValue.fromBitmap(arg)
        is List<*> -> convertListToCValue(arg)
        is Enum<*> -> convertEnumToCValue(arg)
        else -> {
            val kClass = arg::class
            if (kClass.findAnnotation<CValueObject>() != null) {
                convertAnnotatedObjectToCValue(arg)
            } else {
                // Classes that are neither annotated nor data classes fail here with an
                // IllegalArgumentException.
                require(kClass.isData) {
                    "Class must be annotated with @CValueObject or be a supported primitive type"
                }
                Log.w("CVALUE", "Data class ${kClass.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(arg)
            }
        }
    } ?: CValue.createNull()
}
