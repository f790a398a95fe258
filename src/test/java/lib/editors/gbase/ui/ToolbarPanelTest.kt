/*
 * Checks that top-bar and quick-panel buttons open their screens in the activity's bottom fragment
 * container, and that what is offered depends on editing rights. The test runs as one sequence. In
 * the read-only phase the Add action and the quick panel are absent, and Collaboration opens and
 * then closes with back. After editAsLicensed, the quick panel's insert-shape button opens the
 * shape screen in the same container.
 */
package lib.editors.gbase.ui

import lib.editors.gslides.idle
import android.view.View
import app.slides.resources.SlideId
import lib.editors.gbase.ui.fragments.base.AddShapeFragment
import lib.editors.gbase.ui.fragments.collaboration.CollaborationFragment
import lib.editors.gbase.utils.testing.TestTags
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolbarPanelTest {

    @Test
    fun toolbarAndQuickPanelButtonsOpenTheirScreensInTheBottomContainer() {
        val activity = openSlides()
        val root = activity.window.decorView
        val container = activity.findViewById<View>(SlideId.fragmentContainer)!!
        // Read-only (no licence): the toolbar offers no editing actions and the quick panel is away.
        assertFalse(activity.tagged(TestTags.TopBar.action("Add")))
        assertFalse(activity.tagged(TestTags.QuickPanel.button("InsertShape")))

        root.tapNode(tag = TestTags.TopBar.action("Collaboration"))
        assertTrue(activity.bottomScreen() is CollaborationFragment)
        assertTrue(container.isShown)
        // Back closes the bottom screen. After idling, the container is hidden and no bottom
        // screen remains.
        @Suppress("DEPRECATION") activity.onBackPressed()
        idle()
        assertFalse(container.isShown)
        assertNull(activity.bottomScreen())

        // Editable: the quick panel's insert-shape button goes through the router to the shape screen.
        editAsLicensed()
        root.tapNode(tag = TestTags.QuickPanel.button("InsertShape"))
        assertTrue(activity.bottomScreen() is AddShapeFragment)
        assertTrue(container.isShown)
        // "rect" among the content descriptions shows that the shape list was actually drawn.
        assertTrue(root.descriptions().contains("rect"))
    }
}
