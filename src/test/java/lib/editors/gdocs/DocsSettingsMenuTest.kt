/*
 * Drives the Docs editor's settings menu under Robolectric and checks that each choice reaches the
 * stubbed native core. JUnit builds a new instance for every test, so each test opens a freshly
 * written menu.docx through the view intent, and the @After hook closes it. A test seeds
 * NativeCore.syncAnswers wherever a screen first asks the core for properties, then opens a menu
 * item through menu(). It moves between screens by clicking nodes by their localized text on the
 * newest fragment, and finally reads back the recorded core calls as JSON through functionCalls or
 * scriptCallJsons.
 */
package lib.editors.gdocs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.util.function.Function
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.FootnotePosition
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.windowRoots
import lib.editors.gbase.ui.clickables
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.tap
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.ui.activities.DocsActivity
import lib.editors.gdocs.ui.fragments.docs.settings.DocsSettings
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore
import lib.editors.gbase.R as BaseR
import lib.editors.gbase.models.enums.c_oAscLineNumberRestartType

/**
 * MIME type of a Word OOXML document; openInEditor asserts that a view intent with this type
 * resolves to DocsActivity.
 */
internal const val DOCX_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

/** Fragments shown in the editor, nested ones included, newest last. */
internal fun FragmentActivity.shownFragments(fm: FragmentManager = supportFragmentManager): List<Fragment> =
    fm.fragments.flatMap { listOf(it) + shownFragments(it.childFragmentManager) }

