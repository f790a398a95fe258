/*
 * Stacks a header and a description TextView and paints the bubble behind them. Padding reserves
 * arrowSize on the side facing the anchor, and onDraw fits the rounded body and a triangular arrow
 * into that layout. setTooltipAnchor stores the arrow's x and side, resets the padding and
 * invalidates, so the next draw uses the new values.
 */
package lib.editors.gbase.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A bubble with a bold header over a description, and a small arrow pointing at the anchor
 * (set with setTooltipAnchor).
 */
class TooltipView(context: Context, description: String, header: String) : LinearLayout(context), AnchoredTooltip {

    private val arrowSize = dp(8f)
    private val radius = dp(8f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    /**
     * Negative means no anchor has been set; onDraw then centres the arrow.
     */
    private var anchorX = -1f
    private var position = TooltipPosition.BOTTOM

    init {
        orientation = VERTICAL
        setWillNotDraw(false)
        val padding = dp(16f).toInt()
        // This initial padding matches the BOTTOM default of position.
        setPadding(padding, padding + arrowSize.toInt(), padding, padding)
        addView(TextView(context).apply {
            text = header
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(Color.BLACK)
        })
        addView(TextView(context).apply {
            text = description
            setTextColor(Color.DKGRAY)
        })
    }

    override fun setTooltipAnchor(x: Float, tooltipPosition: TooltipPosition) {
        anchorX = x
        position = tooltipPosition
        // Only the arrow side changes; the other three sides keep 16 dp.
        val padding = dp(16f).toInt()
        // The arrow takes room on the side facing the anchor.
        if (tooltipPosition == TooltipPosition.BOTTOM) setPadding(padding, padding + arrowSize.toInt(), padding, padding)
        else setPadding(padding, padding, padding, padding + arrowSize.toInt())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The body rect leaves an arrowSize strip free on the anchor side for the arrow: at the
        // top for BOTTOM, at the bottom for TOP.
        val top = if (position == TooltipPosition.BOTTOM) arrowSize else 0f
        val bottom = if (position == TooltipPosition.BOTTOM) h else h - arrowSize
        canvas.drawRoundRect(0f, top, w, bottom, radius, radius, paint)
        // Keeps the arrow base clear of the rounded corners. At density 2, radius and arrowSize
        // are 16 px, so on a 300 px wide view the range is 32..268, and an anchorX of 10 is drawn
        // at 32.
        val x = (if (anchorX < 0) w / 2 else anchorX).coerceIn(radius + arrowSize, w - radius - arrowSize)
        val path = Path().apply {
            if (position == TooltipPosition.BOTTOM) {
                // The tip touches y 0 and the base sits on the body's top edge, so the arrow
                // points up at an anchor above.
                moveTo(x - arrowSize, top); lineTo(x, 0f); lineTo(x + arrowSize, top)
            } else {
                moveTo(x - arrowSize, bottom); lineTo(x, h); lineTo(x + arrowSize, bottom)
            }
            close()
        }
        canvas.drawPath(path, paint)
        // The bubble is painted in onDraw, before the children are drawn, so the text stays on
        // top.
        super.onDraw(canvas)
    }

    /**
     * Converts dp to pixels with the screen density.
     */
    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
