/*
 * Turns editor actions from the toolbar and menus into calls into the editor core and publishes
 * the resulting UI state as flows. Actions reach the core in three ways: direct JS calls via
 * callJs, CoreExtBase calls, or InternalEvent objects handed to the subclass's sendEvent, which
 * every send helper funnels into. Property setters build a fresh TextPr, ParagraphPr,
 * ImageProperty or Shape through a builder lambda and send it as an object event. For search
 * results, subscribeOnSearchResult must run before any results can arrive, and
 * unsubscribeOnSearchResult later cancels that subscription using the id it stored.
 */
package lib.editors.gbase.di

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import lib.editors.base.CoreExtBase
import lib.editors.base.cvalue.NativeEvents
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.launchNativeEventHandling
import lib.editors.base.cvalue.unsubscribeFromEventById
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.Shape
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.models.enums.c_oAscAlignShapeType
import lib.editors.gbase.models.enums.c_oAscVertAlignJc
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.models.types.asc_CImgProperty
import lib.editors.gbase.mvp.models.TableBorderStyle
import lib.editors.gbase.mvp.models.ToolbarEvent
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.SearchSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Subclasses supply the actual event delivery and replace logic; the search and style setters
 * marked open can be specialised, and the base search only records the query text.
 */
abstract class BaseEventComponent(
    private val searchSubject: SearchSubject<*>,
    protected val onFocusSubject: OnFocusSubject
) : KoinComponent {

    abstract fun replace(replaceWith: String, isReplaceAll: Boolean)
    abstract fun sendEvent(event: InternalEvent)

    /**
     * Resolved lazily through Koin on first access, which happens only in initToolbar.
     */
    private val onboardingTooltipEventComponent by inject<OnboardingTooltipEventComponent>()

    /**
     * Stays null until subscribeOnSearchResult runs; afterwards it holds the id that
     * unsubscribeOnSearchResult passes back.
     */
    private var searchSubscribeEventId: Int? = null

    /**
     * With replay 2, a collector that subscribes late still receives the last two toolbar events,
     * for example Init followed by Visible. The extra buffer of 64 lets tryEmit succeed without
     * suspending; once the buffer is full, tryEmit returns false and the event is dropped, and no
     * caller here checks that result.
     */
    private val _toolbarEvent = MutableSharedFlow<ToolbarEvent>(
        replay = 2,
        extraBufferCapacity = 64
    )
    val toolbarEvent = _toolbarEvent.asSharedFlow()

    /**
     * The first value tells whether undo is available and the second whether redo is; both start
     * disabled.
     */
    private val _undoState = MutableStateFlow(false to false)
    val undoState = _undoState.asStateFlow()

    /**
     * Last text submitted for search.
     */
    protected var searchValueCache: String = ""
        private set

    /**
     * Holds the current match, counted from one, and the total count; 0 to 0 means no search
     * result yet.
     */
    private val _searchResultFlow = MutableStateFlow(0 to 0)
    val searchResultFlow = _searchResultFlow.asStateFlow()

    fun addColumn() {
        callJs("addColumnLeft")
    }

    fun addRow() {
        callJs("addRowAbove")
    }

    /**
     * Queries the core synchronously and returns its answer as trimmed text, or null when the core
     * returns nothing.
     */
    fun canAddHyperlink(): String? {
        return CoreExtBase.callEvent(Events.KTEventTypeCanAddHyperlink.value, null)?.toString()?.trim()
    }

    /**
     * Unlike most actions here, this one goes through callFunction with a FunctionObject
     * serialized to JSON.
     */
    fun clearFormat() {
        CoreExtBase.callFunction(
            Json.encodeToString(
                FunctionObject("ClearFormating")
            )
        )
    }

    fun clearSearchFocus() {
        _toolbarEvent.tryEmit(ToolbarEvent.ClearSearchFocus())
    }

    /**
     * Suspends for as long as the settings flow is collected. Each settings change reruns the
     * search with a null value, so the cached text is kept, and the search moves in the forward
     * direction.
     */
    suspend fun collectSearchSettingsChanges() {
        searchSubject.searchSettings.collect {
            search(null, true)
        }
    }

    fun deleteColumn() {
        callJs("remColumn")
    }

    fun deleteObject() {
        sendEvent(Events.KTEventTypeContextMenuDelete.value)
    }

    fun deleteRow() {
        callJs("remRow")
    }

    fun hideToolbar() {
        _toolbarEvent.tryEmit(ToolbarEvent.Visible(false))
    }

    /**
     * Emits Init with the document name and then shows the AI tooltip, which is the first use of
     * the injected onboarding component.
     */
    fun initToolbar(documentName: String, isTablet: Boolean) {
        _toolbarEvent.tryEmit(ToolbarEvent.Init(documentName))
        onboardingTooltipEventComponent.showAiStartTooltip(isTablet)
    }

    fun mergeCells() {
        callJs("MergeCells")
    }

    open fun objectApply(prop: asc_CImgProperty) {
        callJs("ImgApply", prop)
    }

    /**
     * The base only caches non-null text; passing null keeps the previous query so it can be
     * repeated. Overrides should call super to keep the cache current.
     */
    open fun search(searchValue: String?, isNext: Boolean) {
        searchValue?.let { searchValueCache = it }
    }

    /**
     * The varargs are passed on as a single array inside the ArgumentsEvent.
     */
    fun sendArgsEvent(eventType: Int, vararg args: Any?) {
        sendEvent(
            InternalEvent.ArgumentsEvent(
                eventType,
                args
            )
        )
    }

    fun sendEmptyEvent(event: Events) {
        sendEvent(InternalEvent.Event(event.value))
    }

    fun sendEvent(eventType: Int) {
        sendEvent(InternalEvent.Event(eventType))
    }

    fun sendObjectEvent(eventType: Int, obj: Any?) {
        sendEvent(
            InternalEvent.ObjectEvent(
                eventType,
                obj
            )
        )
    }

    fun setEditChartToolbar() {
        _toolbarEvent.tryEmit(ToolbarEvent.SetEditChart())
    }

    fun setFormFillingToolbar(submitForm: Boolean, showTooltip: Boolean) {
        _toolbarEvent.tryEmit(
            ToolbarEvent.Form(
                submitForm,
                showTooltip
            )
        )
    }

    /**
     * Only setOriginalSize is set; every other field keeps the default of a new ImageProperty.
     */
    fun setImageDefaultSize() {
        setImageProperty { setOriginalSize = true }
    }

    /**
     * Each call starts from a new ImageProperty, so only the fields the block assigns differ from
     * the defaults.
     */
    fun setImageProperty(block: ImageProperty.() -> Unit) {
        sendObjectEvent(Events.KTEventTypeImage.value, ImageProperty().apply(block))
    }

    /**
     * For example, setIndent(true) sends the increase-indent event and setIndent(false) sends the
     * decrease one, neither with a payload.
     */
    fun setIndent(increase: Boolean) {
        val code = if (increase) {
            Events.KTEventTypeIncreaseparaindent.value
        } else {
            Events.KTEventTypeDecreaseparaindent.value
        }
        sendEvent(code)
    }

    fun setParagraphProperty(block: ParagraphPr.() -> Unit) {
        sendObjectEvent(Events.KTEventTypeParagraph.value, ParagraphPr().apply(block))
    }

    /**
     * update changes the pair atomically, and copy keeps the undo flag unchanged.
     */
    fun setRedoEnabled(enabled: Boolean) {
        _undoState.update { it.copy(second = enabled) }
    }

    fun setRibbonTab(key: RibbonTab.Key) {
        _toolbarEvent.tryEmit(ToolbarEvent.SetRibbonTab(key))
    }

    protected fun setSearchResult(current: Int, count: Int) {
        _searchResultFlow.value = current to count
    }

    /**
     * The two distribute values have their own JS functions; any other value is passed as the
     * argument to put_ShapesAlign.
     */
    fun setShapeAlign(align: Int) {
        if (align == c_oAscAlignShapeType.DISTRIBUTE_HORYZONTALLY.value) {
            callJs("DistributeHorizontally")
        } else if (align == c_oAscAlignShapeType.DISTRIBUTE_VERTICALLY.value) {
            callJs("DistributeVertically")
        } else {
            callJs("put_ShapesAlign", align)
        }
    }

    /**
     * Arrangement travels as the changeLevel field of an image property event.
     */
    open fun setShapeArrange(level: Int) {
        setImageProperty { changeLevel = level }
    }

    /**
     * The Shape is nested in ImageProperty.shapeProperty, so shape changes are sent as image
     * events.
     */
    fun setShapeProperty(block: Shape.() -> Unit) {
        setImageProperty {
            shapeProperty = Shape().apply(block)
        }
    }

    /**
     * The new borders reuse the size and colour of the current cell borders. When there is no
     * table state, null goes to getInitialBorder, and a null result passes null size and colour to
     * getCBorders.
     */
    open fun setTableBorders(type: Int) {
        val value = onFocusSubject.tableState.value
        val initialBorder = TableBorderStyle.getInitialBorder(value?.cellBorders)
        val borders = TableBorderStyle.getCBorders(
            type,
            initialBorder?.size,
            initialBorder?.color
        )
        callJs(
            "tblApply",
            CTableProp(cellBorders = borders)
        )
    }

    open fun setTextBold(enabled: Boolean) {
        setTextProperty { isBold = enabled }
    }

    open fun setTextHorAlign(type: Int) {
        setParagraphProperty { jc = type }
    }

    open fun setTextItalic(enabled: Boolean) {
        setTextProperty { isItalic = enabled }
    }

    fun setTextProperty(block: TextPr.() -> Unit) {
        sendObjectEvent(Events.KTEventTypeText.value, TextPr().apply(block))
    }

    open fun setTextStrikeout(enabled: Boolean) {
        setTextProperty { isStrikeOut = enabled }
    }

    open fun setTextUnderline(enabled: Boolean) {
        setTextProperty { isUnderline = enabled }
    }

    /**
     * Inside a table, the integer is matched to the c_oAscVertAlignJc entry with the same value;
     * if none matches, cellsVAlign is sent as null. Outside a table, the value goes to the shape's
     * textVerticalAlign.
     */
    open fun setTextVertAlign(type: Int) {
        if (onFocusSubject.isTable()) {
            val vertAlign = c_oAscVertAlignJc.entries.find { it.value == type }
            callJs("tblApply", CTableProp(cellsVAlign = vertAlign))
        } else {
            setShapeProperty { textVerticalAlign = type }
        }
    }

    fun setUndoEnabled(enabled: Boolean) {
        _undoState.update { it.copy(first = enabled) }
    }

    fun showToolbar() {
        _toolbarEvent.tryEmit(ToolbarEvent.Visible(true))
    }

    fun subscribeOnSearchResult() {
        require("asc_onSetSearchCurrent".isNotBlank()) { "Event name cannot be blank" }
        // Each event from the core carries two Int values, the current match index and the match
        // count.
        val (flow, eventId) = NativeEvents.subscribe(
            "asc_onSetSearchCurrent",
            Int::class,
            Int::class
        )

        // Each call creates a new scope on Main.immediate, so when already on the main thread
        // results are handled without waiting for a later dispatch.
        launchNativeEventHandling(
            "asc_onSetSearchCurrent",
            eventId,
            CoroutineScope(Dispatchers.Main.immediate)
        ) {
            try {
                @Suppress("UNCHECKED_CAST")
                (flow as SharedFlow<List<Any>>).collect { values ->
                    try {
                        // The values are read by position. A missing index or a failed cast is
                        // logged and skips only that one emission, and collection goes on.
                        val current = values[0] as Int
                        val count = values[1] as Int
                        // The native index is zero-based; a negative one means no current match
                        if (current >= 0) {
                            // For example, a native result of (2, 5) is published as 3 to 5, and a
                            // result of (-1, 5) as 0 to 5.
                            setSearchResult(current + 1, count)
                        } else {
                            setSearchResult(0, count)
                        }
                    } catch (e: Exception) {
                        Log.e("NativeEvents", "Error in event handler", e)
                    }
                }
            } catch (e: Exception) {
                // This outer catch logs a failure of the collection itself, which ends the
                // handling for this subscription.
                Log.e("NativeEvents", "Error collecting native event", e)
            }
        }
        // Calling this again overwrites the stored id, so only the newest subscription can be
        // cancelled through unsubscribeOnSearchResult.
        searchSubscribeEventId = eventId
    }

    fun unsubscribeOnSearchResult() {
        // Does nothing if no subscription was made; the stored id is not cleared afterwards.
        searchSubscribeEventId?.let { unsubscribeFromEventById(it) }
    }

    // The callbacks below reject results that are not of the requested type
    inline fun <reified R : Any> sendArgsEvent(
        eventType: Int,
        vararg args: Any?,
        noinline callback: ((R) -> Unit)
    ) {
        // R is reified, so the type check runs on the actual result; a result of another type
        // throws TypeCastException where the wrapper is invoked, and the callback does not run.
        sendEvent(
            InternalEvent.ArgumentsEvent(
                eventType,
                args,
                { result ->
                    if (result !is R) throw TypeCastException("$result is not ${R::class.simpleName}")
                    callback(result)
                }
            )
        )
    }

    fun sendEmptyEvent(eventType: Int) {
        sendEvent(InternalEvent.Event(eventType))
    }

    inline fun <reified R : Any> sendEvent(
        eventType: Int,
        noinline callback: ((R) -> Unit)
    ) {
        // Same wrapper as for argument events, here for an event that carries no payload.
        sendEvent(
            InternalEvent.Event(
                eventType,
                { result ->
                    if (result !is R) throw TypeCastException("$result is not ${R::class.simpleName}")
                    callback(result)
                }
            )
        )
    }

    inline fun <reified R : Any> sendObjectEvent(
        eventType: Int,
        obj: Any?,
        noinline callback: ((R) -> Unit)
    ) {
        // The object payload goes with the event, and the result is type-checked before the
        // callback runs.
        sendEvent(
            InternalEvent.ObjectEvent(
                eventType,
                obj,
                { result ->
                    if (result !is R) throw TypeCastException("$result is not ${R::class.simpleName}")
                    callback(result)
                }
            )
        )
    }

    /**
     * With the default empty callback, the result is still checked against R, so the chosen R must
     * match what the core returns.
     */
    inline fun <reified R : Any> sendEmptyEvent(
        event: Events,
        noinline callback: ((R) -> Unit) = {}
    ) {
        sendEvent(
            InternalEvent.Event(
                event.value,
                { result ->
                    if (result !is R) throw TypeCastException("$result is not ${R::class.simpleName}")
                    callback(result)
                }
            )
        )
    }

    inline fun <reified R : Any> sendEmptyEvent(
        eventType: Int,
        noinline callback: ((R) -> Unit) = {}
    ) {
        // This is the integer-type form of the overload above, with the same check and default
        // callback.
        sendEvent(
            InternalEvent.Event(
                eventType,
                { result ->
                    if (result !is R) throw TypeCastException("$result is not ${R::class.simpleName}")
                    callback(result)
                }
            )
        )
    }
}
