package lib.editors.gslides

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.slides.resources.SlideId
import com.google.android.material.button.MaterialButton
import java.time.Duration
import lib.editors.gbase.utils.testing.TestTags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlideShowControlsTest {

    @After
    fun close() = closePresentation()

    /** A quick finger swipe across the view from [fromX] to [toX] at mid height. */
    private fun swipe(view: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0))
        (1..4).forEach { view.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 10L, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * it / 5, y, 0)) }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        idle()
    }

    @Test
    fun theShowPlaysFromTheCurrentSlideAndItsControlsSwipesTapsAndEndOverlayWork() {
        val activity = openPresentation()
        coreReportsSlides(3)
        // The user is on slide 2 when Play is tapped: the show starts there, auto-advance off.
        core.onPosition(1)
        idle()
        activity.tapTag(TestTags.TopBar.action("Play"))
        assertTrue(NativeCore.callsOf("CoreExtSlides.play").size == 1 && NativeCore.callsOf("CoreExtSlides.stopAutoSlides").size == 1)
        assertTrue(activity.texts().contains("2 of 3"))
        // The show's panel replaces the editor's toolbar and strip.
        assertFalse(activity.findViewById<View>(SlideId.composeToolbar)!!.isShown || activity.findViewById<View>(SlideId.slidesPreview)!!.isShown)

        val overlay = activity.findViewById<View>(SlideId.playPanel)!!
        val toolbar = overlay.findViewById<View>(SlideId.slidesPlayPanel)!!
        val bottom = activity.findViewById<View>(SlideId.playPanelBottom)!!
        val play = bottom.findViewById<MaterialButton>(SlideId.slidesPlayPauseButton)!!
        // Play turns auto-advance on; the core then moves on by itself and the counter follows.
        tap(play)
        assertEquals(listOf<Any>(true), NativeCore.callsOf("CoreExtSlides.startAutoSlides").single().args)
        assertTrue(play.isChecked)
        core.onPosition(2)
        idle()
        assertTrue(activity.texts().contains("3 of 3"))
        // Pause stops it.
        tap(play)
        assertEquals(2, NativeCore.callsOf("CoreExtSlides.stopAutoSlides").size)
        assertFalse(play.isChecked)

        tap(bottom.findViewById(SlideId.slidesPreviousButton)!!)
        assertEquals(1, NativeCore.callsOf("CoreExtSlides.previous").size)
        tap(bottom.findViewById(SlideId.slidesNextButton)!!)
        assertEquals(1, NativeCore.callsOf("CoreExtSlides.next").size)
        // A swipe to the left goes on, to the right goes back.
        swipe(overlay, overlay.width * 0.8f, overlay.width * 0.1f)
        assertEquals(2, NativeCore.callsOf("CoreExtSlides.next").size)
        swipe(overlay, overlay.width * 0.1f, overlay.width * 0.8f)
        assertEquals(2, NativeCore.callsOf("CoreExtSlides.previous").size)

        // A tap on the slide hides the show's bars (full screen); another brings them back.
        tap(overlay)
        assertFalse(toolbar.isShown || bottom.isShown)
        tap(overlay)
        assertTrue(toolbar.isShown && bottom.isShown)

        // The core says the show has ended: the end overlay shows; going on from there closes the show.
        core.onEndPresentation()
        idle()
        val end = overlay.findViewById<View>(SlideId.endSlideShowLayout)!!
        assertTrue(end.isShown && activity.texts().contains("End of slide show"))
        tap(bottom.findViewById(SlideId.slidesNextButton)!!)
        assertEquals(2, NativeCore.callsOf("CoreExtSlides.next").size)
        assertEquals(2, NativeCore.callsOf("CoreExtSlides.play").size)
        assertFalse(overlay.isShown || end.isShown)
        assertTrue(activity.findViewById<View>(SlideId.composeToolbar)!!.isShown && activity.findViewById<View>(SlideId.slidesPreview)!!.isShown)
        assertTrue(activity.texts().contains("Slide 2 of 3") || activity.texts().contains("Slide 3 of 3"))
    }
}
