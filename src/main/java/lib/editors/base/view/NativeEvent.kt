/*
 * A sealed set of three event shapes, each with an integer type and optionally an object or string
 * payload.
 */
package lib.editors.base.view

sealed class NativeEvent {
    class ObjectEvent(val type: Int, val obj: Any) : NativeEvent()
    class CommentEvent(val type: Int, val data: String) : NativeEvent()
    class EmptyEvent(val type: Int) : NativeEvent()
}
