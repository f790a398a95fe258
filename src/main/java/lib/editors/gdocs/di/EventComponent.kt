/*
 * Connects document-editor actions to the native script engine: search, replace, section breaks,
 * page orientation, line numbering, column layout and reading the selection. Calls take several
 * routes: synchronous Native.callFunctionSync with arguments converted to CValue, callJs,
 * FunctionObject requests sent as JSON through CoreExtBase.callFunction, and events forwarded to
 * docsEventController. Search and replace both build their options from the current value of
 * searchSubject's settings, so both use the same search flags.
 */
package lib.editors.gdocs.di

import android.graphics.Bitmap
import android.util.Log

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

import lib.editors.base.CoreExtBase
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.docs.events.DocsEventController
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.models.enums.c_oAscSectionApplyType
import lib.editors.gbase.models.types.CSearchSettings
import lib.editors.gbase.models.types.SectionLnNumType
import lib.editors.gbase.mvp.models.EditorsSearchSettings
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gdocs.mvp.models.docs.ColumnOption

class EventComponent(
    private val docsEventController: DocsEventController,
    private val searchSubject: SearchSubject<EditorsSearchSettings>,
    onFocusSubject: OnFocusSubject
) : BaseEventComponent(
    searchSubject,
    onFocusSubject
) {
    /**
     * Combines the subject's current settings with the given text; the subject must already hold a
     * value.
     */
    private fun getSearchSettings(searchValue: String): CSearchSettings {
        return searchSubject.searchSettings.value
            .toCSearchSettings(searchValue)
    }

    // Converts a single argument into a CValue for a synchronous native call
    private fun toCValue(arg: Any?): CValue {
        // A null argument becomes a native null instead of reaching the type checks.
        if (arg == null) {
            return CValue.createNull()
        }
        // Float is widened to Double, so 1.5f is sent as 1.5.
        val value: CValue? = when (arg) {
            is Boolean -> CValue.fromBoolean(arg)
            is Int -> CValue.fromInt(arg)
            is Double -> CValue.fromDouble(arg)
            is Float -> CValue.fromDouble(arg.toDouble())
            is String -> CValue.fromString(arg)
            is Bitmap -> CValue.fromBitmap(arg)
            is List<*> -> convertListToCValue(arg)
            is Enum<*> -> convertEnumToCValue(arg)
            else -> {
                // An @CValueObject annotation takes precedence over the data-class path.
                val annotation = arg::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                if (annotation != null) {
                    convertAnnotatedObjectToCValue(arg)
                } else {
                    // Any other non-data class is rejected with an exception.
                    if (!arg::class.isData) {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    // A data class without the annotation is still converted, but a warning is
                    // logged.
                    Log.w("CVALUE", "Data class " + arg::class.simpleName + " is missing @CValueObject annotation")
                    convertDataClassToCValue(arg)
                }
            }
        }
        // If a converter returns null, a native null is sent instead.
        return value ?: CValue.createNull()
    }

    /**
     * Runs the base search first, then asks the engine for matches. A null search value falls back
     * to searchValueCache.
     */
    override fun search(searchValue: String?, isNext: Boolean) {
        super.search(searchValue, isNext)
        val args = arrayOf<Any?>(
            getSearchSettings(searchValue ?: searchValueCache),
            isNext
        )
        require("asc_findText".isNotBlank()) { "Function name cannot be blank" }
        // The converted arguments are closed in the finally block, whether the call succeeds or
        // fails.
        val values = args.map { toCValue(it) }.toTypedArray()
        val result = try {
            // use closes the returned CValue after it is read as Int.
            Native.callFunctionSync("asc_findText", *values).use { value ->
                fromCValue(value, Int::class)
            } as Int
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            // The error is logged, then rethrown, so the caller still sees it.
            throw e
        } finally {
            values.forEach { it.close() }
        }
        // A result of 0 resets the search result to 0, 0. Other results leave it unchanged here.
        if (result == 0) {
            setSearchResult(0, 0)
        }
    }

    /**
     * Replace always uses searchValueCache, not a newly entered term.
     */
    override fun replace(replaceWith: String, isReplaceAll: Boolean) {
        callJs(
            "asc_replaceText",
            getSearchSettings(searchValueCache),
            replaceWith,
            isReplaceAll
        )
    }

    fun insertPage() {
        sendObjectEvent(Events.KTEventTypeInsertSectionbreak.value, 0)
    }

    /**
     * Events go to the docs controller instead of the base implementation.
     */
    override fun sendEvent(event: InternalEvent) {
        docsEventController.sendEvent(event)
    }

    /**
     * The string is passed through unchanged. The engine's reply, or null, is returned.
     */
    fun getBlocking(event: String): String? = CoreExtBase.callFunction(event)

    fun setDocumentOrientation(portrait: Boolean) {
        FunctionObject.call("change_PageOrient", portrait)
    }

    /**
     * Read again from the controller on every access.
     */
    val colorSchemeIndex: Int
        get() = docsEventController.getColorSchemeIndex()

    // Falls back to default line numbering properties if the native call fails
    fun getLineNumbersProps(): SectionLnNumType {
        // runCatching also catches the rethrown exception, so any failure returns a default
        // SectionLnNumType. The argument array is empty, so the finally loop closes nothing.
        return runCatching {
            require("asc_GetLineNumbersProps".isNotBlank()) { "Function name cannot be blank" }
            val values = emptyList<CValue>().toTypedArray()
            try {
                SectionLnNumType.fromCValue(Native.callFunctionSync("asc_GetLineNumbersProps", *values))
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
                throw e
            } finally {
                values.forEach { it.close() }
            }
        }.getOrElse { SectionLnNumType() }
    }

    fun setLineNumbersProps(props: SectionLnNumType?) {
        // Applies the properties to all sections. A null props is sent as a native null.
        Native.callFunction("asc_SetLineNumbersProps", convertEnumToCValue(c_oAscSectionApplyType.All), props?.cValue ?: CValue.createNull())
    }

    fun getSelectedText(): String? {
        // The request is serialized to JSON. The engine's raw string reply is returned, or null.
        val request = FunctionObject("asc_GetSelectedText", null, true)
        return CoreExtBase.callFunction(Json.encodeToString(FunctionObject.serializer(), request))
    }

    fun getSelectedWord(): String? {
        val request = FunctionObject("asc_GetCurrentWord", null, true)
        return CoreExtBase.callFunction(Json.encodeToString(FunctionObject.serializer(), request))
    }

    fun getColumnSettings(): ColumnOption {
        // The request and the raw reply are both logged at debug level.
        val json = FunctionObject("asc_getNativeSetColumnsSettings", null, true).toJson()
        Log.d("FunctionObject", json)
        val response = CoreExtBase.callFunction(json)
        Log.d("FunctionObject", response.toString())
        var index: Int? = null
        // A null reply leaves index null, and ColumnOption.from receives that null. Otherwise the
        // result field is decoded as Int.
        if (response != null) {
            index = FunctionObject.jsonBuilder.decodeFromString(
                FunctionObject.FunctionObjectResult.serializer(Int.serializer()),
                response
            ).result
        }
        return ColumnOption.from(index)
    }

    fun setColumnSettings(option: ColumnOption) {
        // Sends only the option's value to the engine.
        FunctionObject.call("asc_nativeSetColumnsSettings", option.value)
    }
}
