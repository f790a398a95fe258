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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.net.Uri
import lib.editors.base.data.Color
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.constants.Events
import lib.editors.gbase.ui.PdfViewerTest
import lib.editors.gbase.ui.shown
import lib.editors.gbase.ui.clickables
import lib.editors.gbase.ui.fragments.common.fragments.protection.ProtectionFragment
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
        // An empty presentation: Play is off, read-only and once editing is switched on; slides turn it on.
        core.onCount(0)
        idle()
        assertFalse(activity.playEnabled())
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

    @Test
    fun aColourSchemePickedInPresentationSettingsGoesToTheCore() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)
        // Presentation settings read the schemes before the core has reported any.
        activity.openSettings(context.getString(SlideString.slides_presentation_settings))
        core.onColorSchemes(Array(3) { SColorScheme("Scheme $it", Array(12) { c -> Color(1, 0, -1, false, c.toByte(), 0, 0, -1, null) }) })
        activity.click(context.getString(lib.editors.gbase.R.string.settings_color_schemes))
        activity.click("Scheme 2")
        assertEquals(2, NativeCore.callsOf("CoreExtBase.callEvent").last { it.args[0] == Events.KTEventTypeChangeColorSchemes.value }.args[1])
    }

    @Test
    fun downloadAsConvertsToPdfPdfaPotxAndOtp() {
        val activity = openPresentation()
        listOf(lib.editors.gbase.R.string.context_settings_download_pdf to "pdf", lib.editors.gbase.R.string.context_settings_download_pdfa to "pdfa",
            SlideString.slides_context_settings_download_potx to "potx", SlideString.slides_context_settings_download_otp to "otp").forEach { (entry, ext) ->
            activity.openSettings(context.getString(lib.editors.gbase.R.string.context_settings_download_as))
            activity.click(context.getString(entry))
            idleUntil { NativeCore.callsOf("X2t.convertFile").any { it.args[1].toString().endsWith("deck.$ext") } }
        }
    }

    @Test
    @Config(shadows = [PdfViewerTest.ShadowPrints::class])
    fun printHandsTheCoresPdfToASystemPrintJob() {
        val activity = openPresentation()
        activity.openSettings(context.getString(lib.editors.gbase.R.string.context_settings_main_print))
        idleUntil { PdfViewerTest.ShadowPrints.jobs.isNotEmpty() }
        assertEquals("deck.pptx", PdfViewerTest.ShadowPrints.jobs.single().first)
        assertTrue(NativeCore.callsOf("CoreExtBase.saveToPdf").single().args[0].toString().endsWith("/deck.pdf"))
    }

    @Test
    fun sendCopyOffersTheSavedCopyToOtherApps() {
        val activity = openPresentation()
        activity.openSettings(context.getString(lib.toolkit.base.R.string.export_send_copy))
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION") val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(uri.toString(), uri.toString().endsWith("deck.pptx"))
    }

    @Test
    fun aPasswordSetInProtectionGoesToTheCore() {
        val activity = openPresentation()
        editAsLicensed()
        activity.openSettings(context.getString(lib.editors.gbase.R.string.context_protection_title))
        val screen = activity.shown<ProtectionFragment>().requireView()
        val fields = screen.composeNodes().map { it.second }.filter { it.config.contains(SemanticsActions.SetText) }
        assertEquals(2, fields.size)
        fields.forEach { it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("s3cret")) }
        idle()
        // The accept mark at the toolbar's end.
        screen.clickables().minWith(compareBy({ it.second.boundsInRoot.top }, { -it.second.boundsInRoot.right })).second
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val set = NativeCore.callsOf("Native.callFunction").last { it.args[0] == "asc_setCurrentPassword" }
        assertTrue(((set.args[1] as Array<*>).single() as CValue).toString().contains("s3cret"))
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
