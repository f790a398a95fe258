/*
 * Holds a language entry: an integer code, strings, and a selection flag that defaults to false.
 */
package lib.editors.gbase.ui.fragments.common.fragments

data class Language( val code: Int, val array: Array<String>, val select: Boolean = false)
