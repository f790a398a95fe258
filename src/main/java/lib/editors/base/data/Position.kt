/*
 * Immutable pair of a position index and a slide index.
 */
package lib.editors.base.data

class Position(val posIndex: Int, val slideIndex: Int)
