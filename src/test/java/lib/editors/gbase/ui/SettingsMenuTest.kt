/*
 * Opens the slides settings menu from the top bar and checks its entries. It then follows Info to
 * the document info screen, whose texts must hold the file name, the size label and the file's
 * modification time.
 */
package lib.editors.gbase.ui

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.base.settings.SettingsDocumentInfo
import lib.editors.gslides.ui.fragments.slides.settings.SettingsMenuFragment
import lib.editors.gbase.utils.testing.TestTags
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    @Test
    fun settingsMenuShowsAndItsInfoEntryShowsTheDocumentsNameSizeAndDate() {
        val activity = openSlides()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        val menu = activity.shown<SettingsMenuFragment>().requireView()
        val items = menu.composeTexts()
        listOf("Export", "Print", "Info", "Help and feedback").forEach { assertTrue(items.toString(), it in items) }

        menu.clickNode("Info")
        val info = activity.shown<SettingsDocumentInfo>().requireView().composeTexts()
        // The expected name is deck.pptx in the cache dir. That file's lastModified is what the
        // shown date must come from.
        val file = File(context.cacheDir, "deck.pptx")
        assertTrue(info.toString(), "deck.pptx" in info)
        assertTrue(info.toString(), context.getString(R.string.context_info_size) in info)
        // The expected date uses day, month, two-digit year, hours and minutes with Locale.ROOT,
        // and it must appear as one text.
        assertTrue(info.toString(), SimpleDateFormat("dd.MM.yy HH:mm", Locale.ROOT).format(Date(file.lastModified())) in info)
    }
}
