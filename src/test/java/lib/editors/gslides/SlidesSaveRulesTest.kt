package lib.editors.gslides

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import java.io.File
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gslides.ui.activities.SlidesActivity
import lib.editors.gbase.views
import lib.toolkit.base.managers.tools.LocalContentTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlidesSaveRulesTest {

    private var controller: ActivityController<SlidesActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        closePresentation()
    }

    /** Leaves the edited presentation and answers Yes to the question whether to save it. */
    private fun leaveAndSave(activity: SlidesActivity) {
        core.onDocumentModify(true)
        idle()
        @Suppress("DEPRECATION") activity.onBackPressed()
        idle()
        val yes = activity.dialogWindows().flatMap { views(it) }.filterIsInstance<TextView>()
            .single { it.isShown && it.text.toString().equals(activity.getString(R.string.common_yes), ignoreCase = true) }
        yes.performClick()
        idle()
    }

    @Test
    fun anOdpOpensAndIsSavedAsAPptx() {
        val odp = File(context.cacheDir, "talk.odp").apply { writeBytes(writePptx().readBytes()) }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(odp), "application/vnd.oasis.opendocument.presentation")
        assertEquals(SlidesActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(SlidesActivity::class.java, intent.setClass(context, SlidesActivity::class.java))
            .also { controller = it }.setup().get()
        idle()
        // The core opened the converted copy and reported it ready.
        assertEquals(1, NativeCore.callsOf("CoreExtBase.open").size)
        assertTrue(NativeCore.callsOf("CoreExtBase.callEvent").any { it.args[0] == Events.KTEventTypeSpellcheckTurnOn.value })

        // Edited (as a licensed editor), then left: the editor asks to save, and Yes saves.
        editAsLicensed()
        leaveAndSave(activity)

        // Saved as PPTX: the core's copy is converted to talk.pptx, the ODP is left as it was.
        assertTrue(NativeCore.callsOf("CoreExtBase.saveToFile").isNotEmpty())
        val saved = NativeCore.callsOf("X2t.convertFile").last().args[1].toString()
        assertTrue(saved, saved.endsWith("/talk.pptx"))
        assertTrue(NativeCore.callsOf("X2t.convertFile").none { it.args[1].toString().endsWith(".odp") })
        assertTrue(File(LocalContentTools.getDir(context), "talk.pptx").isFile)
    }

    @Test
    fun aLocalPresentationHasNoAutosaveAndIsSavedInPlaceThroughTheCoreWhenLeft() {
        val activity = openPresentation()
        editAsLicensed()
        // Autosave and Save are for co-editing: a local file's menu offers neither.
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        val menu = activity.dialogWindows().last().composeTexts()
        assertTrue(menu.toString(), context.getString(R.string.context_settings_download_as) in menu)
        assertTrue(menu.toString(), menu.none { it == context.getString(R.string.settings_autosave) || it == context.getString(R.string.context_settings_main_save) })
        @Suppress("DEPRECATION") activity.onBackPressed()
        idle()

        // The core's working copy edited; leaving saves it over the opened file.
        File(NativeCore.openedPath).writeText("edited")
        leaveAndSave(activity)
        assertTrue(NativeCore.callsOf("CoreExtBase.saveToFile").isNotEmpty())
        assertEquals("edited", File(context.cacheDir, "deck.pptx").readText())
    }
}
