package lib.editors.gslides

import app.slides.resources.SlideId
import lib.editors.gslides.ui.views.slides.preview.SlidePreview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlidesThumbnailsTest {

    @After
    fun close() = closePresentation()

    @Test
    fun theStripShowsTheCoresSlidesAndATapGoesToTheTappedSlide() {
        val activity = openPresentation()
        coreReportsSlides(3)

        val strip = activity.findViewById<SlidePreview>(SlideId.slidesPreview)!!
        assertEquals(3, strip.adapter!!.itemCount)
        assertTrue(strip.items.all { it.image != null })
        assertTrue(activity.texts().contains("Slide 1 of 3"))

        tap(strip.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(listOf<Any>(1), NativeCore.callsOf("CoreExtSlides.goToPage").single().args)

        // The core moves to that slide and says so: the plate follows.
        core.onPosition(1)
        idle()
        assertTrue(activity.texts().contains("Slide 2 of 3"))
        assertEquals(1, strip.position)
    }

    @Test
    fun theSlideGridShowsTheThumbnailsAndGoesToThePickedSlide() {
        val activity = openPresentation()
        coreReportsSlides(3)

        tap(activity.findViewById(SlideId.previewSlideButton)!!)
        val cells = gridCells(activity.dialogWindows().single())
        assertEquals(3, cells.size)
        tap(cells[2])
        assertEquals(listOf<Any>(2), NativeCore.callsOf("CoreExtSlides.goToPage").single().args)
        assertTrue(activity.dialogWindows().isEmpty())

        core.onPosition(2)
        idle()
        assertTrue(activity.texts().contains("Slide 3 of 3"))
    }
}
