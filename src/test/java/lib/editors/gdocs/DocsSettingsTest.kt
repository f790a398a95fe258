/*
 * Opens a DOCX, turns on Mobile view from the toolbar's settings menu, and checks both the stored
 * preference and the call the core receives. The toolbar button is tapped with touch events, while
 * the menu's checkbox is clicked through its semantics action.
 */
package lib.editors.gdocs

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.ui.fragments.docs.settings.DocsSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore
import lib.editors.gbase.R as BaseR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsSettingsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun mobileViewChosenInTheSettingsMenuReachesTheCore() {
        // This literal is the same MIME type as DOCX_TYPE.
        val controller = openInEditor(context, writeDocx(context, "layout.docx"), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        val activity = controller.get()
        val prefs = GlobalContext.get().get<DocsPreferenceTool>()
        // Precondition: the test expects the preference to start off.
        assertFalse(prefs.mobileView)

        // The toolbar's settings button, then the menu's "Mobile view" item.
        val settingsTag = TestTags.TopBar.action("Settings")
        // findNode returns the Compose view and the first node in its tree with the Settings tag;
        // !! fails the test if no such node exists.
        val (toolbar, button) = findNode(activity.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == settingsTag }!!
        tap(toolbar, button)
        val menu = activity.shownFragments().filterIsInstance<DocsSettings>().single().requireView()
        val mobile = context.getString(BaseR.string.settings_mobile_view)
        // The checkbox is the toggleable node whose parent, or one of that parent's children, has
        // text equal to the Mobile view label; a node's text list is joined before the comparison.
        val (_, check) = findNode(menu) { node ->
            node.config.getOrNull(SemanticsProperties.ToggleableState) != null && node.parent?.let { row ->
                (row.children + row).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == mobile }
            } == true
        }!!
        click(check)

        assertTrue(prefs.mobileView)
        // Among all Native.callFunction names, ChangeReaderMode must occur exactly once.
        assertEquals(listOf("ChangeReaderMode"), NativeCore.callsOf("Native.callFunction").map { it.args[0] }.filter { it == "ChangeReaderMode" })
        // Closed inside the test, so a failed assertion leaves the editor open.
        closeEditor(controller)
    }
}
