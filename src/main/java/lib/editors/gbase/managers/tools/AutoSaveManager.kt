/*
 * Tracks whether the document has changes that need saving and publishes that, plus a save-status
 * string resource id, through StateFlows, while driving saves through the editor's JavaScript
 * functions. init must run first with a coroutine scope: it pushes the auto-save preference to the
 * editor and subscribes to native events. setAutoSaveGap re-subscribes whenever the mode changes.
 * Event handlers share the change flag, the status flow and a pending completion that save stores
 * and the end-of-save event runs once; dispose cancels every subscription and clears that state.
 */
package lib.editors.gbase.managers.tools

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.NativeEvents
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oAscAsyncAction
import lib.editors.gbase.models.enums.c_oAscAsyncActionType
import lib.editors.gbase.rx.ViewModeSubject
import kotlin.reflect.typeOf

class AutoSaveManager(
    private val editorsPreferenceTool: EditorsPreferenceTool,
    private val viewModeSubject: ViewModeSubject
) {
    // Unsaved changes flow
    private val _hasUnsavedChangesFlow = MutableStateFlow(false)
    val hasUnsavedChangesFlow: StateFlow<Boolean> = _hasUnsavedChangesFlow.asStateFlow()

    // Save status flow (string resource id or null)
    private val _saveStatusFlow = MutableStateFlow<Int?>(null)
    val saveStatusFlow: StateFlow<Int?> = _saveStatusFlow.asStateFlow()

    /**
     * Reads the flag directly, so it can be ahead of hasUnsavedChangesFlow, which only catches up
     * inside notifyStateChanged.
     */
    val hasCollaborativeChanges: Boolean
        get() = _hasCollaborativeChanges

    /** Set when there are changes to save; cleared when a save action ends. */
    private var _hasCollaborativeChanges: Boolean = false

    /**
     * Every path that changes the flag calls this afterwards; skipping it would leave flow
     * observers and the listener with stale state.
     */
    private fun notifyStateChanged() {
        _hasUnsavedChangesFlow.value = _hasCollaborativeChanges
        onSaveStateChanged?.invoke()
    }

    /**
     * Holds only the latest completion: a second save before the first finishes overwrites it, so
     * the earlier callback never runs.
     */
    private var pendingSaveCompletion: (() -> Unit)? = null
    var onSaveStateChanged: (() -> Unit)? = null

    private var scope: CoroutineScope? = null
    /**
     * Keyed by event name, each entry pairs the native handler id with the job collecting that
     * event, which is what unsubscribeAll needs to undo both.
     */
    private val subscriptions = mutableMapOf<String, Pair<Int, Job>>()

    val isEnabled: Boolean
        get() = editorsPreferenceTool.isAutoSaveEnabled

    /**
     * For forms this returns before storing the scope, so a later setAutoSaveGap cannot subscribe
     * either and no save state is tracked.
     */
    fun init(scope: CoroutineScope) {
        // Skip auto-save setup for forms
        if (viewModeSubject.isFillingForm()) return

        this.scope = scope
        val enabled = editorsPreferenceTool.isAutoSaveEnabled
        callJs("asc_SetFastCollaborative", enabled)
        callJs("asc_setAutoSaveGap", if (enabled) 1 else 0)
        subscribeToEvents(scope)
    }

    /**
     * Enabling clears any pending "you have updates" status; the re-subscribe happens only if init
     * stored a scope.
     */
    fun setAutoSaveGap(enabled: Boolean) {
        editorsPreferenceTool.isAutoSaveEnabled = enabled
        callJs("asc_SetFastCollaborative", enabled)
        callJs("asc_setAutoSaveGap", if (enabled) 1 else 0)
        if (enabled) {
            resetSaveState()
        }

        // Re-subscribe based on new mode
        scope?.let { subscribeToEvents(it) }
    }

    /**
     * needSave is canSave OR the change flag, e.g. false and false returns early without storing
     * the completion, so that callback is never invoked; errors from the synchronous call are
     * logged and rethrown.
     */
    fun save(completion: (() -> Unit)? = null) {
        val functionName = "asc_isDocumentCanSave"
        require(!functionName.isBlank()) { "Function name cannot be blank" }
        val values = ArrayList<CValue>(0).toTypedArray()
        val canSave = try {
            Native.callFunctionSync(functionName, *values).use {
                fromCValue(it, Boolean::class)
            } as Boolean
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            values.forEach { it.close() }
        }
        val needSave = canSave || _hasCollaborativeChanges
        if (!needSave) return

        pendingSaveCompletion = completion
        callJs("asc_Save")
    }

    /**
     * Same synchronous query as in save but returning the raw answer; the document-modified
     * handler uses it to ignore events with nothing to save.
     */
    fun isCanSave(): Boolean {
        val functionName = "asc_isDocumentCanSave"
        require(!functionName.isBlank()) { "Function name cannot be blank" }
        val values = ArrayList<CValue>(0).toTypedArray()
        try {
            return Native.callFunctionSync(functionName, *values).use {
                fromCValue(it, Boolean::class)
            } as Boolean
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            values.forEach { it.close() }
        }
    }

    private fun resetSaveState() {
        _hasCollaborativeChanges = false
        _saveStatusFlow.value = null
        notifyStateChanged()
    }

    /**
     * Dropping existing subscriptions first keeps repeated calls from stacking duplicate
     * collectors for the same event.
     */
    private fun subscribeToEvents(scope: CoroutineScope) {
        unsubscribeAll()

        // asc_onCollaborativeChanges
        subscribe(scope, EVENT_COLLABORATIVE) {
            _hasCollaborativeChanges = true
            _saveStatusFlow.value = R.string.save_status_you_have_updates
            notifyStateChanged()
        }

        // asc_onDocumentModifiedChanged, only when auto-save is off
        if (!editorsPreferenceTool.isAutoSaveEnabled) {
            subscribe(scope, EVENT_DOCUMENT_MODIFIED) {
                if (!isCanSave()) return@subscribe
                _hasCollaborativeChanges = true
                _saveStatusFlow.value = R.string.save_status_you_have_updates
                notifyStateChanged()
            }
        }

        // asc_onStartAction — saving started
        val (startFlow, startId) = NativeEvents.subscribe(
            EVENT_START_ACTION,
            c_oAscAsyncActionType::class,
            c_oAscAsyncAction::class
        )
        // The payload arrives as a list whose second element is the action, so only Save actions
        // switch the status to saving.
        subscriptions[EVENT_START_ACTION] = startId to scope.launch {
            startFlow
                .filter { (it as List<*>)[1] == c_oAscAsyncAction.Save }
                .collect {
                    _saveStatusFlow.value = R.string.save_status_saving
                }
        }

        // asc_onEndAction — saving finished
        val (endFlow, endId) = NativeEvents.subscribe(
            EVENT_END_ACTION,
            c_oAscAsyncActionType::class,
            c_oAscAsyncAction::class
        )
        subscriptions[EVENT_END_ACTION] = endId to scope.launch {
            endFlow
                .filter { (it as List<*>)[1] == c_oAscAsyncAction.Save }
                .collect {
                    _hasCollaborativeChanges = false
                    _saveStatusFlow.value = R.string.save_status_all_changes_saved
                    // The completion runs before being cleared, so it fires at most once per save
                    // even if more end events follow.
                    pendingSaveCompletion?.invoke()
                    pendingSaveCompletion = null
                    notifyStateChanged()
                }
        }
    }

    /**
     * With replay 0, events emitted while no collector is active are dropped; a buffer of one lets
     * a single emit proceed without waiting for a slow handler. The id is recorded in both
     * registries so NativeEvents.unsubscribe can find it by name or by id.
     */
    private fun subscribe(scope: CoroutineScope, eventName: String, handler: suspend (Unit) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val sharedFlow = NativeEvents.eventFlows.getOrPut(eventName) {
            MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
        } as MutableSharedFlow<Unit>
        NativeEvents.eventKTypes[eventName] = listOf(typeOf<Unit>())
        val handlerId = Native.subscribeToEvent(eventName)
        NativeEvents.eventIds.getOrPut(eventName) { ArrayList() }.add(handlerId)
        NativeEvents.eventIdToName[handlerId] = eventName
        val flow = sharedFlow.asSharedFlow()

        subscriptions[eventName] = handlerId to scope.launch {
            flow.collect { handler(it) }
        }
    }

    /**
     * Each job is cancelled before its native handler is removed, so no collector keeps waiting on
     * a detached event.
     */
    private fun unsubscribeAll() {
        subscriptions.forEach { (eventName, pair) ->
            pair.second.cancel()
            NativeEvents.unsubscribe(eventName, pair.first)
        }
        subscriptions.clear()
    }

    /**
     * resetSaveState fires onSaveStateChanged once more before the listener is cleared, giving
     * observers a final cleared state.
     */
    fun dispose() {
        unsubscribeAll()
        resetSaveState()
        _hasUnsavedChangesFlow.value = false
        _saveStatusFlow.value = null
        pendingSaveCompletion = null
        onSaveStateChanged = null
        scope = null
    }

    companion object {
        /**
         * Event names as the editor emits them; subscriptions are keyed by these strings.
         */
        private const val EVENT_COLLABORATIVE = "asc_onCollaborativeChanges"
        private const val EVENT_DOCUMENT_MODIFIED = "asc_onDocumentModifiedChanged"
        private const val EVENT_START_ACTION = "asc_onStartAction"
        private const val EVENT_END_ACTION = "asc_onEndAction"
    }
}
