/*
 * Robolectric tests that open a DOCX in DocsActivity, drive the Add menu and the settings outline
 * through the UI, and check what reaches the NativeCore stub. The field initialisers open a fresh
 * editor for every test instance, and the @After method closes it. The insert helper taps the
 * toolbar's Add action and then clicks each named item on whatever screen is on top at that
 * moment. Tests set answers for synchronous core queries in NativeCore.syncAnswers before the UI
 * asks for them, then read the recorded calls through scriptCallJsons, functionCalls or events.
 */
package lib.editors.gdocs

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.util.function.Function
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.Hyperlink
import lib.editors.base.data.constants.Events
import lib.editors.gbase.models.enums.c_oAscSectionBreakType
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.clickables
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.tap
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.ui.activities.DocsActivity
import lib.editors.gdocs.ui.fragments.docs.editor.headings.DocsHeadingsFragment
import lib.editors.gdocs.ui.fragments.docs.settings.DocsSettings
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import lib.editors.gbase.views
import stubs.core.NativeCore
import lib.editors.gbase.R as BaseR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsInsertTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Runs during construction, so every test method works against its own newly written
     * insert.docx and editor.
     */
    private val controller = openInEditor(context, writeDocx(context, "insert.docx"), DOCX_TYPE)
    /**
     * A getter rather than a stored value, so each use reads the controller's activity at that
     * moment.
     */
    private val activity: DocsActivity get() = controller.get()

    @After
    fun close() = closeEditor(controller)

    /**
     * The top screen is the last shown fragment; it changes after most clicks, so callers must
     * call this again instead of keeping the view.
     */
    private fun screen() = activity.shownFragments().last().requireView()
    private fun str(id: Int) = context.getString(id)

    /** The toolbar's Add button, then the items named on the screens that follow. */
    private fun insert(vararg items: Int) {
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Add"))
        // screen() is evaluated again for every item, because each click may push a new fragment;
        // for example, Breaks opens a list in which Page break is then found.
        items.forEach { screen().clickNode(str(it)) }
    }

    /**
     * Merges the base and the docs extension call logs; args[0] holds the event type to match and
     * args[1] holds the payload that is returned.
     */
    private fun events(type: Int) = (NativeCore.callsOf("CoreExtBase.callEvent") + NativeCore.callsOf("CoreExtDocs.callEvent")).filter { it.args[0] == type }.map { it.args[1] }

    @Test
    fun breaksPageNumberFootnoteLinkAndTableOfContentsChosenOnScreenReachTheCore() {
        editAsLicensed()
        insert(R.string.docs_add_other_breaks, R.string.docs_add_other_page_break)
        // A page break goes through the generic function call as JSON with an empty argument list,
        // and exactly one such call is expected.
        assertEquals("""{"name":"put_AddPageBreak","args":[]}""", functionCalls("put_AddPageBreak").single())
        insert(R.string.docs_add_other_breaks, R.string.docs_add_section_break_odd_page)
        // The odd-page section break is sent as a one-element argument array holding the enum's
        // numeric value.
        assertEquals(listOf("[${c_oAscSectionBreakType.OddPage.value}]"), scriptCallJsons("add_SectionBreak"))

        insert(R.string.docs_add_other_page_number, R.string.docs_add_page_number_center_bottom)
        // The chosen centre-bottom position arrives as a single page-number event whose payload
        // must equal this exact value.
        assertEquals(listOf<Any>(131074), events(Events.KTEventTypeInsertPagenumber.value))

        insert(R.string.docs_add_other_footnote)
        assertEquals(1, scriptCallJsons("asc_AddFootnote").size)

        // A link: its address typed in the first field, then the screen's accept button.
        insert(BaseR.string.settings_add_other_link)
        // The address field is the first Compose node exposing a SetText action; destructuring
        // keeps the node and drops its host view.
        val (_, field) = screen().composeNodes().first { it.second.config.getOrNull(SemanticsActions.SetText) != null }
        // Invokes SetText directly, so the text lands in the field without a keyboard or focus.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("example.com/plan"))
        idleEditor()
        // The link screen is a DialogFragment; its accept action is the first item of the first
        // toolbar in it that has a menu.
        val toolbar = views(activity.shownFragments().last { it is androidx.fragment.app.DialogFragment }.requireView()).filterIsInstance<Toolbar>().first { it.menu.size() > 0 }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        idleEditor()
        val link = events(Events.KTEventTypeInsertHyperlink.value).single() as Hyperlink
        assertEquals("https://example.com/plan", link.value)

        // The table of contents: the core draws the two previews; the first (with page numbers) is tapped.
        NativeCore.syncAnswers["getTocImages"] = Function {
            // Answers synchronously with an array of two blank 200 by 120 bitmaps, one for each
            // preview style.
            CValue.createArray(2).apply { repeat(2) { setAt(it, CValue.fromBitmap(Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888))) } }
        }
        insert(R.string.docs_toc_title)
        // The previews carry no Text semantics, so only untitled clickables remain, and the one
        // with the smallest top coordinate is the first preview.
        screen().clickables().filter { it.second.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text) == null }
            .minBy { it.second.boundsInRoot.top }.let { (v, n) -> tap(v, n) }
        // The recorded call's JSON array holds the properties object at index 1.
        val toc = JSONArray(scriptCallJsons("asc_AddTableOfContents").single()).getJSONObject(1)
        assertTrue(toc.toString(), toc.getBoolean("ShowPageNumbers") && toc.getInt("OutlineEnd") == 9)
    }

    @Test
    fun aHeadingChosenInTheOutlineIsNavigatedTo() {
        NativeCore.syncAnswers["asc_ShowDocumentOutline"] = Function {
            // Budget sits at index 2, which is why the navigation call further down must carry
            // [2].
            val headings = listOf("Introduction" to 0, "Plan" to 1, "Budget" to 1)
            CValue.createObject().apply {
                setProperty("Use", CValue.fromBoolean(true))
                setProperty("Elements", CValue.createArray(headings.size).apply {
                    headings.forEachIndexed { i, (name, level) ->
                        setAt(i, CValue.createObject().apply {
                            // Each element carries the keys Name, Level, Index and IsEmptyItem;
                            // Index is the list position the outline passes back when navigating.
                            setProperty("Name", CValue.fromString(name)); setProperty("Level", CValue.fromInt(level))
                            setProperty("Index", CValue.fromInt(i)); setProperty("IsEmptyItem", CValue.fromBoolean(false))
                        })
                    }
                })
            }
        }
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        activity.shownFragments().filterIsInstance<DocsSettings>().single().requireView().clickNode(str(R.string.docs_headings_title))
        val outline = activity.shownFragments().filterIsInstance<DocsHeadingsFragment>().single().requireView()
        // Matching on the text's ending finds the Budget row even if the displayed text has
        // something before the name.
        outline.clickNode(outline.composeTexts().first { it.endsWith("Budget") })
        assertEquals(listOf("[2]"), scriptCallJsons("asc_NavigateTo"))
    }
}
