/*
 * A pair of integer coordinates that is compared and copied by value.
 */
package lib.editors.base.data

data class Point(val x: Int, val y: Int)
