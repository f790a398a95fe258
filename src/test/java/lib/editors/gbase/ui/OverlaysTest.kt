/*
 * Checks two overlays of the slides editor that the core drives: the context menu and the ink
 * layer. The menu test fires onContextMenuShow on the recorded JNI callbacks and taps Copy. It
 * expects a copy event back and the menu gone. The ink test turns drawing on from the add menu,
 * dispatches one stroke to the overlay view and waits for an insertImage call.
 */
package lib.editors.gbase.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.slides.resources.SlideId
import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.Rect
import lib.editors.base.data.constants.Events
import lib.editors.gbase.databinding.FragmentAddPagerBinding
import lib.editors.gbase.idleUntil
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gslides.coreReportsSlides
import lib.editors.gslides.idle
import lib.editors.gslides.ui.fragments.slides.editors.add.AddElementPagerFragment
import lib.editors.gslides.ui.fragments.slides.editors.add.InsertOptionsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class OverlaysTest {

    @Test
    fun theContextMenuShowsOnTheCoresEventAndCopyGoesToTheCore() {
        val activity = openSlides()
        // The core asks for the menu over a selection; read-only, it offers Copy, which goes back to the core.
        val copy = TestTags.ContextMenu.item("Copy")
        // Copy is absent before the core's event, so its later presence comes from that event.
        assertFalse(activity.tagged(copy))
        NativeCore.callbacks!!.onContextMenuShow(ContextMenuInfo(true, false, false, false, false, false, Rect(40, 120, 160, 150)))
        idle()
        activity.window.decorView.tapNode(tag = copy)
        idle()
        assertTrue(NativeCore.callsOf("CoreExtBase.callEvent").any { it.args[0] == Events.KTEventTypeContextMenuCopy.value })
        // Tapping an item must also close the menu.
        assertFalse(activity.tagged(copy))
    }

    @Test
    fun drawingChosenFromTheAddMenuTurnsTheInkOverlayOnAndAStrokeIsInsertedByTheCore() {
        val activity = openSlides()
        editAsLicensed()
        coreReportsSlides(1)
        val ink = activity.findViewById<View>(SlideId.slidesDrawView)!!
        // The overlay starts hidden; it is shown only after drawing is chosen.
        assertFalse(ink.isShown)
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Add"))
        // The last tab of the add pager holds the insert options with the drawing entry.
        FragmentAddPagerBinding.bind(activity.shown<AddElementPagerFragment>().requireView()).tabLayout.run { getTabAt(tabCount - 1)!!.view.performClick() }
        idle()
        activity.shown<InsertOptionsFragment>().requireView().clickNode(context.getString(lib.editors.gbase.R.string.settings_add_draw))
        idleUntil("the ink overlay") { ink.isShown }

        // A stroke: down, a move carrying one earlier point, up; after a pause the stroke goes to the core as an image.
        val t = SystemClock.uptimeMillis()
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40f, 60f, 0))
        // The move event carries (60, 80) at t+10 as its historical sample and (90, 110) at t+20
        // as its current one. The up event ends at that same point, so the stroke has points at
        // (40, 60), (60, 80) and (90, 110).
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60f, 80f, 0).apply { addBatch(t + 20, 90f, 110f, 1f, 1f, 0) })
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 90f, 110f, 0))
        // Only the presence of the call is checked here, not the image it carries.
        idleUntil("the stroke inserted") { NativeCore.callsOf("Native.callFunction").any { it.args[0] == "insertImage" } }
    }
}
