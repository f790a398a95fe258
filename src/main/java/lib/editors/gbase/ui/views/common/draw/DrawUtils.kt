/*
 * Maps scale linearly onto brush size; DEFAULT_SCALE 0.5 gives 12 + 52 × 0.5 = 38.
 */
package lib.editors.gbase.ui.views.common.draw

object DrawUtils {
    fun getBrushSize(scale: Float): Float {
        return DrawDefaults.MIN_SIZE + (DrawDefaults.MAX_SIZE - DrawDefaults.MIN_SIZE) * scale
    }
}
