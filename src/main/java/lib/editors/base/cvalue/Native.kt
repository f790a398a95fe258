package lib.editors.base.cvalue

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Entry points of the editor core's script bridge. The core calls [onEvent] for each event
 * somebody subscribed to, with the event's arguments as an array.
 */
object Native {
    @JvmStatic external fun callFunction(name: String, vararg args: CValue)
    @JvmStatic external fun callFunctionSync(name: String, vararg args: CValue): CValue
    @JvmStatic external fun subscribeToEvent(name: String): Int
    @JvmStatic external fun unsubscribeToEvent(name: String, id: Int)
    @JvmStatic external fun streamStart()
    @JvmStatic external fun streamData(type: Int, data: String)
    @JvmStatic external fun streamEnd()

    @JvmStatic fun streamData(data: String, type: StreamType = StreamType.Text) = streamData(type.type, data)

    @JvmStatic fun onEvent(name: String, args: CValue?) = NativeEvents.processEvent(name, args)
}

/**
 * Calls the JavaScript function named by the receiver string with the given values.
 *
 * Passing complex objects requires classes annotated with `@CValueObject`.
 *
 * Passing data classes that are not annotated with `@CValueObject`
 * still works, but logs a warning
 *
 * Passing a class that is not annotated with `@CValueObject`
 * and is not a data class will cause an exception
 */
fun String.callFunc(vararg values: Any?) {
    callJs(this, *values)
}

/** 
 * Converts a set of Kotlin values to CValue objects and calls the function with those values.
 */
