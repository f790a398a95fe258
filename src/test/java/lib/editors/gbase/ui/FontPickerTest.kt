/*
 * Checks that a font picked from the slides editor's text sheet is the one sent to the core. The
 * test first feeds the core's callbacks: the available fonts, the text and paragraph properties
 * and a paragraph selection. The Edit sheet therefore opens with the reported font as current. The
 * test then opens the font list from that row, picks another font and reads the name from the last
 * font call that NativeCore recorded.
 */
package lib.editors.gbase.ui

import android.widget.TextView
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TextFontFamily
import lib.editors.base.data.TextPr
import lib.editors.gbase.R
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.text.FontSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsFragment
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gslides.core
import lib.editors.gslides.coreReportsSlides
import lib.editors.gslides.idle
import lib.editors.gslides.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class FontPickerTest {

    @Test
    fun aFontChosenOnTheFontScreenOfTheTextSheetGoesToTheCore() {
        val activity = openSlides()
        editAsLicensed()
        coreReportsSlides(1)
        core.onAvailableFonts(arrayOf("Arial", "Carlito", "Noto Serif"))
        core.onTextPr(TextPr(fontSize = 12.0, family = TextFontFamily("Arial", 0)))
        core.onParagraphPr(ParagraphPr())
        core.onStack(intArrayOf(StackSubject.StackObject.PARAGRAPH.value))
        // Runs the pending main-thread work so the reported properties are in place before the
        // Edit action is tapped.
        idle()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Edit"))
        val sheet = activity.shown<TextSettingsFragment>().requireView()
        val current = sheet.findViewById<TextView>(R.id.fontTitle)!!
        assertEquals("Arial", current.text.toString())
        // The tap goes to the title's parent view, which is the font row, not to the title text
        // itself.
        tap(current.parent as android.view.View)
        val fonts = activity.shown<FontSettingsFragment>().requireView()
        assertTrue(fonts.composeTexts().containsAll(listOf("Carlito", "Noto Serif")))
        fonts.clickNode("Carlito")
        // The last matching call is used, so any earlier font call recorded during setup does not
        // count. The name travels as the single element of the argument array.
        val sent = NativeCore.callsOf("Native.callFunction").last { it.args[0] == "put_TextPrFontName" }
        assertEquals("Carlito", (sent.args[1] as Array<*>).single().toString())
    }
}
