/*
 * Queues InternalEvent values through a shared flow and handles them in a single collector that
 * starts at construction and runs on the main dispatcher. The collector routes each event by its
 * kind to onEvent, onObjectEvent or onArgumentsEvent. These map internal and Events type codes to
 * CoreExtBase calls and hand results back through the event's optional block. Codes that onEvent
 * and onObjectEvent do not match fall through to callEvent, while onArgumentsEvent ignores them.
 * The coroutine scope is the shared state: once dispose cancels it, sendEvent no longer delivers
 * anything.
 */
package lib.editors.base.events

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import lib.editors.base.CoreExtBase
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.SearchReplaceText
import lib.editors.base.data.Shape
import lib.editors.base.data.constants.Events

@Suppress("KotlinJniMissingFunction")
open class BaseEventsController {

    companion object {
        /**
         * No handler in this class has a branch for the VIEW codes, so they reach only the else
         * forwarding in onEvent or onObjectEvent.
         */
        const val VIEW_SHOW_BINDER = 10001
        const val VIEW_EDIT_CHART_DATA = 10002

        /**
         * INTERNAL_SET_ASSETS and INTERNAL_CLEAR_SEARCH have no branch here, so they are forwarded
         * to CoreExtBase.callEvent like any other unmatched code.
         */
        internal const val INTERNAL_DESTROY = 1001
        internal const val INTERNAL_SET_ASSETS = 1002
        internal const val INTERNAL_SET_CACHE = 1003
        internal const val INTERNAL_SET_TRANSLATION = 1005
        internal const val INTERNAL_SAVE_TO_FILE = 1006
        internal const val INTERNAL_SAVE_TO_PDF = 1007
        internal const val INTERNAL_IS_EDIT_MODE = 1008
        internal const val INTERNAL_SET_EDIT_MODE = 1009
        internal const val INTERNAL_SET_DPI = 1010
        internal const val INTERNAL_KEY_EVENT = 1011
        internal const val INTERNAL_SET_SEARCH_SELECT = 1012
        internal const val INTERNAL_INSERT_TEXT = 1013
        internal const val INTERNAL_INIT_CHART_DATA = 1014
        internal const val INTERNAL_SET_MATCH_CASE = 1015
        internal const val INTERNAL_IS_SEARCH_SELECT = 1016
        internal const val INTERNAL_IS_MATCH_CASE = 1017
        internal const val INTERNAL_CLEAR_SEARCH = 1004
    }

    /**
     * Keeps subscribe from starting a second collector, which would handle every event twice.
     */
    private var isCollecting = false
    /**
     * Both the handlers and the CoreExtBase calls they make run on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Replay of 1 keeps the latest event in the buffer, so it is replayed to a collector that
     * starts after the event was emitted.
     */
    private val _eventFlow = MutableSharedFlow<InternalEvent>(1)

    init {
        subscribe()
    }

    /**
     * The raw result is cast to Number before toInt, so a null or non-numeric result fails the
     * cast.
     */
    fun getColorSchemeIndex(): Int {
        return (CoreExtBase.callEvent(Events.KTEventTypeGetColorSchemes.value, null) as Number).toInt()
    }

    /**
     * Returns at once; the event is emitted later from a new coroutine and handled asynchronously
     * by the collector.
     */
    open fun sendEvent(event: InternalEvent) {
        coroutineScope.launch() {
            _eventFlow.emit(event)
        }
    }

    /**
     * Runs synchronously on the caller's thread, and block receives the raw result even when it is
     * null.
     */
    open fun callEvent(type: Int, obj: Any? = null, block: ((Any?) -> Unit)? = null) {
        val value = CoreExtBase.callEvent(type, obj)
        block?.invoke(value)
    }

    /**
     * Cancelling stops the collector and any pending emits; the scope cannot be restarted.
     */
    fun dispose() {
        coroutineScope.cancel()
    }

