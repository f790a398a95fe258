package lib.editors.base.events

/** Commands for the editor core, handled by [BaseEventsController]; block gets the core's answer. */
sealed class InternalEvent(val type: Int, val block: ((Any?) -> Unit)?) {

    class Event(type: Int, block: ((Any?) -> Unit)? = null) : InternalEvent(type, block)

    class ObjectEvent(type: Int, val obj: Any?, block: ((Any?) -> Unit)? = null) : InternalEvent(type, block)

    class ArgumentsEvent(type: Int, val arg: Array<out Any?>, block: ((Any?) -> Unit)? = null) : InternalEvent(type, block) {
        constructor(type: Int, vararg arg: Any?) : this(type, arg, null)
    }

    /** For the editor's views, not the core. */
    class ViewEvent(val type: Int, val arg: Array<out Any?>)
}
