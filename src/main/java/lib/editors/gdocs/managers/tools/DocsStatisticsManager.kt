package lib.editors.gdocs.managers.tools

import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import lib.editors.base.cvalue.CValue
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.NativeEvents
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.models.types.CDocInfoProp
import kotlinx.coroutines.flow.filterNotNull

/**
 * A utility class responsible for:
 * - Subscribing to and caching the results from JS calls related to document statistics.
 * - Toggling the visibility of these statistics.
 *
 * @param docsPreferenceTool An instance of [DocsPreferenceTool] used to persist
 *        the user's preference for enabling or disabling document statistics.
 */
class DocsStatisticsManager(private val docsPreferenceTool: DocsPreferenceTool) {
    /**
     * first is the id from Native.subscribeToEvent and second is the collecting job. Both are null
     * until a subscription is made.
     */
    private var modifiedChangedEvent: Pair<Int, Job>? = null
    private var docInfoEvent: Pair<Int, Job>? = null

    private val _isWordCounterEnabled = MutableStateFlow(false)

    /**
     * Indicates whether the Word Counter feature is enabled or disabled.
     */
    val isWordCounterEnabled = _isWordCounterEnabled.asStateFlow()

    companion object {
        /**
         * The method name identifier for retrieving document information.
         * Used for JS communication.
         */
        private const val GET_DOC_INFO_METHOD_NAME = "startGetDocInfo"

        /**
         * The event name emitted by the JS engine when a document's
         * content modification status changes.
         */
        private const val DOCUMENT_MODIFIED_CHANGED_EVENT_NAME = "asc_onDocumentModifiedChanged"

        /**
         * The event name emitted by the JS engine containing document information.
         * This event provides statistics like word count.
         */
        private const val GET_DOC_INFO_EVENT_NAME = "asc_onDocInfo"
    }

    /**
     * Holds the latest document statistics (e.g., word count).
     * This state is updated when the document info event is received.
     */
    private val _statistics = MutableStateFlow(CDocInfoProp())

    /**
     * Provides a reactive stream of document statistics.
     *
     * While the Word Counter feature is enabled, this flow emits the values
     * of the internal [_statistics] state flow, which is kept up to date by
     * the subscription started in [toggleWordCounter].
     *
     * While the Word Counter is disabled, document info is requested
     * through [subscribeOnDocInfo] instead.
     *
     * @see isWordCounterEnabled
     * @see _statistics
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val statistics = isWordCounterEnabled.flatMapLatest { isEnabled ->
        if (isEnabled) {
            // flatMapLatest cancels the previous inner flow on every toggle, so only the branch
            // for the current state is collected.
            _statistics.asStateFlow()
        } else {
            subscribeOnDocInfo().filterNotNull()
        }
    }

    /**
     * Provides the current word counter state.
     *
     * This cold flow tracks changes in both the word count statistics and
     * the Word Counter's enabled/disabled status.
     *
     * Whenever either the word count or enabled state changes,
     * a new [WordCounterState] instance is emitted.
     */
    val wordCounterCount = combine(
        statistics.map { it.wordsCount ?: 0 },
        isWordCounterEnabled
    ) { wordsCount, isEnabled ->
        WordCounterState(isEnabled, wordsCount)
    }

    private val coroutineScope = CoroutineScope(SupervisorJob())

    init {
        // A StateFlow replays its current value, so toggleWordCounter(false) runs once at
        // construction, before any subscription exists. Equal consecutive values are conflated, so
        // setting the same state twice never subscribes twice.
        isWordCounterEnabled
            .onEach { isEnabled ->
                toggleWordCounter(isEnabled)
            }
            .launchIn(coroutineScope)
    }

    /**
     * Toggles the word counter functionality.
     *
     * When [isEnabled] is set to `true`:
     * - Subscribes to document modification events.
     * - Subscribes to document info events.
     *
     * When set to `false`:
     * - Cancels the collecting jobs of both subscriptions.
     * - Unsubscribes from document modification events.
     * - Unsubscribes from document info events.
     */
    private suspend fun toggleWordCounter(isEnabled: Boolean) {
        if (isEnabled) {
            subscribeOnModifiedChange()
            subscribeOnDocInfo()
        } else {
            // Collectors are stopped first so no further values reach _statistics while the events
            // are being unsubscribed.
            modifiedChangedEvent?.second?.cancel()
            docInfoEvent?.second?.cancel()

            NativeEvents.unsubscribe(
                DOCUMENT_MODIFIED_CHANGED_EVENT_NAME,
                modifiedChangedEvent?.first ?: -1
            )
            NativeEvents.unsubscribe(GET_DOC_INFO_EVENT_NAME, docInfoEvent?.first ?: -1)
        }
    }