    /**
     * Called only from init.
     */
    private fun subscribe() {
        if (!isCollecting) {
            isCollecting = true
            coroutineScope.launch {
                // Dispatches each emitted event to its handler by kind
                _eventFlow.collect { event ->
                    when (event) {
                        is InternalEvent.Event -> onEvent(event)
                        is InternalEvent.ObjectEvent -> onObjectEvent(event)
                        is InternalEvent.ArgumentsEvent -> onArgumentsEvent(event)
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    protected open fun onObjectEvent(event: InternalEvent.ObjectEvent) {
        when (event.type) {
            INTERNAL_SET_CACHE -> {
                // Each object branch casts obj to the type it needs, so an object of the wrong
                // type throws ClassCastException.
                CoreExtBase.setCachePath(event.obj as String)
            }

            INTERNAL_SET_TRANSLATION -> {
                val translations = event.obj as String
                CoreExtBase.setTranslations(translations)
            }

            INTERNAL_SET_EDIT_MODE -> {
                val edit = event.obj as Boolean
                CoreExtBase.setEditMode(edit)
            }

            INTERNAL_INSERT_TEXT -> {
                val text = event.obj as String
                CoreExtBase.insertText(text)
            }

            INTERNAL_INIT_CHART_DATA -> {
                val value = event.obj as String
                CoreExtBase.initChartData(value)
            }

            INTERNAL_SAVE_TO_FILE -> {
                val path = event.obj as String
                val result = CoreExtBase.saveToFile(path)
                event.block?.invoke(result)
            }

            // A Shape is forwarded once under the shape type, wrapped in an ImageProperty.
            Events.KTEventTypeShape.value -> {
                // For example, a Shape becomes the shapeProperty of a new ImageProperty and is
                // sent under the shape type, while an ImageProperty is sent under the image type
                // instead.
                if (event.obj is Shape) {
                    val converted = ImageProperty()
                    converted.shapeProperty = event.obj
                    callEvent(event.type, converted)
                } else if (event.obj is ImageProperty) {
                    callEvent(
                        Events.KTEventTypeImage.value,
                        event.obj
                    )
                } else {
                    // Other objects are forwarded unchanged under the shape type, and the block is
                    // not passed on.
                    callEvent(event.type, event.obj)
                }

            }

            Events.KTEventDoFunctionCall.value -> {
                val key = event.obj as String
                val result = CoreExtBase.callFunction(key)
                // The block is skipped when callFunction returns null.
                result?.let {
                    event.block?.invoke(it)
                }
            }

            else -> {
                // Unlike the shape branch, this forwarding keeps the event's block, so the caller
                // gets the result.
                callEvent(event.type, event.obj, event.block)
            }
        }
    }

    protected open fun onEvent(event: InternalEvent.Event) {
        when (event.type) {
            INTERNAL_DESTROY -> {
                CoreExtBase.destroy()
            }

            INTERNAL_SAVE_TO_FILE -> {
                // With no object to carry a path, saveToFile is called with an empty string.
                val result = CoreExtBase.saveToFile("")
                event.block?.invoke(result)
            }

            INTERNAL_IS_EDIT_MODE -> {
                val edit = CoreExtBase.isEditMode()
                event.block?.invoke(edit)
            }

            INTERNAL_SET_SEARCH_SELECT -> {
                // The select-results event is sent first, so the block receives the selection
                // state as it stands after that call.
                CoreExtBase.callEvent(Events.KTEventTypeSearchSelectResults.value, null)
                val selected = CoreExtBase.isSearchSelect()
                event.block?.invoke(selected)
            }

            INTERNAL_IS_SEARCH_SELECT -> {
                event.block?.invoke(CoreExtBase.isSearchSelect())
            }

            INTERNAL_IS_MATCH_CASE -> {
                event.block?.invoke(CoreExtBase.isSearchMatchCase())
            }

            INTERNAL_SET_MATCH_CASE -> {
                // Toggles the flag: if match case is currently false, it becomes true and the
                // block receives true.
                val select = !CoreExtBase.isSearchMatchCase()
                CoreExtBase.setSearchMatchCase(select)
                event.block?.invoke(select)
            }

            else -> {
                // Events carry no object, so null is forwarded in its place.
                callEvent(event.type, null, event.block)
            }
        }
    }

    /**
     * Arguments are read by position, and a type with no branch here is dropped, because there is
     * no else.
     */
    protected open fun onArgumentsEvent(event: InternalEvent.ArgumentsEvent) {
        when (event.type) {
            INTERNAL_SAVE_TO_PDF -> {
                val path = event.arg[0] as String
                val append = event.arg[1] as Boolean
                val selection = event.arg[2] as Boolean
                // The last argument to saveToPdf is always an empty string.
                CoreExtBase.saveToPdf(path, append, selection, "")
            }

            INTERNAL_SET_DPI -> {
                // Every value must be a boxed Double, so passing an Int fails the cast.
                val dkDpi = event.arg[0] as Double
                val scaleFactor = event.arg[1] as Double
                val rendererDpi = event.arg[2] as Double
                val manualScale = event.arg[3] as Double

                CoreExtBase.setDpi(dkDpi, scaleFactor, rendererDpi, manualScale)
            }

            INTERNAL_KEY_EVENT -> {
                // The order is key code, then the control, shift and alt flags.
                val code = event.arg[0] as Int
                val isControl = event.arg[1] as Boolean
                val isShift = event.arg[2] as Boolean
                val isAlt = event.arg[3] as Boolean
                CoreExtBase.keyEvent(code, isControl, isShift, isAlt)
            }

            Events.KTEventTypeSearchReplaceText.value -> {
                val text = event.arg[0] as String
                val replacementText = event.arg[1] as String
                val next = event.arg[2] as Boolean

                // Nothing is sent when the search text is empty. Each call replaces one match, never
                // all of them.
                if (text.isNotEmpty()) {

                    // Match case is read at the moment of sending, so it follows whatever was last
                    // set through INTERNAL_SET_MATCH_CASE.
                    val replaceText = SearchReplaceText(
                        text,
                        replacementText,
                        isReplaceAll = false,
                        isMatchCase = CoreExtBase.isSearchMatchCase()
                    )
                    callEvent(event.type, replaceText)
                }
            }
        }
    }
}
