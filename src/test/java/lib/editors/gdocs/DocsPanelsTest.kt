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
}