    /**
     * Enables or disables the Word Counter feature.
     *
     * Updates the internal [_isWordCounterEnabled] state flow
     * to reflect the new value and persists the setting
     * using [docsPreferenceTool].
     *
     * @param isEnabled `true` to enable the Word Counter,
     * `false` to disable it.
     */
    fun setWordCounterEnabled(isEnabled: Boolean) {
        // The init collector reacts to this change and subscribes or unsubscribes accordingly.
        _isWordCounterEnabled.value = isEnabled
        docsPreferenceTool.wordCounter = isEnabled
    }

    /**
     * Subscribes to document info events from the JS engine
     * and begins collecting them as a [Flow].
     *
     * This method:
     * 1. Ensures an event flow exists for [GET_DOC_INFO_EVENT_NAME].
     * 2. Registers the event with the JS engine.
     * 3. Starts the document info request method.
     * 4. Returns a flow of [CDocInfoProp] objects representing document information.
     *
     * The returned flow emits [CDocInfoProp] instances whenever
     * the JS engine sends updated document information.
     *
     * @return A [Flow] emitting [CDocInfoProp] objects for each document info event.
     */
    fun subscribeOnDocInfo(): Flow<CDocInfoProp> {
        // One shared flow per event name is reused by every subscriber. The extra buffer slot lets
        // one emission wait for a slow collector instead of suspending the emitter.
        val eventFlow = NativeEvents.eventFlows.getOrPut(GET_DOC_INFO_EVENT_NAME) {
            MutableSharedFlow<Any?>(extraBufferCapacity = 1)
        }.let { it as MutableSharedFlow<CValue> }

        NativeEvents.eventKTypes[GET_DOC_INFO_EVENT_NAME] = listOf(
            typeOf<CValue>()
        )

        val eventId = Native.subscribeToEvent(GET_DOC_INFO_EVENT_NAME)

        // Ids are kept in a list per name because several subscriptions to the same event can be
        // registered.
        NativeEvents.eventIds
            .getOrPut(GET_DOC_INFO_EVENT_NAME) { mutableListOf() }
            .add(eventId)

        NativeEvents.eventIdToName[eventId] = GET_DOC_INFO_EVENT_NAME
        val statisticsFlow = eventFlow.asSharedFlow().map { CDocInfoProp.fromCValue(it) }

        // Requests the current info once, so statistics appear before the first modification
        // event.
        callJs(GET_DOC_INFO_METHOD_NAME)

        // The id and job are kept so toggleWordCounter can tear this subscription down. A later
        // call tears down and replaces the stored pair.
        docInfoEvent?.let { (oldId, oldJob) ->
            oldJob.cancel()
            NativeEvents.unsubscribe(GET_DOC_INFO_EVENT_NAME, oldId)
        }
        docInfoEvent = Pair(eventId, coroutineScope.launch {
            statisticsFlow
                .debounce(250.milliseconds)
                .collect { statistics ->
                    _statistics.emit(statistics)
                }
        })

        // The caller gets its own debounced view, independent of the internal collector above.
        return statisticsFlow.debounce(250.milliseconds)
    }

    /**
     * Subscribes to document modification events and listens for changes.
     *
     * Collects modification events and calls [GET_DOC_INFO_METHOD_NAME]
     */
    private fun subscribeOnModifiedChange() {
        val eventFlow = NativeEvents.eventFlows.getOrPut(DOCUMENT_MODIFIED_CHANGED_EVENT_NAME) {
            MutableSharedFlow<Any?>(extraBufferCapacity = 1)
        }.let { it as MutableSharedFlow<Unit> }

        NativeEvents.eventKTypes[DOCUMENT_MODIFIED_CHANGED_EVENT_NAME] =
            listOf(typeOf<Unit>())

        val eventId = Native.subscribeToEvent(DOCUMENT_MODIFIED_CHANGED_EVENT_NAME)

        NativeEvents.eventIds.getOrPut(DOCUMENT_MODIFIED_CHANGED_EVENT_NAME) { mutableListOf() }
            .add(eventId)

        NativeEvents.eventIdToName[eventId] = DOCUMENT_MODIFIED_CHANGED_EVENT_NAME
        val eventFlowFlow = eventFlow.asSharedFlow()
        // Each settled modification triggers a new doc-info request. Its result arrives through
        // the doc-info event, not here.
        modifiedChangedEvent = Pair(eventId, coroutineScope.launch {
            eventFlowFlow
                .debounce(250.milliseconds)
                .collect { callJs(GET_DOC_INFO_METHOD_NAME) }
        })
    }
}