inline fun <reified R> String.callFuncSync(vararg values: Any?): R {
    // The blank name is rejected before any CValue is created, so nothing needs closing on this
    // path.
    if (this.isBlank()) throw IllegalArgumentException("Function name cannot be blank")
    
    val cValues = values.map { value ->
        when (value) {
            // Int is matched before Double, and Float is widened to Double. Long, Short, Byte,
            // Char, maps and sets are not matched, so they reach the else branch and throw unless
            // their class is annotated.
            null -> CValue.createNull()
            is Boolean -> CValue.fromBoolean(value)
            is Int -> CValue.fromInt(value)
            is Double -> CValue.fromDouble(value)
            is Float -> CValue.fromDouble(value.toDouble())
            is String -> CValue.fromString(value)
            is Bitmap -> CValue.fromBitmap(value)
            is List<*> -> convertListToCValue(value)
            is Enum<*> -> convertEnumToCValue(value)
            else -> {
                // The annotation check comes before the data-class check, so annotated data
                // classes use the annotated converter and log no warning.
                val kClass = value::class
                // Check if class is annotated with @CValueObject
                if (kClass.annotations.any { it is CValueObject }) {
                    convertAnnotatedObjectToCValue(value)
                } else {
                    // Data classes without the annotation are still converted, with a warning
                    if (kClass.isData) {
                        Log.w("CVALUE", "Data class ${kClass.simpleName} is missing @CValueObject annotation")
                        convertDataClassToCValue(value)
                    } else {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                }
            }
        } ?: CValue.createNull()
    }.toTypedArray()

    return try {
        // The result CValue is closed by use once converted. R::class carries no type arguments,
        // so a List<String> result is converted knowing only List.
        val result = Native.callFunctionSync(this, *cValues).use { 
            result -> result.fromCValue<Any>(R::class as KClass<*>) as R 
        }
        result
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
        throw e
    } finally {
        // Argument CValues are closed here on success and on failure, after the call has finished
        // with them.
        cValues.forEach { it.close() }
    }
}

/**
 * Calls a JavaScript function by name.
 */
fun callJs(name: String, vararg values: Any?) {
    if (name.isBlank()) throw IllegalArgumentException("Function name cannot be blank")
    
    val cValues = values.map { value ->
        when (value) {
            null -> CValue.createNull()
            is Boolean -> CValue.fromBoolean(value)
            is Int -> CValue.fromInt(value)
            is Double -> CValue.fromDouble(value)
            is Float -> CValue.fromDouble(value.toDouble())
            is String -> CValue.fromString(value)
            is Bitmap -> CValue.fromBitmap(value)
            is List<*> -> convertListToCValue(value)
            is Enum<*> -> convertEnumToCValue(value)
            else -> {
                val kClass = value::class
                // Check if class is annotated with @CValueObject
                if (kClass.annotations.any { it is CValueObject }) {
                    convertAnnotatedObjectToCValue(value)
                } else {
                    // Data classes without the annotation are still converted, with a warning
                    if (kClass.isData) {
                        Log.w("CVALUE", "Data class ${kClass.simpleName} is missing @CValueObject annotation")
                        convertDataClassToCValue(value)
                    } else {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                }
            }
        } ?: CValue.createNull()
    }.toTypedArray()

    try {
        // Errors from the JavaScript side are only logged, so callers of callJs and callFunc never
        // see them.
        Native.callFunction(name, *cValues)
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error calling JavaScript function", e)
    } finally {
        cValues.forEach { it.close() }
    }
}

/**
 * Calls a JavaScript function synchronously and returns a CValue.
 */
fun callJsSync(name: String, vararg values: Any?): CValue {
    if (name.isBlank()) throw IllegalArgumentException("Function name cannot be blank")
    
    val cValues = values.map { value ->
        when (value) {
            null -> CValue.createNull()
            is Boolean -> CValue.fromBoolean(value)
            is Int -> CValue.fromInt(value)
            is Double -> CValue.fromDouble(value)
            is Float -> CValue.fromDouble(value.toDouble())
            is String -> CValue.fromString(value)
            is Bitmap -> CValue.fromBitmap(value)
            is List<*> -> convertListToCValue(value)
            is Enum<*> -> convertEnumToCValue(value)
            else -> {
                val kClass = value::class
                // Check if class is annotated with @CValueObject
                if (kClass.annotations.any { it is CValueObject }) {
                    convertAnnotatedObjectToCValue(value)
                } else {
                    // Data classes without the annotation are still converted, with a warning
                    if (kClass.isData) {
                        Log.w("CVALUE", "Data class ${kClass.simpleName} is missing @CValueObject annotation")
                        convertDataClassToCValue(value)
                    } else {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                }
            }
        } ?: CValue.createNull()
    }.toTypedArray()

    // Failures are logged and turned into a null CValue instead of being thrown. The returned
    // CValue is not closed here, so the caller must close it.
    return try {
        Native.callFunctionSync(name, *cValues)
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
        CValue.createNull()
    } finally {
        cValues.forEach { it.close() }
    }
}

/**
 * Extension function to convert the parameter at the given index
 * to a Kotlin value of the given type
 */
fun CValue.getParameter(index: Int, kType: KType): Any? {
    // The element CValue is closed as soon as it has been converted.
    return this.getAt(index).use { paramValue ->
        fromCValue(paramValue, kType)
    }
}

/**
 * Handles collection of values from a shared flow and invokes the provided event handler
 */
suspend inline fun <T> handleNativeEvent(flow: SharedFlow<T>, noinline onEvent: (T) -> Unit) {
    try {
        // Each handler call is wrapped on its own, so one failing event is logged and collection
        // goes on with the next.
        flow.collect { value ->
            try {
                onEvent(value)
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error in event handler", e)
            }
        }
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error collecting native event", e)
    }
}

/**
 * Launches the event handling coroutine and unsubscribes once it completes
 */
fun launchNativeEventHandling(
    eventName: String,
    eventId: Int,
    coroutineScope: CoroutineScope,
    onHandleNativeEvent: suspend () -> Unit
) {
    val job = coroutineScope.launch {
        onHandleNativeEvent()
    }
    
    // Unsubscribe once the coroutine completes
    job.invokeOnCompletion { 
        if (it != null) {
            Log.d("NativeEvents", "Scope closed, unsubscribing from $eventName with id $eventId")
        }
        unsubscribeFromNativeEvent(eventName, eventId)
    }
}

/**
 * Subscribes to a native event.
 */
inline fun <reified T> subscribeToNativeEvent(
    eventName: String,
    scope: CoroutineScope? = null,
    noinline onEvent: (T) -> Unit
): Pair<SharedFlow<T>, Int> {
    if (eventName.isBlank()) throw IllegalArgumentException("Event name cannot be blank")
    
    // One flow is shared by every subscriber to the same event name. The cast is unchecked, so a
    // later subscriber with a different T reuses the first flow. With replay 0 and one extra
    // buffer slot, events emitted while nobody collects are dropped.
    val mutableFlow = NativeEvents.eventFlows.getOrPut(eventName) {
        MutableSharedFlow<T>(0, 1)
    } as MutableSharedFlow<T>
    
    // This overwrites the type for the whole event name, so the most recent subscriber's T is the
    // one recorded.
    NativeEvents.eventKTypes[eventName] = listOf(typeOf<T>())
    
    // Register the event with Native for cross-layer communication
    val eventId = Native.subscribeToEvent(eventName)
    
    // One name can hold several ids, one per subscription, and each is removed on its own.
    NativeEvents.eventIds.getOrPut(eventName) {
        mutableListOf()
    }.add(eventId)
    
    // The reverse map lets unsubscribeFromEventById find the name from the id alone.
    NativeEvents.eventIdToName.put(eventId, eventName)
    
    val sharedFlow = mutableFlow.asSharedFlow()
    
    launchNativeEventHandling(
        eventName, 
        eventId,
        scope ?: CoroutineScope(Dispatchers.Main.immediate)
    ) {
        handleNativeEvent(sharedFlow, onEvent)
    }
    
    return sharedFlow to eventId
}

/**
 * Unsubscribes from all events with the given name.
 */
fun unsubscribeFromAllEvents(eventName: String): Boolean {
    // Exceptions are logged and reported as false, the same as an unsuccessful unsubscribe.
    return try {
        NativeEvents.unsubscribeAll(eventName)
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error unsubscribing from all events", e)
        false
    }
}

/**
 * Unsubscribes from an event by its ID.
 */
fun unsubscribeFromEventById(eventId: Int): Boolean {
    return try {
        NativeEvents.unsubscribeById(eventId)
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error unsubscribing from event by ID", e)
        false
    }
}

/**
 * Helper function to unsubscribe from a native event.
 */
fun unsubscribeFromNativeEvent(eventName: String, eventId: Int): Boolean {
    return try {
        NativeEvents.unsubscribe(eventName, eventId)
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error unsubscribing from event", e)
        false
    }
}

/**
 * Collects events carrying two parameters and invokes the provided event handler.
 */
suspend inline fun <reified T, reified T2> handleNativeEvent(flow: SharedFlow<List<Any>>, noinline onEvent: (T, T2) -> Unit) {
    try {
        flow.collect { values ->
            try {
                // An event list with fewer than two items, or items of the wrong type, throws
                // here. It is logged and that event is skipped. T and T2 are reified, so these
                // casts are checked.
                val t = values[0] as T
                val t2 = values[1] as T2
                onEvent(t, t2)
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error in event handler", e)
            }
        }
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error collecting native event", e)
    }
}

/**
 * Subscribes to native events carrying two parameters.
 */
inline fun <reified T, reified T2> subscribeToNativeEvent(
    eventName: String,
    scope: CoroutineScope? = null,
    noinline onEvent: (T, T2) -> Unit
): Pair<SharedFlow<*>, Int> {
    if (eventName.isBlank()) throw IllegalArgumentException("Event name cannot be blank")
    
    val (sharedFlow, eventId) = NativeEvents.subscribe(eventName, T::class, T2::class)
    
    launchNativeEventHandling(
        eventName = eventName, 
        eventId = eventId, 
        coroutineScope =  scope ?: CoroutineScope(Dispatchers.Main.immediate)) {
        // This assumes every emission on this event name is a List of parameters.
        handleNativeEvent(sharedFlow as SharedFlow<List<Any>>, onEvent)
    }
    
    return sharedFlow to eventId
}

/**
 * Subscribes to native events within a LifecycleOwner context.
 * Automatically handles unsubscribing when the lifecycle is destroyed.
 */
inline fun <reified T> LifecycleOwner.subscribeToNativeEvent(
    eventName: String,
    noinline onEvent: (T) -> Unit
): Int {
    if (eventName.isBlank()) throw IllegalArgumentException("Event name cannot be blank")
    
    NativeEvents.eventFlows.getOrPut(eventName) {
        MutableSharedFlow<T>(0, 1)
    }
    
    NativeEvents.eventKTypes[eventName] = listOf(typeOf<T>())
    
    // Register the event with Native for cross-layer communication
    val eventId = Native.subscribeToEvent(eventName)
    
    NativeEvents.eventIds.getOrPut(eventName) {
        mutableListOf()
    }.add(eventId)
    
    NativeEvents.eventIdToName.put(eventId, eventName)
    
    // Collect on the lifecycle's coroutine scope
    val job = lifecycle.coroutineScope.launch {
        // The flow is looked up again by name. If it was removed after being created above,
        // nothing is collected.
        NativeEvents.eventFlows[eventName]?.let { flow ->
            (flow as SharedFlow<T>).collect { value ->
                // Only process events if in at least STARTED state
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    try {
                        onEvent(value)
                    } catch (e: Exception) {
                        Log.e("NativeEvents", "Error processing lifecycle-aware event", e)
                    }
                }
            }
        }
    }
    
    // Add lifecycle observer to handle cleanup automatically
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Cancel job and unsubscribe when lifecycle is destroyed
            job.cancel()
            // This calls NativeEvents directly, so unlike unsubscribeFromNativeEvent an exception
            // here is not caught.
            NativeEvents.unsubscribe(eventName, eventId)
        }
    })
    
    return eventId
}

