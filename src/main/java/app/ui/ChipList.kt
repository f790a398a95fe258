/*
 * Holds a list of values of any type, empty by default.
 */
package app.ui

data class ChipList(
    val list: List<Any> = listOf()
)
