/*
 * Each of the three properties invalidates on set, so changing stops, kind or angle redraws the
 * view. onDraw builds a fresh shader from the current values on every pass and fills the whole
 * view with it.
 */
package lib.editors.gbase.ui.views.common.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Draws the gradient being edited: linear along gradientAngle (degrees, clockwise from the x axis)
 * or radial from the centre. Nothing is drawn while the stops are empty.
 */
class GradientPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var gradientColors: GradientColors? = null
        set(value) {
            field = value
            invalidate()
        }

    var gradientMode: GradientMode = GradientMode.Linear
        set(value) {
            field = value
            invalidate()
        }

    var gradientAngle: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val colors = gradientColors
        // isEmpty covers null, fewer than two stops and colour and position arrays of different
        // lengths, so no shader is built from unusable stops. A zero-sized view is also skipped.
        if (GradientColors.isEmpty(colors) || width == 0 || height == 0) return
        // Asserts non-null so the later uses compile; isEmpty has already excluded null.
        colors!!
        val cx = width / 2f
        val cy = height / 2f
        paint.shader = when (gradientMode) {
            // The radius is the larger half-size, so on a non-square view the circle reaches the
            // farther edge midpoints; the corners take the last stop through CLAMP.
            GradientMode.Radial -> RadialGradient(cx, cy, max(cx, cy), colors.colors, colors.position, Shader.TileMode.CLAMP)
            GradientMode.Linear -> {
                val radians = Math.toRadians(gradientAngle.toDouble())
                // The endpoints sit on the ellipse inscribed in the view. Angle 0 gives dx = cx
                // and dy = 0, a line from the left edge midpoint to the right one. Angle 90 gives
                // dx ≈ 0 and dy = cy, a line from top to bottom; y grows downward, so angles turn
                // clockwise.
                val dx = (cos(radians) * cx).toFloat()
                val dy = (sin(radians) * cy).toFloat()
                LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, colors.colors, colors.position, Shader.TileMode.CLAMP)
            }
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
