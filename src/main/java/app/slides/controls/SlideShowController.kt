/*
 * Drives the slide show play panel: touches on the overlay go through a GestureDetector for flings
 * and taps, and button clicks are routed by view id. Both paths end in view model calls or
 * listener callbacks. A shared fullScreen flag decides what setOrientation shows: the toolbar, the
 * top controls or the bottom bar. setEnabled shows the panel and applies the orientation when
 * enabled; when disabled it hides everything and resets that state.
 */
package app.slides.controls

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.slideshow.binding.SlidesPlayPanelBinding
import app.slideshow.binding.SlidesPlayPanelBottomBinding
import app.slides.resources.SlideId
import app.slides.resources.SlideString
import lib.editors.gslides.mvvm.SlideShowViewModel
import kotlin.math.abs

class SlideShowController(
    topView: FrameLayout,
    bottomView: FrameLayout,
    private val viewModel: SlideShowViewModel,
    private val clickListener: SlideShowListener,
    private val isTablet: Boolean,
) : GestureDetector.SimpleOnGestureListener(), View.OnClickListener {

    interface SlideShowListener {
        fun onSlideShowClose()
        fun onSlideShowToggleFullscreen(isInFullScreenMode: Boolean): Boolean
    }

    private val topBinding = SlidesPlayPanelBinding.bind(topView)
    private val bottomBinding = SlidesPlayPanelBottomBinding.bind(bottomView)

    private val overlay = topBinding.slidesPlayLayout

    private val toolbar = topBinding.slidesPlayPanel
    private val topControls = topBinding.controls.root
    private val bottomBar = bottomBinding.root

    private var fullScreen = false

    /**
     * The detector gets this controller as its listener, so onFling and onSingleTapUp below
     * receive the overlay's touch events.
     */
    private val gestureDetector = GestureDetector(topView.context, this)

    init {
        overlay.setOnTouchListener { _, ev ->
            gestureDetector.onTouchEvent(ev)
        }
        // Both panels have their own play, previous and next buttons. onClick tells them apart
        // only by id, so each pair of copies acts the same.
        listOf(
            topBinding.slidesPlayLayout,
            topBinding.slidesClosePlayModeButton,
            topBinding.controls.slidesPlayPauseButton,
            topBinding.controls.slidesPreviousButton,
            topBinding.controls.slidesNextButton,
            bottomBinding.controls.slidesPlayPauseButton,
            bottomBinding.controls.slidesPreviousButton,
            bottomBinding.controls.slidesNextButton,
        ).forEach { it.setOnClickListener(this) }
    }

    /**
     * Returns whether the end overlay was visible before hiding it, which lets onChangeSlide tell
     * closing the show from a normal step.
     */
    private fun closeEndPresentationOverlay(): Boolean {
        val layout = topBinding.endSlideShowLayout
        val isVisible = layout.visibility == View.VISIBLE
        layout.visibility = View.GONE
        return isVisible
    }

    private fun onChangeSlide(forward: Boolean) {
        if (forward) {
            // Moving forward past the end-of-presentation overlay closes the slide show
            if (closeEndPresentationOverlay()) {
                clickListener.onSlideShowClose()
            } else {
                viewModel.onSlideShowNext()
            }
        } else {
            closeEndPresentationOverlay()
            viewModel.onSlideShowPrevious()
        }
    }

    private fun onSlideShowPlay() {
        // The view model hands back a play state, and both play buttons are checked with its
        // negation.
        viewModel.onSlideShowPlay { isPlay ->
            togglePlayButton(!isPlay)
        }
    }

    private fun resetState() {
        bottomBar.isVisible = false
        topControls.isVisible = false
        fullScreen = false
        togglePlayButton(false)
        closeEndPresentationOverlay()
    }

    private fun toggleVisibility() {
        // The listener receives the state before the flip. Its return value, not fullScreen,
        // becomes the landscape argument of setOrientation.
        val isInFullscreenMode = clickListener.onSlideShowToggleFullscreen(fullScreen)
        fullScreen = !fullScreen;
        setOrientation(isInFullscreenMode)
    }

    override fun onClick(v: View) {
        when (v.id) {
            SlideId.slidesClosePlayModeButton -> clickListener.onSlideShowClose()
            SlideId.slidesPlayPauseButton -> onSlideShowPlay()
            SlideId.slidesPreviousButton -> onChangeSlide(false)
            SlideId.slidesNextButton -> onChangeSlide(true)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        if (null != e1) {
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            // A horizontal swipe to the left goes to the next slide, to the right to the previous one
            if (abs(diffX) > abs(diffY) && abs(diffX) > SWIPE_DISTANCE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                onChangeSlide(diffX < 0)
                return true
            }
        }
        return false
    }

    /**
     * Every single tap on the overlay toggles fullscreen, wherever it lands.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        toggleVisibility()
        return true
    }

    fun setEnabled(enabled: Boolean, isLandscape: Boolean) {
        val visibility = if (enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        overlay.visibility = visibility
        toolbar.visibility = visibility
        if (enabled) {
            setOrientation(isLandscape)
        } else {
            resetState()
        }
    }

    fun setOrientation(isLandscape: Boolean) {
        // A wide screen (landscape or tablet) shows the top controls, and other screens show the
        // bottom bar. In fullscreen the toolbar and bottom bar hide, and the top controls keep
        // their last visibility.
        val isWideScreen = isLandscape || isTablet
        toolbar.isVisible = !fullScreen
        if (!fullScreen) {
            topControls.isVisible = isWideScreen
            bottomBar.isVisible = !isWideScreen
        } else {
            bottomBar.isVisible = false
        }
    }

    fun setSlideCount(index: Int, count: Int) {
        topBinding.slidesCounterText.apply {
            // The index and count go into the format string as given.
            text = context.getString(SlideString.slides_slide_show_count, index, count)
        }
    }

    fun showEndPresentationOverlay() {
        val endOverlay = topBinding.endSlideShowLayout
        endOverlay.visibility = View.VISIBLE
        // Both play buttons are unchecked whenever the end overlay appears.
        togglePlayButton(false)
    }

    fun togglePlayButton(isPlay: Boolean) {
        topBinding.controls.slidesPlayPauseButton.isChecked = isPlay
        bottomBinding.controls.slidesPlayPauseButton.isChecked = isPlay
    }

    companion object {
        private const val SWIPE_DISTANCE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

}