/**
 * Calls a JavaScript function synchronously with a specified return type.
 * Cast the result to the appropriate type based on your knowledge of the expected return value.
 */
inline fun <reified R> callJsSyncAs(name: String, vararg values: Any?): R {
    if (name.isBlank()) throw IllegalArgumentException("Function name cannot be blank")
    
    val cValues = values.map { value ->
        when (value) {
            null -> CValue.createNull()
            is Boolean -> CValue.fromBoolean(value)
            is Int -> CValue.fromInt(value)
            is Double -> CValue.fromDouble(value)
            is Float -> CValue.fromDouble(value.toDouble())
            is String -> CValue.fromString(value)
            is Bitmap -> CValue.fromBitmap(value)
            is List<*> -> convertListToCValue(value)
            is Enum<*> -> convertEnumToCValue(value)
            else -> {
                val kClass = value::class
                // Check if class is annotated with @CValueObject
                if (kClass.annotations.any { it is CValueObject }) {
                    convertAnnotatedObjectToCValue(value)
                } else {
                    // Data classes without the annotation are still converted, with a warning
                    if (kClass.isData) {
                        Log.w("CVALUE", "Data class ${kClass.simpleName} is missing @CValueObject annotation")
                        convertDataClassToCValue(value)
                    } else {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                }
            }
        } ?: CValue.createNull()
    }.toTypedArray()

    return try {
        val result = Native.callFunctionSync(name, *cValues).use { result ->
            // Use reified type parameter directly for conversion
            result.fromCValue<Any>(R::class as KClass<*>) as R
        }
        result
    } catch (e: Exception) {
        Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
        // The exception is rethrown after logging, unlike callJsSync, which returns a null CValue.
        throw e
    } finally {
        cValues.forEach { it.close() }
    }
}
