/*
 * These extensions wrap an event type, with an optional payload or argument list, in an
 * InternalEvent and hand it to sendEvent.
 */
package lib.editors.gbase.di

import lib.editors.base.events.InternalEvent

inline fun IEventComponent.sendEvent(eventType: Int) {
    sendEvent(InternalEvent.Event(eventType))
}

/**
 * R is reified, so the cast is checked when the callback runs, and a result of another type throws
 * there instead of reaching the caller's lambda.
 */
inline fun <reified R> IEventComponent.sendEvent(eventType: Int, noinline callback: ((R) -> Unit)) {
    sendEvent(InternalEvent.Event(eventType) {
        callback(it as R)
    })
}

inline fun IEventComponent.sendObjectEvent(eventType: Int, obj: Any?) {
    sendEvent(InternalEvent.ObjectEvent(eventType, obj))
}

inline fun <reified R> IEventComponent.sendObjectEvent(eventType: Int, obj: Any?, noinline callback: ((R) -> Unit)) {
    sendEvent(InternalEvent.ObjectEvent(eventType, obj) {
        callback(it as R)
    })
}

/**
 * The vararg array is passed on as a single args value.
 */
inline fun IEventComponent.sendArgsEvent(eventType: Int, vararg args: Any?) {
    sendEvent(InternalEvent.ArgumentsEvent(eventType, args))
}

inline fun <reified R> IEventComponent.sendArgsEvent(eventType: Int, vararg args: Any?, noinline callback: ((R) -> Unit)) {
    sendEvent(InternalEvent.ArgumentsEvent(eventType, args) {
        callback(it as R)
    })
}
