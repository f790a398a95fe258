/*
 * Stream type codes, each paired with an integer value.
 */
package lib.editors.base.cvalue

enum class StreamType(val type: Int) {
    Text(0), Undefined(0xFF)
}
