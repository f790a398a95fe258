package lib.editors.gbase.ui.views.common.gradient

/**
 * Gradient stops: colors (ARGB) and their positions as 0..1 fractions, index for index.
 */
class GradientColors(val colors: IntArray, val position: FloatArray) {

    companion object {
        /** A gradient needs at least two stops. */
        fun isEmpty(gradientColors: GradientColors?): Boolean =
            gradientColors == null || gradientColors.colors.size < 2 || gradientColors.position.size != gradientColors.colors.size
    }
}
