/*
 * Draws a slide-number label and, while isHide is true, strokes a diagonal line across it after
 * the normal text. The flag comes from the sn_is_hide XML attribute at construction and can be
 * changed later; the setter asks for a redraw.
 */
package lib.editors.gslides.ui.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.slides.resources.ColorResources
import app.slides.resources.SlideStyleable

class SlideNumberTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null,
            defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    var isHide = false
        set(isHide) {
            // Invalidates only on a real change, so assigning the same value again triggers no
            // redraw.
            if (isHide != field) {
                field = isHide
                invalidate()
            }
        }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        linePaint.style = Paint.Style.STROKE
        linePaint.color = context.getColor(ColorResources.hideLine)
        linePaint.strokeWidth = 3f
        val array = context.obtainStyledAttributes(attrs,
                SlideStyleable.SlideNumberTextView)
        isHide = array.getBoolean(SlideStyleable.SlideNumberTextView_sn_is_hide, false)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isHide) {
            // Runs top-left to bottom-right, inset 5 px sideways and 15 px vertically: on a 100×60
            // view it goes from (5,15) to (95,45).
            canvas.drawLine(X_SPACE, Y_SPACE, (width - X_SPACE), (height - Y_SPACE),
                    linePaint)
        }
    }

    companion object {
        private const val X_SPACE = 5f
        private const val Y_SPACE = 15f
    }
}
