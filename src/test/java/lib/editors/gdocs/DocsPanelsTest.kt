/*
 * Robolectric tests for three editor panels: the word counter and its statistics, find and
 * replace, and paragraph shading. Each test instance opens panels.docx during construction, and
 * the @After method closes the editor. The tests either feed the app as the core would, through
 * NativeCore.fireEvent or the registered callbacks, or read what the app sent, through
 * NativeCore.callsOf and scriptCallJsons. After each simulated input they call idleEditor, so
 * posted work runs before anything is asserted.
 */
package lib.editors.gdocs

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.Color
import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.constants.Events
import androidx.recyclerview.widget.RecyclerView
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.ui.clickables
import lib.editors.gbase.ui.tap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import lib.editors.gbase.R as BaseR
import androidx.compose.ui.semantics.getOrNull
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.ui.activities.DocsActivity
import lib.editors.gdocs.ui.fragments.docs.editor.DocsParagraphFragment
import lib.editors.gdocs.ui.fragments.docs.settings.DocsSettings
import lib.editors.gdocs.ui.fragments.docs.settings.DocsStatisticsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsPanelsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val controller = openInEditor(context, writeDocx(context, "panels.docx"), DOCX_TYPE)
    private val activity: DocsActivity get() = controller.get()

    @After
    fun close() = closeEditor(controller)

    @Test
    fun theWordCounterShowsTheCoresCountAndOpensTheStatistics() {
        editAsLicensed()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        val menu = activity.shownFragments().filterIsInstance<DocsSettings>().single().requireView()
        menu.clickNode(context.getString(R.string.docs_document_settings))
        activity.shownFragments().last().requireView().clickNode(context.getString(R.string.word_counter))
        // Opening the word counter must first ask the core for document info through the
        // startGetDocInfo function.
        assertTrue(NativeCore.callsOf("Native.callFunction").any { it.args[0] == "startGetDocInfo" })

        // Each count is a distinct number, so every one of them can be found separately among the
        // statistics texts.
        val info = CValue.createObject().apply {
            mapOf("PageCount" to 2, "WordsCount" to 412, "ParagraphCount" to 9, "SymbolsCount" to 2345, "SymbolsWSCount" to 2800).forEach { (k, v) -> setProperty(k, CValue.fromInt(v)) }
        }
        assertTrue(NativeCore.fireEvent("asc_onDocInfo", info))
        idleEditor()
        val card = activity.findViewById<View>(R.id.wordCounterLayout)!!
        assertEquals(View.VISIBLE, card.visibility)
        // The expected label is the plural resource formatted for a quantity of 412, so it matches
        // whatever grammatical form the current locale uses.
        assertEquals(context.resources.getQuantityString(R.plurals.word_counter_words, 412, 412), activity.findViewById<TextView>(R.id.wordCounterTextView)!!.text.toString())

        card.performClick()
        idleEditor()
        val statistics = activity.shownFragments().filterIsInstance<DocsStatisticsFragment>().single().requireView().composeTexts()
        // Passing the whole text list as the failure message shows what the statistics screen
        // actually rendered.
        assertTrue(statistics.toString(), listOf("2", "412", "9", "2345", "2800").all { it in statistics })
    }

    @Test
    fun textFoundAndReplacedFromTheToolbarsSearchReachesTheCore() {
        editAsLicensed()
        val root = activity.window.decorView
        root.tapNode(tag = TestTags.TopBar.action("Settings"))
        activity.shownFragments().filterIsInstance<DocsSettings>().single().requireView().clickNode(context.getString(BaseR.string.dialog_search_find_and_replace))
        // The tree is queried again on each call because typing changes the Compose nodes; index 0
        // is the find field and index 1 is the replace field.
        fun field(i: Int) = root.composeNodes().filter { it.second.config.getOrNull(SemanticsActions.SetText) != null }[i].second
        field(0).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("plan"))
        idleEditor()
        assertTrue(scriptCallJsons("asc_findText").last(), scriptCallJsons("asc_findText").last().contains("\"text\":\"plan\""))

        // A replacement typed: the replace button shows; tapped, the core replaces the found text.
        val before = root.clickables().map { it.second.id }
        field(1).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("goal"))
        idleEditor()
        root.clickables().first { it.second.id !in before }.let { (v, n) -> tap(v, n) }
        val replace = scriptCallJsons("asc_replaceText").single()
        // The replace call must carry the searched text and end with the replacement text followed
        // by false.
        assertTrue(replace, replace.contains("\"text\":\"plan\"") && replace.endsWith(",\"goal\",false]"))
    }

    @Test
    fun aBackgroundColourPickedForAParagraphWithoutShadingReachesTheCore() {
        editAsLicensed()
        val core = NativeCore.callbacks!!
        // A single colour scheme with one theme colour whose bytes are 0x33, 0x66 and 0x99; toByte
        // keeps 0x99 and 0xFF in range, and the final assertion expects the colour back as
        // 0x336699.
        core.onColorSchemes(arrayOf(SColorScheme("Office", arrayOf(Color(1, 0, -1, false, 0x33, 0x66, 0x99.toByte(), 0xFF.toByte(), null)))))
        // A plain paragraph (no shading) is selected; its panel opens from the context menu.
        core.onParagraphPr(ParagraphPr())
        // A stack of 0 is the plain-text selection under which the paragraph item appears in the
        // context menu.
        core.onStack(intArrayOf(0))
        idleEditor()
        core.onContextMenuShow(ContextMenuInfo(true, true, true, true, true, true, null))
        idleEditor()
        activity.window.decorView.tapNode(tag = "ctx_menu_more")
        activity.window.decorView.tapNode(tag = TestTags.ContextMenu.item("EditParagraph"))
        // Measuring and laying out the RecyclerView at 1080 by 1500 creates its view holders;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        fun list(fragment: androidx.fragment.app.Fragment, id: Int) = fragment.requireView().findViewById<RecyclerView>(id)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1500)
        }
        // Adapter position 1 of the paragraph list is the entry this test expects to open the
        // colour picker.
        list(activity.shownFragments().filterIsInstance<DocsParagraphFragment>().single(), R.id.paragraphStyleRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleEditor()
        list(activity.shownFragments().last(), BaseR.id.themeColorsList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleEditor()
        // Takes the last paragraph event, so any earlier paragraph updates do not affect the
        // check.
        val sent = NativeCore.callsOf("CoreExtBase.callEvent").filter { it.args[0] == Events.KTEventTypeParagraph.value }.map { it.args[1] as ParagraphPr }.last()
        // Masking with 0xFFFFFF drops the alpha byte, so only the RGB value chosen from the scheme
        // is compared.
        assertEquals(0x336699, Color.argbToInt(sent.shd!!.color!!) and 0xFFFFFF)
    }
}
