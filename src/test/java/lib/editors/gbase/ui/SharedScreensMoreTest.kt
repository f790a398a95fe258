/*
 * Drives the Slides editor under Robolectric through screens it shares with the other editors, and
 * checks what reaches the NativeCore stub: a camera photo, a quick-panel shape, a text colour, a
 * bullet type and the help page. Each test opens a presentation with openSlides and usually
 * switches to editing with editAsLicensed. It then taps tagged Compose nodes or views and reads
 * back the NativeCore calls that were recorded. coreEvents merges the callEvent calls recorded for
 * the base and the Slides core extensions, so an event counts whichever of the two sent it.
 * tearDown closes the presentation after every test, so each test starts from a fresh editor.
 */
package lib.editors.gbase.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import lib.editors.base.data.Color
import lib.editors.base.data.InsertImage
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.TextFontFamily
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.databinding.FragmentAddPagerBinding
import lib.editors.gbase.idleUntil
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.ui.fragments.base.AddShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.HelpAndFeedbackFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.color.FontsColorFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.BulletsSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsFragment
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gslides.closePresentation
import lib.editors.gslides.core
import lib.editors.gslides.coreReportsSlides
import lib.editors.gslides.idle
import lib.editors.gslides.tap
import lib.editors.gslides.ui.activities.SlidesActivity
import lib.editors.gslides.ui.fragments.slides.editors.add.AddElementPagerFragment
import lib.editors.gslides.ui.fragments.slides.settings.SettingsMenuFragment
import lib.editors.gbase.views
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SharedScreensMoreTest {

    @After
    fun tearDown() = closePresentation()

    /**
     * Matches on args[0], the event's numeric value. args[1], where present, holds the event
     * payload, which the tests below cast to InsertImage or TextPr. Base calls come first, then
     * Slides calls.
     */
    private fun coreEvents(type: Events) = (NativeCore.callsOf("CoreExtBase.callEvent") + NativeCore.callsOf("CoreExtSlides.callEvent"))
        .filter { it.args[0] == type.value }

    @Test
    fun aPhotoTakenWithTheCameraIsInsertedByTheCore() {
        val activity = openSlides()
        editAsLicensed()
        coreReportsSlides(1)
        // The camera permission is granted before the tap, so the capture flow does not depend on
        // a permission prompt.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Add"))
        // Tab index 2 of the add pager is the one that shows AddImageFragment, as the next steps
        // check. Its tab view is clicked and the looper is idled so the pager can switch.
        FragmentAddPagerBinding.bind(activity.shown<AddElementPagerFragment>().requireView()).tabLayout.getTabAt(2)!!.view.performClick()
        idle()
        activity.shown<AddImageFragment>().requireView().clickNode(context.getString(R.string.shape_fill_image_photo_title))
        // Robolectric records the intent that the photo row started. From here on the test plays
        // the part of the camera app.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes its photo where it was told to.
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Writes an 8 by 6 pixel bitmap, compressed as JPEG at quality 90, to the output URI, as
        // the camera would.
        context.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result comes back with null data, so the editor has to find the photo through the
        // output URI it handed out, not through the result intent.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The insert can happen after the result is delivered, so the test polls until the core
        // has the event rather than idling once.
        idleUntil("the photo inserted") { coreEvents(Events.KTEventTypeInsertImage).isNotEmpty() }
        val photo = context.contentResolver.openInputStream(output)!!.use { it.readBytes() }
        assertTrue(photo.isNotEmpty())
        // The bytes read back from the URI must match the InsertImage payload byte for byte, so
        // the file reaches the core without re-encoding or scaling.
        assertArrayEquals(photo, (coreEvents(Events.KTEventTypeInsertImage).single().args[1] as InsertImage).binaryData)
    }

    @Test
    fun aShapeTappedOnTheQuickPanelsShapeScreenIsInsertedByTheCoreAndTheScreenCloses() {
        val activity = openSlides()
        editAsLicensed()
        activity.window.decorView.tapNode(tag = TestTags.QuickPanel.button("InsertShape"))
        val screen = activity.bottomScreen() as AddShapeFragment
        // The shape screen is Compose. The node whose content description contains "rect" is taken
        // together with its view, so that tap can hit it by coordinates.
        val (view, rect) = screen.requireView().composeNodes().first { (_, n) ->
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("rect") == true
        }
        tap(view, rect)
        // The event's whole argument list must be exactly the event value and the shape name, with
        // nothing else sent alongside.
        assertEquals(listOf<Any>(Events.KTEventTypeInsertShape.value, "rect"), coreEvents(Events.KTEventTypeInsertShape).single().args)
        // A null bottom screen means the shape screen closed once the shape was chosen.
        assertNull(activity.bottomScreen())
    }

    /** An editable presentation whose core reports a paragraph selected, its colour scheme given; the text sheet open. */
    private fun openTextSheet(): SlidesActivity = openSlides().also { activity ->
        editAsLicensed()
        coreReportsSlides(1)
        // Builds twelve colours. Colour i gets 0x10 times i in its fifth argument, from 0x00 up to
        // 0xB0 (values above 0x7F wrap to negative bytes). The next two arguments are fixed at
        // 0x20 and 0x30, so that first byte alone tells the colours apart.
        core.onColorSchemes(arrayOf(SColorScheme("Office", Array(12) { Color(1, 0, -1, false, (0x10 * it).toByte(), 0x20, 0x30, 0xFF.toByte(), null) })))
        core.onTextPr(TextPr(fontSize = 12.0, family = TextFontFamily("Arial", 0)))
        core.onParagraphPr(ParagraphPr())
        // The test relies on a paragraph on the selection stack for the Edit action to open the
        // text settings sheet.
        core.onStack(intArrayOf(StackSubject.StackObject.PARAGRAPH.value))
        idle()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Edit"))
    }

    /** Taps the text sheet's row titled [title]. */
    private fun SlidesActivity.openRow(title: Int) {
        // Finds the row by its visible title, compared with the string resource. It then climbs
        // the parent chain from the label to the RecyclerView's direct child, which is the row's
        // item view, and taps that.
        val item = views(shown<TextSettingsFragment>().requireView()).filterIsInstance<TextView>().first { it.text == context.getString(title) }
        tap(generateSequence(item as View) { it.parent as? View }.first { it.parent is RecyclerView })
    }

    @Test
    fun aColourChosenOnTheTextColourScreenGoesToTheCore() {
        val activity = openTextSheet()
        activity.openRow(R.string.settings_font_color)
        val grid = activity.shown<FontsColorFragment>().requireView().findViewById<RecyclerView>(R.id.themeColorsList)!!
        // Taps grid position 3. The test expects it to carry scheme colour 3, whose varying byte
        // is 0x30.
        tap(grid.findViewHolderForAdapterPosition(3)!!.itemView)
        val sent = coreEvents(Events.KTEventTypeText).last().args[1] as TextPr
        // Masking with 0xFFFFFF drops the top byte of the argbToInt result. 0x302030 is colour 3's
        // 0x30 followed by the fixed 0x20 and 0x30, so the tapped colour reaches the core
        // unchanged.
        assertEquals(0x302030, Color.argbToInt(sent.color!!) and 0xFFFFFF)
    }

    @Test
    fun aBulletChosenOnTheParagraphsBulletsScreenGoesToTheCore() {
        val activity = openTextSheet()
        activity.openRow(R.string.settings_bullets)
        val grid = activity.shown<BulletsSettingsFragment>().requireView().findViewById<RecyclerView>(R.id.imagesRecyclerView)!!
        tap(grid.findViewHolderForAdapterPosition(2)!!.itemView)
        // The bullet choice reaches the core as a put_ListType function call, not an event; last()
        // takes the newest such call.
        val sent = NativeCore.callsOf("Native.callFunction").last { it.args[0] == "put_ListType" }
        // The arguments are compared as strings. The second one, "2", matches the grid position
        // that was tapped.
        assertEquals(listOf("0", "2"), (sent.args[1] as Array<*>).map { it.toString() })
    }

    @Test
    fun helpAndFeedbackFromTheSettingsMenuShowsTheHelpPage() {
        val activity = openSlides()
        // The launcher hands the editor its help address.
        activity.intent.putExtra("KEY_HELP_URL", "https://help.example.org/editors")
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        activity.shown<SettingsMenuFragment>().requireView().clickNode(context.getString(lib.toolkit.base.R.string.help_and_feedback_title))
        val help = activity.shown<HelpAndFeedbackFragment>().requireView()
        // The help screen must hold exactly one WebView. Robolectric's shadow reports the last URL
        // it was asked to load, which must equal the address put on the intent.
        val page = views(help).filterIsInstance<WebView>().single()
        assertEquals("https://help.example.org/editors", shadowOf(page).lastLoadedUrl)
    }
}
