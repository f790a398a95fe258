/*
 * Checks that the slides editor's vertical scroll bar follows the core. After onScroll, the bar's
 * first child, the thumb, takes the reported height and offset.
 */
package lib.editors.gbase.ui

import lib.editors.gslides.idle
import android.view.ViewGroup
import app.slides.resources.SlideId
import lib.editors.base.data.Scroll
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class ScrollBarsTest {

    @Test
    fun scrollBarsFollowTheCore() {
        val activity = openSlides()

        // The core scrolls: the vertical bar's thumb takes the size and position it reports.
        NativeCore.callbacks!!.onScroll(Scroll(100, 50, 80, 120))
        idle()
        val bar = activity.findViewById<ViewGroup>(SlideId.slidesVerticalScroll)!!
        // The height 80 and offset 120 are the third and fourth values passed in the Scroll.
        assertEquals(80, bar.getChildAt(0).height)
        assertEquals(120f, bar.getChildAt(0).translationY)
    }
}
