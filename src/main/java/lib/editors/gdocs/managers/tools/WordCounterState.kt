/*
 * Immutable pair of an on/off flag and a count.
 */
package lib.editors.gdocs.managers.tools

data class WordCounterState(
    val enabled: Boolean,
    val value: Int,
)
