/*
 * Immutable pair of two integers, compared and hashed by value.
 */
package lib.editors.gdocs.mvvm

data class NumberingItem(val res: Int, val format: Int)
