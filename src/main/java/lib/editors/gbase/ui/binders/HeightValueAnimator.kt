/*
 * Animates a view's height between two stored bounds by writing each animated value into its
 * layout params. The bounds and the optional listeners are read only when start runs, so the
 * setters must be called first. Each start builds a new ValueAnimator.
 */
package lib.editors.gbase.ui.binders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/** Grows a view's height from its minimum to its maximum (show) or shrinks it back (hide). */
class HeightValueAnimator(private val view: View) {

    private var minHeight = 0
    private var maxHeight = 0
    private var listener: Animator.AnimatorListener? = null
    private var updateListener: ValueAnimator.AnimatorUpdateListener? = null

    fun setMinHeight(value: Int) { minHeight = value }

    fun setMaxHeight(value: Int) { maxHeight = value }

    fun setListener(listener: Animator.AnimatorListener?) { this.listener = listener }

    fun setUpdateListener(listener: ValueAnimator.AnimatorUpdateListener?) { updateListener = listener }

    /** A hide with [hideOnEnd] leaves the view GONE once it has shrunk. */
    fun start(isShow: Boolean, hideOnEnd: Boolean) {
        // Made visible first so the growth is seen from the first frame.
        if (isShow) view.visibility = View.VISIBLE
        // With min 0 and max 300, a show runs from 0 to 300 and a hide from 300 to 0.
        ValueAnimator.ofInt(if (isShow) minHeight else maxHeight, if (isShow) maxHeight else minHeight).apply {
            addUpdateListener {
                // Assigning layoutParams back makes the view lay out again at the new height.
                view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
            }
            updateListener?.let(::addUpdateListener)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // A hide without hideOnEnd leaves the view visible at minHeight.
                    if (!isShow && hideOnEnd) view.visibility = View.GONE
                }
            })
            listener?.let(::addListener)
        }.start()
    }
}
