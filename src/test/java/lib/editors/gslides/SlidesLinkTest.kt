/*
 * Tests the link editor, reached from the insert menu's More tab while the stub core reports a
 * cursor in a paragraph. An external address is typed and accepted. An internal link is built by
 * choosing the link type, the slide option and a slide number. Both links are read back as the
 * Hyperlink payload of insert-hyperlink events, in the order they were sent.
 */
package lib.editors.gslides

import app.slides.resources.SlideString
import lib.editors.base.data.Hyperlink
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.shown
import lib.editors.gslides.ui.fragments.slides.editors.LinkSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlidesLinkTest {

    @After
    fun close() = closePresentation()

    @Test
    fun theLinkEditorInsertsExternalLinksAndLinksToASlide() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(3)
        // The cursor is in a paragraph of text.
        core.onTextPr(TextPr())
        core.onStack(intArrayOf(StackSubject.StackObject.PARAGRAPH.value))
        idle()

        // External: the typed address goes in with its scheme.
        var menu = activity.insertMenu(3)
        menu.clickNode(activity.getString(R.string.settings_add_other_link))
        activity.shown<LinkSettingsFragment>().requireView().apply { type("example.com"); accept() }
        val external = coreEvents(Events.KTEventTypeInsertHyperlink).single().args[1] as Hyperlink
        assertEquals(listOf("https://example.com", "https://example.com"), listOf(external.text, external.value))

        // Internal: link type Internal, the third slide.
        menu = activity.insertMenu(3)
        menu.clickNode(activity.getString(R.string.settings_add_other_link))
        val link = activity.shown<LinkSettingsFragment>().requireView()
        link.clickNode(activity.getString(R.string.settings_add_link_type))
        link.clickNode(activity.getString(R.string.settings_link_internal))
        link.clickNode(activity.getString(SlideString.slides_settings_title))
        link.clickNode("3")
        link.accept()
        val internal = coreEvents(Events.KTEventTypeInsertHyperlink).last().args[1] as Hyperlink
        // The third slide, shown as 3, is sent as jump target slide2: the value uses a zero-based
        // index while the text keeps the shown number.
        assertEquals(listOf("${activity.getString(SlideString.slides_settings_title)} 3", "ppaction://hlinksldjumpslide2"), listOf(internal.text, internal.value))
    }
}
