/*
 * Tests image insertion from a typed link in both the slides and the documents editor, and the
 * waiting dialog that the editors share. Both insert tests go through the same menu path in
 * insertByLink. They then poll with idleUntil, either for the insert event recorded by NativeCore
 * or for the dialog's texts. inserted() and dialogTexts() only read what is recorded or shown at
 * the moment they are called. The slides presentation is closed after each test by tearDown, while
 * the document test closes its own editor.
 */
package lib.editors.gbase.ui

import android.view.View
import commondialog.CommonDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import lib.editors.base.data.InsertImage
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.databinding.FragmentAddPagerBinding
import lib.editors.gbase.idleUntil
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFromLinkFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddPagerFragment
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.DOCX_TYPE
import lib.editors.gdocs.closeEditor
import lib.editors.gdocs.shownFragments
import lib.editors.gdocs.openInEditor
import lib.editors.gdocs.writeDocx
import lib.editors.gslides.closePresentation
import lib.editors.gslides.coreReportsSlides
import lib.editors.gslides.idle
import lib.editors.gslides.type
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class ImageLinkTest {

    @After
    fun tearDown() = closePresentation()

    /**
     * Every insert-image event the core has received so far, in call order. An empty list means
     * nothing was inserted.
     */
    private fun inserted() = NativeCore.callsOf("CoreExtBase.callEvent").filter { it.args[0] == Events.KTEventTypeInsertImage.value }

    /**
     * Returns the view of the one shown fragment of type T. single() fails the test if none or
     * more than one is shown.
     */
    private inline fun <reified T : Fragment> FragmentActivity.screen(): View = shownFragments().filterIsInstance<T>().single().requireView()

    /** The texts of the editor's common dialog (the waiting dialog, the error), while it shows. */
    private fun FragmentActivity.dialogTexts() = shownFragments().filterIsInstance<CommonDialogFragment>().mapNotNull { it.dialog?.window?.decorView }.flatMap { texts(it) }

    /** Insert > Image > By link, with [link] typed and the screen's button pressed. */
    private fun FragmentActivity.insertByLink(link: String) {
        window.decorView.tapNode(tag = TestTags.TopBar.action("Add"))
        // The add pager's tab at index 2 is the one holding AddImageFragment, which the next step
        // looks up. idle() lets the pager show that page first.
        FragmentAddPagerBinding.bind(screen<AddPagerFragment>()).tabLayout.getTabAt(2)!!.view.performClick()
        idle()
        screen<AddImageFragment>().clickNode(context.getString(R.string.settings_add_image_link))
        screen<AddImageFromLinkFragment>().apply { type(link); clickNode(context.getString(R.string.settings_add_image_link_button_title)) }
    }

    @Test
    fun anImageAtTheTypedLinkIsInsertedByTheCoreAndTheWaitingDialogCloses() {
        val activity = openSlides()
        editAsLicensed()
        coreReportsSlides(1)
        // A small file in the cache dir. Its file: URI is the link that gets typed, and the
        // inserted bytes are later compared with the file's bytes.
        val image = File(context.cacheDir, "linked.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 9, 8, 7)) }
        activity.insertByLink(image.toURI().toString())
        idleUntil("the image inserted") { inserted().isNotEmpty() }
        // The bytes must match the file exactly, so the image reached the core as it was read from
        // the link.
        assertArrayEquals(image.readBytes(), (inserted().single().args[1] as InsertImage).binaryData)
        // The waiting dialog must be gone once the insert is done.
        idleUntil("the waiting dialog closed") { activity.dialogTexts().isEmpty() }
    }

    @Test
    fun aLinkThatIsNoAddressGivesTheErrorAndInsertsNothing() {
        // This case runs in the documents editor on a freshly written .docx, and the controller is
        // closed by hand at the end.
        val controller = openInEditor(context, writeDocx(context, "link.docx"), DOCX_TYPE)
        editAsLicensed()
        controller.get().insertByLink("no address")
        // Waits for the error text in the common dialog; only after that is it checked that no
        // insert event went out.
        idleUntil("the error") { context.getString(R.string.settings_add_url_error) in controller.get().dialogTexts() }
        assertTrue(inserted().isEmpty())
        closeEditor(controller)
    }

    /** The one shared dialog asked for again before its first show has run shows once; hidden before it shows, it closes. */
    @Test
    fun theWaitingDialogAskedForTwiceBeforeItShowsShowsOnceAndAHideBeforeItShowsClosesIt() {
        val activity = openSlides()
        // There are two requests with no idle between them, so the first show has not run yet;
        // only the second text may appear.
        activity.onShowWaitingDialog("Loading", false)
        activity.onShowWaitingDialog("Still loading", false)
        idle()
        assertEquals(listOf("Still loading"), activity.dialogTexts())
        // After the idle this hides the shown dialog, which sets up the second case.
        activity.onHideDialog(null)
        idle()
        // Here a show is followed by a hide with no idle between them: the hide must win, and
        // nothing may be shown.
        activity.onShowWaitingDialog("Loading", false)
        activity.onHideDialog(null)
        idle()
        assertEquals(emptyList<String>(), activity.dialogTexts())
    }
}
