package lib.editors.gslides

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.slides.resources.SlideString
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.ui.tags
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gslides.ui.activities.SlidesActivity
import lib.editors.gslides.ui.fragments.slides.settings.SlidesAboutFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlidesSettingsTest {

    @After
    fun close() = closePresentation()

    private fun SlidesActivity.playEnabled(): Boolean {
        val nodes = window.decorView.composeNodes().map { it.second }
        val play = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == TestTags.TopBar.action("Play") }
            ?: throw AssertionError("No Play; tags: " + window.decorView.tags())
        return (listOf(play) + play.children).none { it.config.getOrNull(SemanticsProperties.Disabled) != null }
    }

    /** Clicks [text] in the dialog on top, else on the editor's screen. */
    private fun SlidesActivity.click(text: String) = (dialogWindows().lastOrNull() ?: window.decorView).clickNode(text)

    private fun SlidesActivity.openSettings(entry: String) {
        window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        click(entry)
    }

    @Test
    fun playFollowsTheSlideCountAndTheSettingsMenuResizesExportsAndSearches() {
        val activity = openPresentation()
        // An empty presentation: Play is off, also once editing is switched on; slides turn it on.
        core.onCount(0)
        idle()
        editAsLicensed()
        assertFalse(activity.playEnabled())
        coreReportsSlides(2)
        assertTrue(activity.playEnabled())

        activity.openSettings(context.getString(SlideString.slides_presentation_settings))
        activity.click("Widescreen (16:9)")
        val call = NativeCore.callsOf("CoreExtBase.callFunction").last().args
        assertEquals("changeSlideSize", call[0])
        assertTrue(call[1].toString(), call[1].toString().contains("12192000"))
        back(activity)

        activity.openSettings(context.getString(lib.editors.gbase.R.string.context_settings_download_as))
        activity.click(context.getString(SlideString.slides_context_settings_download_odp))
        idleUntil { NativeCore.callsOf("X2t.convertFile").isNotEmpty() }
        val exported = NativeCore.callsOf("X2t.convertFile").last().args[1].toString()
        assertTrue(exported, exported.endsWith("deck.odp"))

        activity.openSettings(context.getString(lib.editors.gbase.R.string.context_settings_main_about))
        assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is SlidesAboutFragment })
        back(activity)

        activity.openSettings(context.getString(lib.editors.gbase.R.string.dialog_search_find_and_replace))
        val root = activity.window.decorView
        val (_, field) = root.composeNodes().first { it.second.config.getOrNull(SemanticsProperties.TestTag) == TestTags.TopBar.SEARCH_FIELD }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("plan"))
        idleUntil { NativeCore.callsOf("Native.callFunctionSync").any { it.args[0] == "asc_findText" && "plan" in ((it.args[1] as Array<*>)[0] as CValue).getProperty("text").toString() } }
    }

    private fun back(activity: SlidesActivity) {
        @Suppress("DEPRECATION") activity.onBackPressed()
        idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(40) { if (!done()) idle() }
        assertTrue(done())
    }
}
