/*
 * Robolectric tests that select objects as the core would and check the quick panel button that
 * appears and the context-menu panel that acts on the core. coreSelects sends text, paragraph,
 * image and table properties, a callback, a focus event and finally the selection stack, in that
 * order, and then idles. menu opens the context menu's overflow and returns the panel that the
 * chosen item opens. Two tests run with tablet landscape qualifiers and use the ribbon's tabs.
 * Every test instance opens quick.docx, and the @After method closes it.
 */
package lib.editors.gdocs

import android.content.Context
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.function.Function
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.Image
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.StyleImage
import lib.editors.base.data.TablePr
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.models.enums.c_oAscTabLeader
import lib.editors.gbase.models.enums.c_oAscTOCStylesType
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.fragments.common.fragments.property.image.PropertyImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.PropertyShapeFragment
import lib.editors.gbase.ui.tags
import lib.editors.gbase.ui.tap
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.ui.activities.DocsActivity
import lib.editors.gdocs.ui.fragments.docs.editor.DocsParagraphFragment
import lib.editors.gdocs.ui.fragments.docs.editor.table.DocsTablePropertyFragment
import lib.editors.gdocs.ui.fragments.docs.editor.toc.DocsTOCSettingsFragment
import lib.editors.gdocs.ui.fragments.docs.margins.PageMarginsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore
import lib.editors.gbase.R as BaseR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsQuickPanelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val controller = openInEditor(context, writeDocx(context, "quick.docx"), DOCX_TYPE)
    private val activity: DocsActivity get() = controller.get()
    private val root: View get() = activity.window.decorView
    /**
     * Read again on every use, so it always reaches the callbacks currently registered with the
     * stub; the !! fails fast if no editor has registered any.
     */
    private val core get() = NativeCore.callbacks!!

    @After
    fun close() = closeEditor(controller)

    /** The core reports a selection as it does on a tap: its properties, the keyboard hidden, the focus, then the selection stack. */
    private fun coreSelects(vararg stack: Int) {
        core.onTextPr(TextPr())
        core.onParagraphPr(ParagraphPr())
        core.onImageProperty(ImageProperty())
        core.onTable(TablePr())
        NativeCore.fireCallback(1101)
        NativeCore.fireEvent("asc_onFocusObject", CValue.createArray(0))
        // The stack is sent last, after the properties, and it selects the quick panel; in these
        // tests 0 gives text, 0 and 1 a table, 2 and 2 an image, and 2 and 6 a shape.
        core.onStack(stack)
        idleEditor()
    }

    /** The core asks for the context menu; the user opens its overflow and taps [item]; the panel it opens is returned. */
    private fun menu(item: String): View {
        core.onContextMenuShow(ContextMenuInfo(true, true, true, true, true, true, null))
        idleEditor()
        root.tapNode(tag = "ctx_menu_more")
        root.tapNode(tag = TestTags.ContextMenu.item(item))
        // Returns the top fragment's view, which is the panel opened by the tapped item.
        return activity.shownFragments().last().requireView()
    }

    /**
     * onBackPressed is deprecated, hence the suppression; the idle afterwards lets the panel close
     * before the next selection.
     */
    @Suppress("DEPRECATION")
    private fun back() { activity.onBackPressed(); idleEditor() }

    /**
     * Reads only the base extension's call log, filtered by the event's numeric value; args[1] is
     * the payload.
     */
    private fun events(type: Events) = NativeCore.callsOf("CoreExtBase.callEvent").filter { it.args[0] == type.value }.map { it.args[1] }

    @Test
    fun aParagraphShowsTheTextQuickPanelAndItsContextMenuPanelSetsTheChosenStyle() {
        editAsLicensed()
        coreSelects(0)
        root.tapNode(tag = TestTags.QuickPanel.button("Bold"))
        // Tapping Bold sends exactly one text event, and that event's properties have isBold set.
        assertEquals(true, (events(Events.KTEventTypeText).single() as TextPr).isBold)

        // Two style previews, Normal and Title, each a 4 by 3 image backed by 12 pixel ints, so
        // that the style picker has entries to show.
        core.onStyleImages(5001, arrayOf("Normal", "Title").mapIndexed { i, n -> StyleImage(i, n, Image(4, 3, IntArray(12))) }.toTypedArray())
        menu("EditParagraph")
        val list = activity.shownFragments().filterIsInstance<DocsParagraphFragment>().single().requireView().findViewById<RecyclerView>(R.id.paragraphStyleRecyclerView)!!
        // An AT_MOST height lets the list measure only as tall as its content, and the layout then
        // uses that measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleEditor()
        activity.shownFragments().last().requireView().composeNodes()
            .first { it.second.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Title") == true }.let { (v, n) -> tap(v, n) }
        assertEquals(listOf("[\"Title\"]"), scriptCallJsons("put_Style"))
    }

    @Test
    fun tableImageAndShapeSelectionsShowTheirQuickPanelsAndTheirPanelsActOnTheCore() {
        editAsLicensed()
        coreSelects(0, 1)
        // Only the quick panel button's test tag is checked; it is not tapped.
        assertTrue(root.tags().contains(TestTags.QuickPanel.button("TableStyle")))
        val table = menu("EditTable")
        assertTrue(activity.shownFragments().last() is DocsTablePropertyFragment)
        table.clickNode(context.getString(BaseR.string.settings_table_delete))
        // Deleting the table must call remTable exactly once.
        assertEquals(1, NativeCore.callsOf("Native.callFunction").count { it.args[0] == "remTable" })

        back()
        coreSelects(2, 2)
        assertTrue(root.tags().contains(TestTags.QuickPanel.button("ImageReplace")))
        val image = menu("EditImage")
        assertTrue(activity.shownFragments().last() is PropertyImageFragment)
        // Counts image events before the tap, so the assertion needs exactly one new event,
        // whatever was sent earlier.
        val sent = events(Events.KTEventTypeImage).size
        image.clickNode(context.getString(BaseR.string.settings_image_actual_size))
        assertEquals(sent + 1, events(Events.KTEventTypeImage).size)

        back()
        coreSelects(2, 6)
        assertTrue(root.tags().contains(TestTags.QuickPanel.button("ShapeReplace")))
        val shape = menu("EditShape")
        assertTrue(activity.shownFragments().last() is PropertyShapeFragment)
        // The last text on the shape panel is the item that must send a single context-menu delete
        // event.
        shape.clickNode(shape.composeTexts().last())
        assertEquals(1, events(Events.KTEventTypeContextMenuDelete).size)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun theTabletRibbonsReferencesTabOpensTheTableOfContentsSettingsWhoseChoiceReachesTheCore() {
        // A synchronous answer with Modern style; the settings screen must show that style, and
        // its values come back in asc_SetTableOfContentsPr with OutlineEnd 3.
        NativeCore.syncAnswers["asc_GetTableOfContentsPr"] = Function { CTableOfContentsPr(true, 1, 3, emptyList(), true, true, c_oAscTabLeader.Dot, c_oAscTOCStylesType.Modern, "", false).cValue }
        editAsLicensed()
        core.onMessage(Events.KTCoauthEventTypeParticipantsChanged.value, "[]")
        coreSelects(0)
        root.tapNode(tag = TestTags.Ribbon.tab("References"))
        root.tapNode(tag = TestTags.QuickPanel.button("TableOfContents"))
        val toc = activity.shownFragments().filterIsInstance<DocsTOCSettingsFragment>().single().requireView()
        // The core's properties show; page numbers switched off reach the core in its own keys.
        assertTrue(toc.composeTexts().contains(context.getString(BaseR.string.table_of_contents_style_modern)))
        toc.clickNode(context.getString(R.string.docs_toc_page_numbers))
        val set = scriptCallJsons("asc_SetTableOfContentsPr").single()
        // Switching page numbers off must send ShowPageNumbers false, with the core's other keys
        // such as OutlineEnd kept.
        assertTrue(set, set.contains("\"ShowPageNumbers\":false") && set.contains("\"OutlineEnd\":3"))
        // The style screen asks for its previews in the same keys.
        toc.clickNode(context.getString(BaseR.string.settings_style))
        idleEditor()
        val previews = scriptCallJsons("getCustomTocImage")
        // Every preview request must carry OutlineEnd 4, and at least one request must have been
        // made.
        assertTrue(previews.toString(), previews.isNotEmpty() && previews.all { it.contains("\"OutlineEnd\":4") })
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun theTabletRibbonsMarginsSendTheChosenPresetInTheCoresKeys() {
        editAsLicensed()
        core.onMessage(Events.KTCoauthEventTypeParticipantsChanged.value, "[]")
        coreSelects(0)
        root.tapNode(tag = TestTags.Ribbon.tab("Layout"))
        root.tapNode(tag = TestTags.QuickPanel.button("Margins"))
        activity.shownFragments().filterIsInstance<PageMarginsFragment>().single().requireView().clickNode(context.getString(R.string.docs_margins_narrow))
        val set = scriptCallJsons("asc_SetSectionProps").single()
        // The narrow preset must reach the core as a left margin of 12.7 in the section
        // properties.
        assertTrue(set, set.contains("\"LeftMargin\":12.7"))
    }
}
