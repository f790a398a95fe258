package lib.editors.gbase.ui

import android.view.ViewGroup
import app.slides.resources.SlideId
import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.Rect
import lib.editors.base.data.Scroll
import lib.editors.base.data.constants.Events
import lib.editors.gbase.utils.testing.TestTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class ContextMenuScrollTest {

    @Test
    fun scrollBarsFollowTheCoreAndTheContextMenuShowsOnItsEventAndCopyGoesToTheCore() {
        val activity = openSlides()
        val root = activity.window.decorView

        // The core scrolls: the vertical bar's thumb takes the size and position it reports.
        NativeCore.callbacks!!.onScroll(Scroll(100, 50, 80, 120))
        idle()
        val bar = activity.findViewById<ViewGroup>(SlideId.slidesVerticalScroll)!!
        assertEquals(80, bar.getChildAt(0).height)
        assertEquals(120f, bar.getChildAt(0).translationY)

        // The core asks for the menu over a selection; read-only, it offers Copy, which goes back to the core.
        val copy = TestTags.ContextMenu.item("Copy")
        assertFalse(activity.tagged(copy))
        NativeCore.callbacks!!.onContextMenuShow(ContextMenuInfo(true, false, false, false, false, false, Rect(40, 120, 160, 150)))
        idle()
        root.tapNode(tag = copy)
        assertTrue(NativeCore.callsOf("CoreExtBase.callEvent").any { it.args[0] == Events.KTEventTypeContextMenuCopy.value })
        assertFalse(activity.tagged(copy))
    }
}
