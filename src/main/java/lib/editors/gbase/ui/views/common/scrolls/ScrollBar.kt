/*
 * Draws a scroll thumb as one child view inside a transparent LinearLayout and fades it out after
 * each update. Callers pass the thumb size and offset to setToolbar. It hides the bar when the
 * thumb would fill the track. Otherwise it sizes the thumb, clamps its translation into the track
 * along the layout orientation and restarts the fade. All animation state lives in one posted
 * runnable and one property animator, and each update cancels both before posting a new fade.
 */
package lib.editors.gbase.ui.views.common.scrolls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout

class ScrollBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {

        /**
         * Timing is in milliseconds: the thumb stays fully opaque for FADE_DELAY, then animates to
         * END_ALPHA over FADE_DURATION.
         */
        private const val FADE_DURATION = 1000
        private const val FADE_DELAY = 500
        private const val START_ALPHA = 1f
        private const val END_ALPHA = 0f
    }

    private var viewPropertyAnimator: ViewPropertyAnimator? = null
    private var scroll: View

    init {
        // The thumb color comes from the android:background attribute given in XML, with a fixed
        // fallback color; the layout's own background is then made transparent so only the thumb
        // shows.
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background))
        val color = ta.getColor(0, 0xffcccccc.toInt())
        ta.recycle()

        setBackgroundColor(Color.TRANSPARENT)

        scroll = View(context).apply {
            setBackgroundColor(color)
        }
        addView(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Drops a posted fade runnable and stops a running alpha animation, so an older fade does not
     * carry on over a new update.
     */
    private fun cancelAnimation() {
        clearAnimation()
        removeCallbacks(fadeEffect)
        viewPropertyAnimator?.cancel()
    }

    /**
     * Track length along the orientation; it is 0 before the first measure pass, so any
     * non-negative size then counts as filling the track and the bar stays hidden.
     */
    private val layoutSize: Int get() = if (vertical) measuredHeight else measuredWidth
    private val viewSize: Int get() = if (vertical) scroll.measuredHeight else scroll.measuredWidth

    private val vertical: Boolean get() = orientation == VERTICAL

    /**
     * Shows the bar only when the thumb is shorter than the track; a thumb equal to or longer than
     * the track hides it and returns false.
     */
    private fun isVisible(size: Int): Boolean {
        return if (size < layoutSize) {
            visibility = View.VISIBLE
            true
        } else {
            visibility = View.INVISIBLE
            false
        }
    }

    private fun setFade() {
        cancelAnimation()
        val fadeEffect = this.fadeEffect
        alpha = START_ALPHA
        postDelayed(fadeEffect, FADE_DELAY.toLong())
    }

    private val fadeEffect = Runnable {
        viewPropertyAnimator = animate().alpha(END_ALPHA).setDuration(FADE_DURATION.toLong())
        viewPropertyAnimator?.start()
    }

    /**
     * Clamps the offset so the thumb stays inside the track, using the size just written by
     * setSize; with a 500 px track and a 100 px thumb, 450 becomes 400 and -20 becomes 0.
     */
    private fun setPosition(position: Int) {
        if (vertical) {
            scroll.run {
                translationY = when {
                    layoutParams.height + position > layoutSize -> (layoutSize - layoutParams.height).toFloat()
                    position < 0 -> 0f
                    else -> position.toFloat()
                }
            }
        } else {
            scroll.run {
                translationX = when {
                    layoutParams.width + position > layoutSize -> (layoutSize - layoutParams.width).toFloat()
                    position < 0 -> 0f
                    else -> position.toFloat()
                }
            }
        }
    }

    private fun setSize(size: Int) {
        if (vertical) scroll.layoutParams.height = size
        else scroll.layoutParams.width = size
    }

    /**
     * Size must be set before position because the clamp reads the new layout params, and setFade
     * runs last so each call restarts the opaque period.
     */
    fun setToolbar(size: Int, position: Int) {
        if (isVisible(size)) {
            setSize(size)
            setPosition(position)
            requestLayout()
            setFade()
        }
    }
}
