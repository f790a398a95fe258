/*
 * Routes slide-editor events and text search/replace to the editor core. Search and replace build
 * CSearchSettings from the search subject's current settings plus a pattern, then call core
 * functions by name. search converts its arguments to CValue itself, calls the core synchronously
 * and resets the search result when the call returns zero. sendEvent hands image events to
 * sendImageEvent, which may re-tag them as shape events when the stack reports a shape; other
 * events go straight to the slide event controller.
 */
package app.weldetix

import android.graphics.Bitmap
import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.models.types.CSearchSettings
import lib.editors.gbase.mvp.models.EditorsSearchSettings
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.slides.events.SlideEventController

class SlideEventComponent(
        private val slideEventController: SlideEventController,
        private val stackSubject: StackSubject,
        private val searchSubject: SearchSubject<EditorsSearchSettings>,
        onFocusSubject: OnFocusSubject
) : BaseEventComponent(searchSubject, onFocusSubject) {

    /**
     * Read from the controller on each access; nothing is cached here.
     */
    val colorSchemeIndex: Int
        get() = slideEventController.getColorSchemeIndex()

    val isPlay: Boolean
        get() = slideEventController.isPlay

    /**
     * Replace uses searchValueCache, not a new pattern, so it acts on the text of the last search.
     */
    override fun replace(replaceWith: String, findNext: Boolean) {
        callJs("asc_replaceText", getSearchSettings(this.searchValueCache), replaceWith, findNext)
    }

    /**
     * Settings are read at call time, so a change to them applies to the next search or replace.
     */
    private fun  getSearchSettings(pattern: String): CSearchSettings {
        return (searchSubject.searchSettings.value).toCSearchSettings(pattern)
    }

    override fun search(pattern: String?, searchForward: Boolean) {
        // The cache is read only after the base call returns, so a null pattern takes whatever
        // value the cache holds at that point.
        super.search(pattern, searchForward)
        val searchPattern: String = if (pattern == null) { this.searchValueCache } else { pattern }
        val params: Array<Any?> = arrayOf(this.getSearchSettings(searchPattern), searchForward)
        val functionName = "asc_findText"
        if (functionName.isBlank()) {
            throw IllegalArgumentException("Function name cannot be blank")
        }
        // Convert every argument to its native CValue form
        val values: Array<CValue> = params.map { param ->
            if (param == null) {
                CValue.createNull()
            } else {
                // Float is widened to Double, lists and enums use their own converters, and any
                // other type must carry CValueObject or be a data class.
                when (param) {
                    is Boolean -> CValue.fromBoolean(param)
                    is Int -> CValue.fromInt(param)
                    is Double -> CValue.fromDouble(param)
                    is Float -> CValue.fromDouble(param.toDouble())
                    is String -> CValue.fromString(param)
                    is Bitmap -> CValue.fromBitmap(param)
                    is List<*> -> convertListToCValue(param)
                    is Enum<*> -> convertEnumToCValue(param)
                    else -> {
                        // The annotation is looked up by Kotlin reflection on the runtime class of
                        // the argument.
                        val annotation = param::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                        if (annotation != null) {
                            convertAnnotatedObjectToCValue(param)
                        } else {
                            if (!param::class.isData) {
                                throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                            }
                            // Data classes are still converted, but a warning is logged first.
                            Log.w("CVALUE", "Data class " + param::class.simpleName + " is missing @CValueObject annotation")
                            convertDataClassToCValue(param)
                        }
                    }
                } ?: CValue.createNull()
            }
        }.toTypedArray()
        val result: Int = try {
            // The call blocks until the core returns; the returned CValue is converted to Int and
            // closed by use.
            val value = Native.callFunctionSync(functionName, *values)
            value.use { fromCValue(it, Int::class) } as Int
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            // Argument values are closed whether the call returns or throws.
            values.forEach { it.close() }
        }
        // A zero return sets the search result to 0 and 0; any other value leaves the result
        // untouched here.
        if (result == 0) { setSearchResult(0,0) }
    }

    override fun sendEvent(event: InternalEvent) {
        // Only the image event type is diverted; all other types reach the controller unchanged.
        when (event.type) {
            Events.KTEventTypeImage.value -> this.sendImageEvent(event)
            else -> this.slideEventController.sendEvent(event)
        }
    }

    private fun sendImageEvent(event: InternalEvent) {
        // Unless the stack reports a shape and the event carries an object, it goes to the core as it is.
        if (!this.stackSubject.isShape() || event !is InternalEvent.ObjectEvent) return slideEventController.sendEvent(event)

        // With a shape selected, an ImageProperty keeps the image type if setOriginalSize or
        // insertImage is set. For example, an ImageProperty with both fields null is sent as
        // KTEventTypeShape.
        when (val eventObject = event.obj) {
            is ImageProperty -> {
                when ((eventObject.setOriginalSize != null)) {
                    true -> {
                        this.slideEventController.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeImage.value, event.obj))
                    }
                    else -> {
                        when (eventObject.insertImage != null) {
                            true -> {
                                this.slideEventController.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeImage.value, event.obj))
                            }
                            else -> {
                                this.slideEventController.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeShape.value, event.obj))
                            }
                        }
                    }
                }
            }
            else -> {
                // Any object that is not an ImageProperty is sent as a shape event.
                this.slideEventController.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeShape.value, event.obj))
            }
        }
    }

    override fun setShapeArrange(type: Int) {
        // The arrange type is sent as the payload of a change-level event, through sendEvent and
        // therefore through the same routing as other events.
        sendEvent(InternalEvent.ObjectEvent(PEEvents.KTPEEventTypeChangeLevel.value, type))
    }

}
