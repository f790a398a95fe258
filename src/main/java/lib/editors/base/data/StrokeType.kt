/*
 * Maps stroke kinds to Int codes: NONE 0, COLOR 1.
 */
package lib.editors.base.data

enum class StrokeType (val type: Int) {
    NONE (0),
    COLOR(1)
}
