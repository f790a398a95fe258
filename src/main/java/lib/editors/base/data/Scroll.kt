/*
 * Immutable holder of a size and a position for each of the X and Y axes.
 */
package lib.editors.base.data

class Scroll(val scrollSizeX: Int, val scrollPositionX: Int, val scrollSizeY: Int, val scrollPositionY: Int) {
}
