package lib.editors.gslides

import android.view.View
import app.slides.resources.SlideId
import lib.editors.gbase.utils.testing.TestTags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlideShowTest {

    @After
    fun close() = closePresentation()

    @Test
    fun playStartsTheShowAndItsControlsStepThroughTheCoresSlides() {
        val activity = openPresentation()
        coreReportsSlides(3)

        activity.tapTag(TestTags.TopBar.action("Play"))
        assertEquals(1, NativeCore.callsOf("CoreExtSlides.play").size)
        // The show's panel replaces the editor's toolbar and strip.
        val panel = activity.findViewById<View>(SlideId.playPanel)!!
        assertTrue(panel.isShown)
        assertFalse(activity.findViewById<View>(SlideId.composeToolbar)!!.isShown)
        assertFalse(activity.findViewById<View>(SlideId.slidesPreview)!!.isShown)
        assertTrue(activity.texts().contains("1 of 3"))

        // A phone in portrait has its show controls at the bottom.
        val bottom = activity.findViewById<View>(SlideId.playPanelBottom)!!
        tap(bottom.findViewById(SlideId.slidesNextButton)!!)
        assertEquals(1, NativeCore.callsOf("CoreExtSlides.next").size)
        core.onPosition(1)
        idle()
        assertTrue(activity.texts().contains("2 of 3"))
    }
}
