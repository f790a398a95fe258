/*
 * Routes native events to Kotlin coroutine flows. Each subscribe call gets an id from Native,
 * creates or reuses one SharedFlow for the event name and records the types used to decode that
 * event. processEvent decodes the incoming CValue by those types and emits the result on the flow.
 * When capture is on, it also emits the name and a JSON text on one shared all-events flow. The
 * four maps stay in step: eventIds and eventIdToName hold the same ids, and a name's flow and
 * types are dropped once its last id is unsubscribed.
 */
package lib.editors.base.cvalue

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.starProjectedType
import kotlin.reflect.typeOf

object NativeEvents {
    private const val TAG = "NativeEvents"
    /**
     * SupervisorJob keeps one failed emit from cancelling the scope, and Main.immediate runs a
     * launched emit at once when the caller is already on the main thread, so processEvent itself
     * never suspends.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * One flow per event name, shared by every subscriber of that name.
     */
    val eventFlows = mutableMapOf<String, MutableSharedFlow<*>>()
    /**
     * Each subscribe replaces this list, so the latest subscriber of a name decides how the event
     * is decoded for all of that name's collectors.
     */
    val eventKTypes = mutableMapOf<String, List<KType>>()
    val eventIds = mutableMapOf<String, MutableList<Int>>()
    /**
     * Reverse of eventIds, letting unsubscribeById find the name from the id alone.
     */
    val eventIdToName = mutableMapOf<Int, String>()

    /**
     * With replay 0, collectors only see events sent after they start, and the 64-slot buffer lets
     * emits finish without waiting for slow collectors until it fills.
     */
    @PublishedApi
    internal val _allEventsFlow = MutableSharedFlow<Pair<String, String?>>(
        replay = 0,
        extraBufferCapacity = 64
    )
    val allEventsFlow = _allEventsFlow.asSharedFlow()
    /**
     * On by default, so every event is converted to JSON until setCaptureAllEvents(false) is
     * called.
     */
    private var captureAllEvents = true


    internal fun processEvent(eventName: String, cValue: CValue?) {
        if (captureAllEvents) {
            val jsonValue = cValue?.let {
                // For a non-empty array, only element 0 is converted; for example, an array of
                // three values yields the JSON of its first element. An empty array or a non-array
                // is converted whole, and a failed conversion becomes an error text instead of
                // stopping the event.
                if (it.isArray() && it.count() > 0) {
                    try {
                        it.getAt(0).use { c -> c.toJSON() }
                    } catch (e: Exception) {
                        "Conversion error: ${e.message}"
                    }
                } else {
                    try {
                        it.toJSON()
                    } catch (e: Exception) {
                        "Conversion error: ${e.message}"
                    }
                }
            }

            // A null cValue is still reported, paired with a null JSON value.
            scope.launch { _allEventsFlow.emit(Pair(eventName, jsonValue)) }
        }

        // Process specific event flows
        val ktypes = eventKTypes[eventName]
        val flow = eventFlows[eventName]

        // Nothing reaches a specific flow when the name has no flow, or has an empty type list, as
        // from subscribe with no paramTypes.
        if (ktypes != null && ktypes.isNotEmpty() && flow != null) {
            try {
                // For example, types [CValue] give raw element 0, [Int] give getParameter at index
                // 0, and [Int, String] give a two-item list decoded from indices 0 and 1.
                val value = when {
                    cValue == null -> null
                    ktypes[0].classifier == CValue::class -> cValue.getAt(0)
                    ktypes.size == 1 -> getParameter(cValue, 0, ktypes[0])
                    else -> ktypes.mapIndexed { index, type ->
                        getParameter(cValue, index, type)
                    }
                }

                @Suppress("UNCHECKED_CAST")
                scope.launch { (flow as MutableSharedFlow<Any?>).emit(value) }
            } catch (e: Exception) {
                // A decoding failure drops the event for this name only, because the all-events
                // emission above has already been launched.
                Log.e(TAG, "Error processing event $eventName", e)
            }
        }
    }

