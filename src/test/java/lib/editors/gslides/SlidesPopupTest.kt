/*
 * Tests the slide strip's thumbnail popup and drag-to-reorder. popup taps the active thumbnail,
 * takes the popup Robolectric recorded last, fires the chosen entry by id and returns its title.
 * This lets each step check both the label offered and the event sent. The core's follow-up
 * (count, position, preview) is then reported by hand, and the strip and the Slide n of m counter
 * are checked against it.
 */
package lib.editors.gslides

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.PopupMenu
import app.slides.resources.SlideId
import app.slides.resources.SlideString
import java.time.Duration
import lib.editors.base.data.Image
import lib.editors.base.data.Position
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gslides.ui.views.slides.preview.SlidePopupMenu
import lib.editors.gslides.ui.views.slides.preview.SlidePreview
import lib.editors.slides.data.Preview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlidesPopupTest {

    @After
    fun close() = closePresentation()

    private fun slideEvents(type: PEEvents) = NativeCore.callsOf("CoreExtSlides.callEvent").filter { it.args[0] == type.value }

    /** Taps the active thumbnail and picks the entry [id] of the popup it opens; answers the entry's title. */
    private fun popup(strip: SlidePreview, id: Int): String {
        // strip.position is the active slide's adapter position; its view holder must be laid out,
        // or the non-null assertion throws.
        tap(strip.findViewHolderForAdapterPosition(strip.position)!!.itemView)
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The item is looked up before the action runs, so the returned title is the label that
        // was offered.
        val item = menu.menu.findItem(id)
        menu.menu.performIdentifierAction(id, 0)
        idle()
        return item.title.toString()
    }

    @Test
    fun thePopupOfTheActiveSlideDuplicatesHidesAndDeletesAndTheCounterFollows() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(3)
        val strip = activity.findViewById<SlidePreview>(SlideId.slidesPreview)!!

        assertEquals(context.getString(SlideString.slides_settings_duplicate_slide), popup(strip, SlidePopupMenu.COPY))
        // The duplicate event carries null as its payload.
        assertEquals(listOf(PEEvents.KTPEEventTypeDublicateSlide.value, null), slideEvents(PEEvents.KTPEEventTypeDublicateSlide).single().args)
        // The core adds the copy after the active slide and moves to it.
        coreReportsSlides(4)
        core.onPosition(1)
        idle()
        // The strip follows the reported count of 4, and the counter shows position 1 as Slide 2
        // of 4.
        assertEquals(4, strip.adapter!!.itemCount)
        assertTrue(activity.texts().contains("Slide 2 of 4"))

        assertEquals(context.getString(SlideString.slides_settings_hide_slide), popup(strip, SlidePopupMenu.HIDE))
        assertEquals(1, slideEvents(PEEvents.KTPEEventTypeHideSlide).size)
        // The core's preview for index 1 marks that slide hidden, and the strip copies this into
        // items[1].
        core.onPreview(Preview(1, true, "slide1", Image(4, 3, IntArray(12))))
        idle()
        assertTrue(strip.items[1].isHidden)
        // A hidden slide's popup offers to show it again.
        assertEquals(context.getString(SlideString.slides_settings_show_slide), popup(strip, SlidePopupMenu.HIDE))
        assertEquals(2, slideEvents(PEEvents.KTPEEventTypeHideSlide).size)

        popup(strip, SlidePopupMenu.DELETE)
        assertEquals(1, slideEvents(PEEvents.KTPEEventTypeDeleteSlide).size)
        // The strip drops the deleted thumbnail itself, showing 3 items before the core reports
        // the count.
        assertEquals(3, strip.adapter!!.itemCount)
        core.onCount(3)
        idle()
        assertTrue(activity.texts().contains("Slide 2 of 3"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun draggingAThumbnailMovesTheSlideInTheCore() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(3)
        val strip = activity.findViewById<SlidePreview>(SlideId.slidesPreview)!!
        val from = strip.findViewHolderForAdapterPosition(0)!!.itemView
        val to = strip.findViewHolderForAdapterPosition(1)!!.itemView
        // The finger stops where the dragged thumbnail's end just passes the second's (on a phone wide enough to show both whole).
        val end = (to.right + 1 - from.right).toFloat()
        // The target point must lie inside the strip, or the drag would leave it.
        assertTrue(to.right + 1 < strip.width)

        // Long press on the first thumbnail, slide the finger over the second, let go.
        val t = SystemClock.uptimeMillis()
        val x = from.left + from.width / 2f
        val y = from.top + from.height / 2f
        fun touch(action: Int, dx: Float) {
            strip.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x + dx, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        // The finger stays down 600 ms, longer than Android's default 500 ms long-press timeout,
        // so the drag starts as a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Ten moves in equal steps: move k goes to end * k / 10, so the last move reaches end.
        repeat(10) { touch(MotionEvent.ACTION_MOVE, end * (it + 1) / 10) }
        touch(MotionEvent.ACTION_UP, end)
        idle()

        val move = slideEvents(PEEvents.KTPEEventTypeMoveSlide).single().args[1] as Position
        // The event reports that the slide which was at index 0 now sits at position 1.
        assertEquals(listOf(1, 0), listOf(move.posIndex, move.slideIndex))
        // The strip reorders its own items, so the thumbnail that was first is now at index 1.
        assertEquals("slide0", strip.items[1].slideId)
    }
}
