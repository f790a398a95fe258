package lib.editors.gbase.ui.views.common.gradient

/**
 * A whole gradient: its stops, kind and (for linear gradients) angle in degrees.
 * The default has no stops, which the seekbar replaces with its two default thumbs.
 */
class Gradient(
    val gradientColors: GradientColors = GradientColors(IntArray(0), FloatArray(0)),
    val mode: GradientMode = GradientMode.Linear,
    val angle: Float = 0f
)
