/*
 * Tests that adding a slide reaches the core as an add-slide event carrying a layout index. With
 * layouts reported, the add button opens a grid dialog, and the picked cell's position is sent.
 * With no slides reported, the top bar's Add sends index 0 at once without a dialog. Add-slide
 * events are read from CoreExtSlides.callEvent.
 */
package lib.editors.gslides

import android.view.View
import app.slides.resources.SlideId
import lib.editors.base.data.Image
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.PEEvents
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.utils.testing.TestTags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlidesLayoutsTest {

    @After
    fun close() = closePresentation()

    private fun addSlideCalls() = NativeCore.callsOf("CoreExtSlides.callEvent").filter { it.args[0] == PEEvents.KTPEEventTypeAddSlide.value }

    @Test
    fun aLayoutPickedInTheGridAddsASlideOfThatLayout() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)
        // The core reports the presentation's layouts.
        val image = Image(4, 3, IntArray(12) { -1 })
        // Three layouts at indices 0, 1 and 2 share one image.
        core.onStyleImages(BaseJniCallbacks.STYLE_IMAGE_JNI_LAYOUTS, arrayOf(StyleImage(0, "Title", image), StyleImage(1, "Title and Content", image), StyleImage(2, "Blank", image)))
        idle()

        val add = activity.findViewById<View>(SlideId.addSlideButton)!!
        assertTrue(add.isShown)
        tap(add)
        val cells = gridCells(activity.dialogWindows().single())
        assertEquals(3, cells.size)
        // The third cell is tapped, so 2 is the index expected in the event.
        tap(cells[2])
        assertEquals(listOf<Any>(PEEvents.KTPEEventTypeAddSlide.value, 2), addSlideCalls().single().args)
        assertTrue(activity.dialogWindows().isEmpty())

        // The core adds the slide after the current one and shows it.
        coreReportsSlides(2)
        // onPosition is zero-based while the counter is one-based: position 1 with 2 slides reads
        // Slide 2 of 2.
        core.onPosition(1)
        idle()
        assertTrue(activity.texts().contains("Slide 2 of 2"))
    }

    @Test
    fun addingToAnEmptyPresentationAddsTheFirstSlideAtOnce() {
        val activity = openPresentation()
        editAsLicensed()
        activity.tapTag(TestTags.TopBar.action("Add"))
        assertEquals(listOf<Any>(PEEvents.KTPEEventTypeAddSlide.value, 0), addSlideCalls().single().args)
        assertTrue(activity.dialogWindows().isEmpty())
    }
}