/** The JSON the core got from CoreExtBase.callFunction for that function. */
internal fun functionCalls(name: String): List<String> = NativeCore.callsOf("CoreExtBase.callFunction").filter { it.args[0] == name }.map { it.args[1].toString() }

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsSettingsMenuTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Runs in the constructor, before any test body, so the editor is already open and idled when
     * a test starts.
     */
    private val controller = openInEditor(context, writeDocx(context, "menu.docx"), DOCX_TYPE)
    /**
     * A getter rather than a stored value, so it always reads the activity held by the controller.
     */
    private val activity: DocsActivity get() = controller.get()

    /**
     * closeEditor pauses, stops and destroys the activity, then idles so queued work runs before
     * the next test.
     */
    @After
    fun close() = closeEditor(controller)

    /**
     * shownFragments lists each fragment before its children, so last() is the deepest fragment on
     * the newest branch; requireView throws if that fragment has no view yet.
     */
    private fun screen() = activity.shownFragments().last().requireView()
    private fun choose(text: String) = screen().clickNode(text)
    /** The top bar's back arrow (the topmost clickable of the screen). */
    private fun back() = screen().clickables().minBy { it.second.boundsInRoot.top }.let { (v, n) -> tap(v, n) }
    /**
     * Resolves strings against the application context, the same text the screens show, so clicks
     * by text match.
     */
    private fun str(id: Int) = context.getString(id)

    /** Settings button of the toolbar, then the item of the menu, as a licensed editor. */
    private fun menu(item: Int) {
        // The licensed mode is set before the toolbar is tapped. single() then fails the test if
        // the Settings action opened no DocsSettings fragment, or more than one.
        editAsLicensed()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        activity.shownFragments().filterIsInstance<DocsSettings>().single().requireView().clickNode(str(item))
    }

    /**
     * Page answer for asc_GetSectionProps: 210 by 297, which is A4 in millimetres, with margins of
     * 30, 20, 15 and 20. The custom-margins check below compares against these margins.
     */
    private fun sectionProps() = CValue.createObject().apply {
        mapOf("W" to 210.0, "H" to 297.0, "LeftMargin" to 30.0, "TopMargin" to 20.0, "RightMargin" to 15.0, "BottomMargin" to 20.0, "Gutter" to 0.0)
            .forEach { (k, v) -> setProperty(k, CValue.fromDouble(v)) }
    }

    @Test
    fun pageLayoutChosenInTheMenuReachesTheCore() {
        // Every synchronous asc_GetSectionProps request is answered from sectionProps, so each
        // screen opens on the same page.
        NativeCore.syncAnswers["asc_GetSectionProps"] = Function { sectionProps() }
        menu(R.string.docs_document_layout)
        choose(str(BaseR.string.settings_screen_orientation_landscape))
        // The JSON is compared as an exact string, so the key order and number formatting of the
        // sent call matter.
        assertEquals("""{"name":"change_PageOrient","args":[false]}""", functionCalls("change_PageOrient").single())

        choose(str(BaseR.string.settings_format_a4))
        // A4 is the current format row, and A5 is picked from what it opens. The size arrives as
        // 148.1 by 209.9, not A5's 148 by 210, and is asserted exactly.
        choose(str(BaseR.string.settings_format_a5))
        assertEquals("""{"name":"change_DocSize","args":[148.1,209.9]}""", functionCalls("change_DocSize").single())

        choose(str(R.string.docs_column_title))
        choose(str(R.string.docs_column_two))
        // Choosing "two" columns sends the argument 1.
        assertEquals("""{"name":"asc_nativeSetColumnsSettings","args":[1]}""", functionCalls("asc_nativeSetColumnsSettings").single())
        // Returns to the layout screen, where the margins row is listed.
        back()

        choose(str(BaseR.string.settings_document_margins))
        choose(str(R.string.docs_margins_narrow))
        val narrow = scriptCallJsons("asc_SetSectionProps").single()
        // scriptCallJsons renders the arguments as a JSON array string, so only the narrow
        // preset's left and top values are checked, by substring.
        assertTrue(narrow, narrow.contains("\"LeftMargin\":12.7") && narrow.contains("\"TopMargin\":12.7"))

        choose(str(BaseR.string.settings_document_margins))
        choose(str(R.string.docs_margins_set_custom_margins))
        // The top margin's "+" (its stepper: minus, value, plus), then the top bar's accept.
        screen().clickables()[2].let { (v, n) -> tap(v, n) }
        // The right margin's stepper (the row of its title): "+" twice, "-" once.
        val rightRow = screen().composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == str(R.string.docs_margins_right) } == true }.second.boundsInRoot.center.y
        // Clickables whose vertical span contains that y, ordered left to right, so first() is "-"
        // and last() is "+".
        fun rightStepper() = screen().clickables().filter { rightRow in it.second.boundsInRoot.top..it.second.boundsInRoot.bottom }.sortedBy { it.second.boundsInRoot.left }
        repeat(2) { rightStepper().last().let { (v, n) -> tap(v, n) } }
        // Two "+" and one "-" leave a net one step: the right margin goes from 15.0 to 17.5.
        rightStepper().first().let { (v, n) -> tap(v, n) }
        // The accept button is taken as the rightmost clickable whose top is above 20 px, that is,
        // one in the top bar.
        screen().clickables().filter { it.second.boundsInRoot.top < 20 }.maxBy { it.second.boundsInRoot.left }.let { (v, n) -> tap(v, n) }
        // The last asc_SetSectionProps call is the custom one, because the narrow preset was sent
        // earlier; its first argument holds the margins.
        val custom = JSONArray(scriptCallJsons("asc_SetSectionProps").last()).getJSONObject(0)
        // Left and bottom are unchanged from sectionProps, and the right margin is 15.0 plus one
        // net step.
        assertEquals(listOf(30.0, 17.5, 20.0), listOf("LeftMargin", "RightMargin", "BottomMargin").map { custom.getDouble(it) })
        // Top got one "+" step, so it is only required to exceed its starting 20.0.
        assertTrue(custom.toString(), custom.getDouble("TopMargin") > 20.0)

        choose(str(R.string.docs_line_numbers_title))
        choose(str(R.string.docs_line_numbers_type_continuous))
        val lines = JSONArray(scriptCallJsons("asc_SetLineNumbersProps").single())
        // The restart type is read from the second argument object (index 1) of the single
        // asc_SetLineNumbersProps call.
        assertEquals(c_oAscLineNumberRestartType.Continuous.value, lines.getJSONObject(1).getInt("Restart"))
    }

    @Test
    fun aCustomPageSizeOutsideTheAllowedRangeIsNotSent() {
        NativeCore.syncAnswers["asc_GetSectionProps"] = Function { sectionProps() }
        menu(R.string.docs_document_layout)
        choose(str(BaseR.string.settings_format_a4))
        choose(str(BaseR.string.settings_format_custom))
        // The newest window root is the custom-size dialog.
        val dialog = windowRoots().last()
        // Sets the text of the dialog's first editable node through its SetText semantics action,
        // idles so the value settles, then presses Done.
        fun done(width: String) {
            dialog.composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsActions.SetText) != null }.second
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(width))
            idleEditor()
            dialog.clickNode(str(BaseR.string.main_settings_done))
        }
        // 5000 cm is wider than the largest page (118.9 cm): Done sends nothing.
        done("5000")
        assertTrue(functionCalls("change_DocSize").isEmpty())
        // 30 cm is sent as 300.0 mm; the height stays 297.0, taken from sectionProps.
        done("30")
        assertEquals("""{"name":"change_DocSize","args":[300.0,297.0]}""", functionCalls("change_DocSize").single())
    }

    @Test
    fun documentSettingsInfoAndFootnotesShowAndSendWhatIsChosen() {
        menu(R.string.docs_document_settings)
        choose(str(R.string.settings_non_printing_symbols))
        // Takes the latest non-printing display event, since other events may be sent on the same
        // call.
        assertEquals("""{"display":true}""", NativeCore.callsOf("CoreExtBase.callEvent").last { it.args[0] == Events.KTEventTypeDoNonprintingDisplay.value }.args[1])
        choose(str(R.string.word_counter))
        // The word counter is checked in the preference held by Koin, not in the core.
        assertTrue(GlobalContext.get().get<DocsPreferenceTool>().wordCounter)

        // Info: the statistics the core reports for the document.
        back()
        choose(str(R.string.docs_context_settings_main_info))
        val info = CValue.createObject().apply {
            mapOf("PageCount" to 3, "WordsCount" to 412, "ParagraphCount" to 17, "SymbolsCount" to 2345, "SymbolsWSCount" to 2800).forEach { (k, v) -> setProperty(k, CValue.fromInt(v)) }
        }
        // The statistics are delivered as if the core had reported them; fireEvent's result must
        // be true.
        assertTrue(NativeCore.fireEvent("asc_onDocInfo", info))
        // Idles so the info screen recomposes with the delivered values before its texts are read.
        idleEditor()
        val shown = screen().composeTexts()
        // The file name and each count must appear among the screen's texts, as strings.
        assertTrue(shown.toString(), listOf("menu.docx", "3", "412", "17", "2345", "2800").all { it in shown })
    }

    @Test
    fun footnoteSettingsChosenReachTheCore() {
        NativeCore.syncAnswers["asc_GetFootnoteProps"] = noteProps(FootnotePosition.PageBottom)
        menu(R.string.docs_settings_footnotes)
        choose(str(R.string.docs_add_other_footnote))
        // Pos must switch to BeneathText, while NumStart keeps the 1 given by noteProps.
        choose(str(R.string.docs_footnote_below_text))
        val set = scriptCallJsons("asc_SetFootnoteProps").single()
        assertTrue(set, set.contains("\"Pos\":${FootnotePosition.BeneathText.position}") && set.contains("\"NumStart\":1"))
    }

    @Test
    fun endnotesCanBePlacedAtTheDocumentsEnd() {
        NativeCore.syncAnswers["asc_GetEndnoteProps"] = noteProps(FootnotePosition.SectEnd)
        menu(R.string.docs_settings_footnotes)
        choose(str(R.string.docs_add_other_endnote))
        choose(str(R.string.docs_footnote_document_end))
        val set = scriptCallJsons("asc_SetEndnoteProps").single()
        // Starting from SectEnd, the "document end" choice must send DocsEnd as Pos.
        assertTrue(set, set.contains("\"Pos\":${FootnotePosition.DocsEnd.position}"))
    }

    /** The core's answer for footnote or endnote properties placed at [pos] and numbered from 1. */
    private fun noteProps(pos: FootnotePosition) = Function<Array<CValue>, CValue> {
        // All four properties are integers: Pos from the argument, numbering format 0, start 1,
        // restart 0.
        CValue.createObject().apply { mapOf("Pos" to pos.position, "NumFormat" to 0, "NumStart" to 1, "NumRestart" to 0).forEach { (k, v) -> setProperty(k, CValue.fromInt(v)) } }
    }

    @Test
    fun aboutShowsTheEditorsLicenceWhoseLinkOpensInTheBrowser() {
        menu(BaseR.string.context_settings_main_about)
        val shown = screen().composeTexts()
        assertTrue(shown.toString(), str(R.string.docs_about_header) in shown && str(resources.StringResources.licenseFooter) in shown)
        choose(str(resources.StringResources.licenseUrl))
        // The link text has no scheme; the browser intent's data must be that text with the https
        // prefix.
        assertEquals("https://" + str(resources.StringResources.licenseUrl), org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun downloadAsOdtSavesThroughTheCoreAndConverts() {
        menu(BaseR.string.context_settings_download_as)
        choose(str(R.string.docs_context_settings_download_odt))
        idleEditor()
        // The first argument of the latest saveToFile is the file the core wrote; it must be the
        // source of the conversion.
        val saved = NativeCore.callsOf("CoreExtBase.saveToFile").last().args[0]
        val convert = NativeCore.callsOf("X2t.convertFile").last()
        assertEquals(saved, convert.args[0])
        // The converted file keeps the document's base name, menu, with the odt extension.
        assertTrue(convert.args[1].toString().endsWith("/menu.odt"))
    }

    @Test
    fun spellCheckSwitchedInTheApplicationSettingsReachesTheCore() {
        val prefs = GlobalContext.get().get<DocsPreferenceTool>()
        // The starting state comes from stored preferences, so the expectations are built from it
        // rather than from a fixed value.
        val was = prefs.spellCheck
        menu(BaseR.string.context_application_setting)
        // Three taps: the box follows each, and each sends the new state.
        repeat(3) { choose(str(BaseR.string.application_settings_spell_check)) }
        // Spell-check events are collected from both extension classes, and only the last three
        // are kept.
        val sent = (NativeCore.callsOf("CoreExtBase.callEvent") + NativeCore.callsOf("CoreExtDocs.callEvent"))
            .filter { it.args[0] == Events.KTEventTypeSpellcheckTurnOn.value }.map { it.args[1] }.takeLast(3)
        // Each tap flips the state, so three taps send new, old, new.
        assertEquals(listOf(!was, was, !was), sent)
        // The choice is kept for the next opening.
        assertEquals(!was, prefs.spellCheck)
    }
}
