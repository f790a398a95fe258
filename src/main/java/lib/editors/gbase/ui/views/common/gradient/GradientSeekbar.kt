/*
 * Draws a horizontal gradient track with draggable color stops (thumbs) and edits the gradient
 * through touch, a long-click popup and a listener. Each thumb's position is its center in view
 * pixels. coordinatesToPosition turns it into a 0..1 fraction for GradientColors, and
 * positionToCoordinates turns a fraction back into pixels. Touch picks the closest thumb as
 * currentThumb, drags it and re-sorts the list so stops stay in ascending order. Edits end in
 * updateTrack, which posts a rebuilt LinearGradient shader and a redraw; onSizeChanged rescales
 * the stops to the new width.
 */
package lib.editors.gbase.ui.views.common.gradient

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import lib.editors.gbase.R
import lib.editors.gbase.ui.popup.GradientThumbPopup

import java.util.Collections

import kotlin.math.abs

class GradientSeekbar(context: Context, attributeSet: AttributeSet) : View(context, attributeSet),
    View.OnLongClickListener {

    private val gradientThumbPopupListener: (GradientThumbPopup, View) -> Unit = { popup, view ->
        onGradientThumbPopupAction(popup, view)
    }

    private var thumbDrawable: Drawable? = null
    private var strokeDrawable: Drawable? = null
    private var thumbWidth: Float = 0f
    private var thumbHeight: Float = 0f

    private var isSeeking: Boolean = false
    private var firstTouchCoordinate: Float = 0f

    private var thumbs: MutableList<Thumb> = mutableListOf()
    private var currentThumb: Thumb? = null
    private var currentThumbIndex: Int = 0

    private var pixelRangeMax: Float = 0f
    private var pixelRangeMin: Float = 0f
    private var thumbHalf: Float = 0f

    private var trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gradientPopup: GradientThumbPopup? = null

    private var seekbarListener: GradientSeekbarListener? = null

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.GradientSeekbar)
        thumbDrawable = a.getDrawable(R.styleable.GradientSeekbar_thumbDrawable)
        strokeDrawable = a.getDrawable(R.styleable.GradientSeekbar_strokeDrawable)
        thumbWidth = a.getDimension(R.styleable.GradientSeekbar_thumbWidth, 0f)
        thumbHeight = a.getDimension(R.styleable.GradientSeekbar_thumbHeight, 0f)
        thumbHalf = thumbWidth / 2
        pixelRangeMin = thumbHalf
        // The view width is still 0 during construction, so this value is only usable after
        // onSizeChanged recomputes it.
        pixelRangeMax = (width - thumbHalf)
        initDefaults()
        a.recycle()
    }

    /**
     * Keeps each stop at the same fraction across a resize, e.g. with thumbWidth 20, coordinate
     * 110 at width 220 gives (110-10)/200 = 0.5, which becomes 0.5*400+10 = 210 at width 420.
     */
    private fun alignThumbs(oldW: Int, newW: Int) {
        thumbs.forEach {
            val pos = coordinatesToPosition(it.position, oldW)
            it.position = positionToCoordinates(pos, newW)
        }
        updateTrack()
    }

    private fun changeColor(thumbIndex: Int, isAddThumb: Boolean = false) {
        seekbarListener?.onColorChange(thumbIndex, isAddThumb)
    }

    /**
     * The usable span is width minus one thumb, so pixelRangeMin maps to 0 and pixelRangeMax
     * (width - thumbHalf) maps to 1.
     */
    private fun coordinatesToPosition(coordinates: Float, width: Int = this.width): Float {
        return (coordinates - thumbHalf) / (width - thumbWidth)
    }

    private fun drawThumbs(canvas: Canvas) {
        if (thumbs.isNotEmpty()) {
            // The current thumb is drawn last so it stays on top
            val sortedThumbQueue = thumbs.sortedWith(compareBy { it == currentThumb })
            for (thumb in sortedThumbQueue) {
                val top = paddingTop
                val bottom = measuredHeight - paddingBottom
                // Position is the thumb center, so the bounds extend half a thumb to each side,
                // shifted by the left padding.
                val left = (thumb.position - thumbHalf + paddingLeft).toInt()
                val right = (thumb.position + thumbHalf + paddingLeft).toInt()
                // The stroke is drawn first and 5 px larger on every side, so it shows as an
                // outline around the thumb.
                thumb.strokeDrawable?.setBounds(left - 5, top - 5, right + 5, bottom + 5)
                thumb.strokeDrawable?.draw(canvas)
                thumb.thumbDrawable?.setBounds(left, top, right, bottom)
                thumb.thumbDrawable?.draw(canvas)
            }
        }
    }

    private fun drawTrack(canvas: Canvas) {
        // Fills the whole canvas with trackPaint, whose shader updateTrack sets.
        canvas.drawPaint(trackPaint)
    }

    private fun duplicateThumb(thumbIndex: Int) {
        val thumb = thumbs[thumbIndex]
        // The copy sits half a thumb to the right, clamped to the track end, and becomes
        // currentThumb so sortThumbs moves it into order.
        initThumb((thumb.position + thumbHalf).coerceAtMost(pixelRangeMax), color = thumb.color).also {
            currentThumb = it
            thumbs.add(it)
        }
        sortThumbs()
        updateTrack()
        seekbarListener?.onSeekStop(gradientColors)
    }

    /**
     * Returns the smallest distance to any thumb, not a coordinate. The starting value is larger
     * than any reachable distance.
     */
    private fun getClosestThumbCoordinate(coordinate: Float): Float {
        var minDiff = pixelRangeMax + thumbHalf + paddingLeft + paddingRight
        if (thumbs.isNotEmpty()) {
            for (i in thumbs) {
                val diff = abs(coordinate - i.position)
                if (diff <= minDiff) {
                    minDiff = diff
                }
            }
        }
        return minDiff
    }

    /**
     * Because the comparison is <=, a tie goes to the later index.
     */
    private fun getClosestThumbIndex(coordinate: Float): Int {
        var idx = 0
        if (thumbs.isNotEmpty()) {
            var minDiff = pixelRangeMax + thumbHalf + paddingLeft + paddingRight
            for (i in thumbs.indices) {
                val diff = abs(coordinate - thumbs[i].position)
                if (diff <= minDiff) {
                    minDiff = diff
                    idx = i
                }
            }
        }
        return idx
    }

    /**
     * Acts on currentThumbIndex from the last ACTION_DOWN, and dismisses the popup whichever
     * button was pressed.
     */
    private fun onGradientThumbPopupAction(popup: GradientThumbPopup, view: View) {
        when (view.id) {
            R.id.deleteThumb -> removeThumb(currentThumbIndex)
            R.id.duplicateThumb -> duplicateThumb(currentThumbIndex)
            R.id.editThumbColor -> changeColor(currentThumbIndex)
        }
        popup.dismiss()
    }

    private fun initDefaults() {
        gradientPopup = GradientThumbPopup(context, R.layout.popup_gradient_thumb).apply {
            this.gradientPopupListener = gradientThumbPopupListener
        }
        setOnLongClickListener(this)
    }

    /**
     * Each thumb gets its own thumb Drawable from the constant state, so its color filter is per
     * thumb. The stroke drawable is one shared object, which works because drawThumbs resets its
     * bounds right before each draw.
     */
    private fun initThumb(position: Float = 0f, thumbDrawable: Drawable? = this.thumbDrawable, strokeDrawable: Drawable? = this.strokeDrawable, color: Int = 0) = Thumb(position, thumbDrawable?.constantState?.newDrawable(), strokeDrawable).also { it.color = color }

    private fun initThumbs() {
        // Fills in two default stops at both track ends only when the current thumbs give an empty
        // gradient.
        if (GradientColors.isEmpty(gradientColors)) {
            thumbs = arrayOf(
                initThumb(pixelRangeMin, color = FIRST_DEFAULT_COLOR),
                initThumb(pixelRangeMax, color = SECOND_DEFAULT_COLOR),
            ).toMutableList()
        }
    }

    private fun positionToCoordinates(position: Float, width: Int = this.width): Float {
        return position * (width - thumbWidth) + thumbHalf
    }

    private fun removeThumb(thumbIndex: Int) {
        // The gradient keeps at least two stops, so removal with two thumbs is silently ignored.
        if (thumbs.size > 2) {
            thumbs.removeAt(thumbIndex)
            updateTrack()
            seekbarListener?.onSeekStop(gradientColors)
        }
    }

    /**
     * Moves only currentThumb, one neighbor swap per pass, for up to size passes, so the other
     * thumbs must already be in order.
     */
    private fun sortThumbs() {
        if (currentThumb != null) {
            for (i in 0 until thumbs.size) {
                val currentThumbIdx = thumbs.indexOf(currentThumb!!)
                val prevThumbIdx = currentThumbIdx - 1
                val nextThumbIdx = currentThumbIdx + 1
                // At index 0, thumbs[-1] throws. The catch then checks only the right neighbor,
                // and a thumb missing from the list (index -1) is skipped.
                try {
                    if (currentThumb!!.position < thumbs[prevThumbIdx].position) {
                        Collections.swap(thumbs, prevThumbIdx, currentThumbIdx)
                    } else if (currentThumb!!.position > thumbs[nextThumbIdx].position) {
                        Collections.swap(thumbs, nextThumbIdx, currentThumbIdx)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    if(currentThumbIdx < 0) continue
                    if (nextThumbIdx < thumbs.size) {
                        if (currentThumb!!.position > thumbs[nextThumbIdx].position) {
                            Collections.swap(thumbs, nextThumbIdx, currentThumbIdx)
                        }
                    }
                }
            }
            invalidate()
        }
    }

    private fun updatePreview() {
        seekbarListener?.updatePreview(gradientColors)
    }

    /**
     * Clamps the drag to the range where a thumb fits fully inside the view.
     */
    private fun updateThumbPosition(coordinate: Float) {
        when {
            coordinate < pixelRangeMin -> {
                currentThumb?.position = pixelRangeMin
            }
            coordinate > pixelRangeMax -> {
                currentThumb?.position = pixelRangeMax
            }
            else -> currentThumb?.position = coordinate
        }
        sortThumbs()
    }

    private fun updateTrack() {
        // LinearGradient needs at least two colors. Posting makes the shader use the laid-out
        // width.
        if (gradientColors.colors.size >= 2) {
            post {
                trackPaint.shader = LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    0f,
                    gradientColors.colors,
                    gradientColors.position,
                    Shader.TileMode.CLAMP
                )
                invalidate()
            }
        }
    }

    fun addThumb(color: Int) {
        // Placed at the x of the last ACTION_DOWN, the empty-track touch that asked the listener
        // for a new color.
        initThumb(firstTouchCoordinate, color = color).also {
            currentThumb = it
            thumbs.add(it)
        }
        sortThumbs()
        updateTrack()
        seekbarListener?.onSeekStop(gradientColors)
    }

    fun closePopup(): Boolean {
        gradientPopup?.let {
            return it.dismiss()
        }
        return false
    }

    /**
     * Rebuilt from the thumbs on every access, in list order, which sortThumbs keeps ascending by
     * position.
     */
    val gradientColors: GradientColors
        get() {
            return GradientColors(
                thumbs.map { it.color }.toIntArray(),
                thumbs.map { coordinatesToPosition(it.position) }.toFloatArray())
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The listener gets a preview update on every redraw.
        updatePreview()
        drawTrack(canvas)
        drawThumbs(canvas)
    }

    override fun onLongClick(v: View?): Boolean {
        if (!isSeeking) {
            // The popup is anchored at the thumb chosen on ACTION_DOWN. Clearing
            // firstTouchCoordinate to -1 keeps a later ACTION_UP from matching it as a tap and
            // opening color editing too.
            gradientPopup?.show(this, thumbs[currentThumbIndex].position, thumbs.size > 2)
            return true.also {
                firstTouchCoordinate = -1f
            }
        }
        return false
    }

    override fun onSizeChanged(viewWidth: Int, viewHeight: Int, oldw: Int, oldh: Int) {
        thumbHalf = thumbWidth / 2
        pixelRangeMin = thumbHalf
        pixelRangeMax = (viewWidth - thumbHalf)
        alignThumbs(oldw, viewWidth)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Calling super first lets View run its long-click detection, which triggers onLongClick.
        super.onTouchEvent(event)
        if (!isEnabled) {
            return false
        }
        // Touches are ignored while the popup is open.
        if (thumbs.isEmpty() || gradientPopup != null && gradientPopup!!.isShown()) return false
        val touchX = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                firstTouchCoordinate = touchX
                seekbarListener?.onSeekStart()
                currentThumbIndex = getClosestThumbIndex(touchX)
                currentThumb = thumbs[currentThumbIndex]
                isSeeking = false
                // A touch more than half a thumb from every stop counts as a tap on empty track.
                // The listener is asked for a color for a new thumb (index -1). Returning false
                // declines the rest of the gesture, so no move or up events follow.
                if (getClosestThumbCoordinate(touchX) > thumbHalf) {
                    isSeeking = true
                    changeColor(-1, isAddThumb = true)
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap is an up event at exactly the down x with no seeking in between. It opens
                // color editing for that thumb.
                if (firstTouchCoordinate == touchX && !isSeeking) {
                    changeColor(currentThumbIndex)
                } else {
                    isSeeking = false
                    seekbarListener?.onSeekStop(gradientColors)
                }
            }
            else -> {
                // Once the finger moves more than SEEKING_OFFSET pixels from the down point, the
                // gesture counts as a drag, and onLongClick no longer opens the popup.
                isSeeking = abs(firstTouchCoordinate - touchX) > SEEKING_OFFSET
                updateThumbPosition(touchX)
            }
        }
        updateTrack()
        return true
    }

    fun setGradientColors(value: GradientColors) {
        if (!GradientColors.isEmpty(value)) {
            thumbs.clear()
            // Fractions become pixels at the current width, so value.position needs an entry for
            // every color.
            val result = value.colors.mapIndexed { i, color ->
                initThumb(
                    position = positionToCoordinates(value.position[i]),
                    color = color
                )
            }
            thumbs.addAll(result)
        } else {
            initThumbs()
        }
        updateTrack()
        invalidate()
    }

    fun setListener(listener: GradientSeekbarListener?) {
        seekbarListener = listener
    }

    fun setThumbColor(color: Int, thumbIndex: Int) {
        // The Thumb setter also re-tints that thumb's drawable.
        thumbs[thumbIndex].color = color
        updateTrack()
        seekbarListener?.onSeekStop(gradientColors)
    }

    @SuppressLint("ObsoleteSdkInt")
    data class Thumb(
        var position: Float = 0f,
        var thumbDrawable: Drawable?,
        var strokeDrawable: Drawable?
    ) {
        var color: Int = 0
            set(value) {
                field = value
                // Both branches tint with SRC_ATOP, which colors only the drawable's
                // non-transparent pixels. Android Q and later use BlendModeColorFilter, and older
                // versions use the PorterDuff overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    thumbDrawable?.colorFilter = BlendModeColorFilter(
                        color,
                        BlendMode.SRC_ATOP
                    )
                } else {
                    thumbDrawable?.setColorFilter(value, PorterDuff.Mode.SRC_ATOP)
                }
            }
    }

    companion object {
        private const val TAG = "GradientSeekbar"
        private const val FIRST_DEFAULT_COLOR = -0x1
        private const val SECOND_DEFAULT_COLOR = -0xa4642b
        /**
         * Movement threshold in pixels between a tap and a drag.
         */
        private const val SEEKING_OFFSET = 10f
    }
}
