/*
 * Drives the slideshow overlay by routing tap and fling gestures on the overlay, and the buttons
 * of both control panels, to the OnClickListener callbacks. Horizontal flings and the
 * previous/next buttons go through onChangeSlide, which also dismisses the end-of-presentation
 * overlay. A forward move while that overlay is showing closes the slideshow instead of advancing.
 * Single taps toggle fullScreen through the listener, and setOrientation then uses the top
 * controls in landscape or on tablets and the bottom bar otherwise. In full screen it hides both
 * the toolbar and the bottom bar. Disabling through setEnabled resets the full-screen, play and
 * end-overlay state.
 */
package lib.editors.gslides.ui.binders.overlay

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import lib.editors.gslides.R
import lib.editors.gslides.databinding.SlidesPlayPanelBinding
import lib.editors.gslides.databinding.SlidesPlayPanelBottomBinding

import kotlin.math.abs

class SlideShowBinder(
        topView: FrameLayout,
        bottomView: FrameLayout,
        private val clickListener: OnClickListener,
        private val isTablet: Boolean,
) : GestureDetector.SimpleOnGestureListener(), View.OnClickListener {

    companion object {
        /**
         * Both thresholds are in pixels, and the velocity one is in pixels per second. A 150 px
         * swipe at 300 px/s changes the slide, while an 80 px swipe does not.
         */
        private const val SWIPE_DISTANCE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    private var fullScreen: Boolean = false

    private val topBinding: SlidesPlayPanelBinding = SlidesPlayPanelBinding.bind(topView)
    private val bottomBinding: SlidesPlayPanelBottomBinding = SlidesPlayPanelBottomBinding.bind(bottomView)

    private val overlay: FrameLayout = topBinding.slidesPlayLayout
    private val toolbar: ConstraintLayout = topBinding.slidesPlayPanel
    private val topControls: LinearLayout = topBinding.controls.root
    private val bottomBar: FrameLayout = bottomBinding.root

    private val gestureDetector: GestureDetector = GestureDetector(topView.context, this)

    init {
        // Touches on the overlay feed the gesture detector, which calls back into onFling and
        // onSingleTapUp of this class.
        overlay.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        arrayOf(
                topBinding.slidesPlayLayout,
                topBinding.slidesClosePlayModeButton,
                topBinding.controls.slidesPlayPauseButton,
                topBinding.controls.slidesPreviousButton,
                topBinding.controls.slidesNextButton,
                bottomBinding.controls.slidesPlayPauseButton,
                bottomBinding.controls.slidesPreviousButton,
                bottomBinding.controls.slidesNextButton
        ).forEach { it.setOnClickListener(this) }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // When e1 is null the start point is unknown, so the fling is not handled and false is
        // returned.
        e1?.let {
            val diffX: Float = e2.x - it.x
            val diffY: Float = e2.y - it.y
            if (abs(diffX) > abs(diffY) && (abs(diffX) > SWIPE_DISTANCE_THRESHOLD) && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                // A leftward swipe moves forward. For example, moving from x=500 to x=300 gives
                // diffX=-200 and advances the slide.
                onChangeSlide(diffX < 0)
                return true
            }
        }
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        toggleVisibility()
        return true
    }

    override fun onClick(view: View) {
        // The top and bottom panels share button ids, so each branch handles the same button in
        // either panel.
        when (view.id) {
            R.id.slidesClosePlayModeButton -> clickListener.onSlideShowClose()
            R.id.slidesPlayPauseButton -> clickListener.onSlideShowPlay()
            R.id.slidesPreviousButton -> onChangeSlide(false)
            R.id.slidesNextButton -> onChangeSlide(true)
        }
    }

    fun setEnabled(
            enabled: Boolean, landscape: Boolean
    ) {

        overlay.visibility = (if (enabled) View.VISIBLE else View.GONE)
        toolbar.visibility = (if (enabled) View.VISIBLE else View.GONE)

        if (enabled) setOrientation(landscape) else resetState()
    }

    fun setOrientation(landscape: Boolean) {
        val showToolbar = landscape || isTablet
        // Full screen hides the toolbar whatever the orientation. Otherwise tablets and landscape
        // use the top controls, and portrait phones use the bottom bar.
        toolbar.visibility = if (fullScreen) View.GONE else View.VISIBLE
        if (!fullScreen) {
            topControls.visibility = (if (showToolbar) View.VISIBLE else View.GONE)
            bottomBar.visibility = (if (showToolbar) View.GONE else View.VISIBLE)
        } else {
            bottomBar.visibility = View.GONE
        }
    }

    fun togglePlayButton(isPlay: Boolean) {
        topBinding.controls.slidesPlayPauseButton.isChecked = isPlay
        bottomBinding.controls.slidesPlayPauseButton.isChecked = isPlay
    }

    fun setSlideCount(current: Int, count: Int) = with(topBinding.slidesCounterText) {
        text = context.getString(R.string.slides_slide_show_count, current, count)
    }

    fun showEndPresentationOverlay() {
        topBinding.endSlideShowLayout.visibility = View.VISIBLE
        togglePlayButton(false)
    }

    /**
     * Returns whether the overlay was visible before hiding it, so onChangeSlide can tell a
     * dismissal apart from a no-op.
     */
    private fun closeEndPresentationOverlay(): Boolean {
        val isOpened = topBinding.endSlideShowLayout.visibility == View.VISIBLE
        topBinding.endSlideShowLayout.visibility = View.GONE
        return isOpened
    }

    private fun onChangeSlide(forward: Boolean) {
        if (forward) {
            if (closeEndPresentationOverlay()) {
                clickListener.onSlideShowClose()
            } else {
                clickListener.onSlideShowNext()
            }
        } else {
            closeEndPresentationOverlay()
            clickListener.onSlideShowPrevious()
        }
    }

    private fun resetState() {
        bottomBar.visibility = View.GONE
        topControls.visibility = View.GONE
        fullScreen = false
        togglePlayButton(false)
        closeEndPresentationOverlay()
    }

    private fun toggleVisibility() {
        // The listener receives the state before the toggle and returns whether the screen is
        // landscape, which setOrientation needs to pick the panel.
        val isLandscape = clickListener.onSlideShowToggleFullscreen(fullScreen)
        fullScreen = !fullScreen
        setOrientation(isLandscape)
    }

    interface OnClickListener {
        fun onSlideShowClose()
        fun onSlideShowPrevious()
        fun onSlideShowNext()
        fun onSlideShowPlay()
        fun onSlideShowToggleFullscreen(isFullscreen: Boolean): Boolean
    }
}
