/*
 * Draws a diagonal stroke over the image in the outline color when isNoneBorder is on. The flag
 * comes from the isNoneBorder XML attribute at construction and can be changed later, and its
 * setter redraws only when the value actually changes.
 */
package lib.editors.gbase.ui.views.common.colorItem

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import lib.editors.gbase.R

class BorderColorImageView @JvmOverloads constructor(
    context: Context,
    attrs:AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isNoneBorder: Boolean = false
        set(value) {
            if(value != field) {
                field = value
                invalidate()
            }
        }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = context.getColor(R.color.outline)
        strokeWidth = 3f
    }

    companion object {
        /**
         * The inset keeps the stroke inside the edges: in a 48×48 view it runs from (45, 3) at the
         * top right to (3, 45) at the bottom left.
         */
        private const val OFFSET = 3f
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BorderColorImageView)
            .apply {
                isNoneBorder = getBoolean(R.styleable.BorderColorImageView_isNoneBorder,
                    false)
            }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(isNoneBorder) {
            canvas.drawLine(width.toFloat() - OFFSET, OFFSET, OFFSET, height.toFloat() - OFFSET, linePaint)
        }
    }
}