    fun setCaptureAllEvents(enable: Boolean) {
        captureAllEvents = enable
    }

    /**
     * typeOf keeps T's full type, including nullability and type arguments. If the name already
     * has a flow, that flow is reused under an unchecked cast.
     */
    inline fun <reified T> subscribe(eventName: String): Pair<SharedFlow<T>, Int> {
        val eventFlow = eventFlows.getOrPut(eventName) {
            MutableSharedFlow<Any?>(replay = 0, extraBufferCapacity = 1)
        } as MutableSharedFlow<T>

        val ktypes = listOf(typeOf<T>())
        eventKTypes[eventName] = ktypes

        // Every call adds a new id, even for a name already subscribed, so each returned pair
        // needs its own unsubscribe.
        val eventId = Native.subscribeToEvent(eventName)
        eventIds.getOrPut(eventName) { mutableListOf() }.add(eventId)
        eventIdToName[eventId] = eventName

        return Pair(eventFlow.asSharedFlow(), eventId)
    }

    /**
     * Turns capture back on, even after setCaptureAllEvents(false).
     */
    fun subscribeToAllEvents(): SharedFlow<Pair<String, String?>> {
        captureAllEvents = true
        return allEventsFlow
    }

    fun unsubscribe(eventName: String, eventId: Int): Boolean {
        val ids = eventIds[eventName] ?: return false
        // An id not listed under this name returns false without calling Native.
        if (ids.remove(eventId)) {
            eventIdToName.remove(eventId)
            Log.d(TAG, "Unsubscribed from event $eventName with id: $eventId")
            Native.unsubscribeToEvent(eventName, eventId)

            // After the flow is removed, a later subscribe creates a new flow, and collectors of
            // the old one receive nothing more.
            if (ids.isEmpty()) {
                eventIds.remove(eventName)
                eventFlows.remove(eventName)
                eventKTypes.remove(eventName)
            }

            return true
        }
        return false
    }


    fun unsubscribeAll(eventName: String): Boolean {
        var allSuccessful = true
        val ids = eventIds[eventName] ?: return false
        // Copied because unsubscribe removes ids from this list and may drop the list itself.
        val idsCopy = ids.toList()
        idsCopy.forEach { id ->
            if (!unsubscribe(eventName, id)) {
                allSuccessful = false
            }
        }

        return allSuccessful
    }

    fun unsubscribeById(eventId: Int): Boolean {
        val eventName = eventIdToName[eventId] ?: return false
        return unsubscribe(eventName, eventId)
    }

    fun unsubscribeAll() {
        // Native is told about every id first, then all four maps are cleared directly;
        // captureAllEvents is left as it is.
        val keysCopy = eventIdToName.entries.toList()
        keysCopy.forEach { (id, name) ->
            Log.d(TAG, "Unsubscribing from $name with id: $id during unsubscribeAll")
            Native.unsubscribeToEvent(name, id)
        }

        eventIds.clear()
        eventIdToName.clear()
        eventFlows.clear()
        eventKTypes.clear()
    }

    fun subscribe(eventName: String, vararg paramTypes: KClass<*>): Pair<SharedFlow<Any?>, Int> {
        @Suppress("UNCHECKED_CAST")
        val eventFlow = eventFlows.getOrPut(eventName) {
            MutableSharedFlow<Any?>(replay = 0, extraBufferCapacity = 1)
        } as MutableSharedFlow<Any?>

        // Only the class is kept, so List::class becomes List<*>.
        val ktypes = paramTypes.map { kclass -> kclass.starProjectedType }
        eventKTypes[eventName] = ktypes

        val eventId = Native.subscribeToEvent(eventName)
        eventIds.getOrPut(eventName) { mutableListOf() }.add(eventId)
        eventIdToName[eventId] = eventName

        return Pair(eventFlow.asSharedFlow(), eventId)
    }

}
