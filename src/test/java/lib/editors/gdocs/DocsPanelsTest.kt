package lib.editors.gdocs

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import lib.editors.base.cvalue.CValue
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
        assertTrue(NativeCore.callsOf("Native.callFunction").any { it.args[0] == "startGetDocInfo" })

        val info = CValue.createObject().apply {
            mapOf("PageCount" to 2, "WordsCount" to 412, "ParagraphCount" to 9, "SymbolsCount" to 2345, "SymbolsWSCount" to 2800).forEach { (k, v) -> setProperty(k, CValue.fromInt(v)) }
        }
        assertTrue(NativeCore.fireEvent("asc_onDocInfo", info))
        idleEditor()
        val card = activity.findViewById<View>(R.id.wordCounterLayout)!!
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals(context.resources.getQuantityString(R.plurals.word_counter_words, 412, 412), activity.findViewById<TextView>(R.id.wordCounterTextView)!!.text.toString())

        card.performClick()
        idleEditor()
        val statistics = activity.shownFragments().filterIsInstance<DocsStatisticsFragment>().single().requireView().composeTexts()
        assertTrue(statistics.toString(), listOf("2", "412", "9", "2345", "2800").all { it in statistics })
    }

    @Test
    fun textFoundAndReplacedFromTheToolbarsSearchReachesTheCore() {
        editAsLicensed()
        val root = activity.window.decorView
        root.tapNode(tag = TestTags.TopBar.action("Settings"))
        activity.shownFragments().filterIsInstance<DocsSettings>().single().requireView().clickNode(context.getString(BaseR.string.dialog_search_find_and_replace))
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
        assertTrue(replace, replace.contains("\"text\":\"plan\"") && replace.endsWith(",\"goal\",false]"))
    }
}
