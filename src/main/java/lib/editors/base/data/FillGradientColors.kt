/*
 * Gradient stops as colors paired with positions, where colors may be null.
 */
package lib.editors.base.data

data class FillGradientColors(val colors : Array<Color>? = null, val positions : IntArray)
