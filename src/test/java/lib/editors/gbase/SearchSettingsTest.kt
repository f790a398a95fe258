/*
 * Checks that search options chosen in the search settings reach the core's asc_findText call. The
 * first test drives the event component and the view model directly; the second taps through the
 * Docs and Slides screens. NativeCore records every sync call, and lastFind reads the options
 * object of the most recent asc_findText, so each assertion sees only the latest search. Each test
 * first makes asc_findText answer 2, before anything searches.
 */
package lib.editors.gbase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.mvvm.SearchSettingsViewModel
import lib.editors.gdocs.di.EventComponent
import lib.editors.gbase.ui.activities.BaseEditorsActivity
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.context
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.openSlides
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.ui.fragments.common.fragments.SearchSettingsFragment
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.DOCX_TYPE
import lib.editors.gdocs.closeEditor
import lib.editors.gdocs.openInEditor
import lib.editors.gdocs.writeDocx
import lib.editors.gslides.closePresentation
import lib.editors.gslides.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SearchSettingsTest {


    /**
     * Takes the last recorded asc_findText sync call. Its second argument is an array with the
     * settings object first, which this reduces to three options as strings. One map compare, such
     * as text=plan, matchCase=true, wholeWords=false, then checks them all. Throws if no
     * asc_findText call has been recorded yet.
     */
    private fun lastFind(): Map<String, String> {
        val settings = (NativeCore.callsOf("Native.callFunctionSync").last { it.args[0] == "asc_findText" }.args[1] as Array<*>)[0] as CValue
        return listOf("text", "matchCase", "wholeWords").associateWith { settings.getProperty(it).toString() }
    }

    @Test
    fun chosenSearchSettingsRerunTheCoreSearchWithThem() {
        // Gives every asc_findText sync call the integer 2 as its answer, set before the editor
        // starts.
        NativeCore.syncAnswers["asc_findText"] = java.util.function.Function { CValue.fromInt(2) }
        val koin = startDocsKoin()
        val events = koin.get<EventComponent>()
        // Started before the first search so that the later toggles have a collector that re-runs
        // the search with them.
        CoroutineScope(Dispatchers.Main).launch { events.collectSearchSettingsChanges() } // as the editor's toolbar does
        // The first search runs with the default options, both false.
        events.search("plan", true)
        assertEquals(mapOf("text" to "plan", "matchCase" to "false", "wholeWords" to "false"), lastFind())

        val settings = koin.get<SearchSettingsViewModel>()
        // Both toggles flip from false, so the expected re-run keeps the text plan with matchCase
        // and wholeWords both true.
        settings.setSearchMode(SearchMode.Search)
        settings.toggleCaseSensitive()
        settings.toggleWholeWords()
        // Polled rather than asserted once, because the re-run happens in the coroutine launched
        // on Main.
        idleUntil("the search again") { lastFind() == mapOf("text" to "plan", "matchCase" to "true", "wholeWords" to "true") }
        // The view model's own state must show both options as well, not only the call sent to the
        // core.
        idleUntil("the settings shown") { settings.state.value.searchSettings.run { matchCase && wholeWords } }
    }

    @Test
    fun theSearchBarsSettingsInDocsAndSlidesGiveTheNextSearchItsOptions() {
        NativeCore.syncAnswers["asc_findText"] = java.util.function.Function { CValue.fromInt(2) }
        // Shared by both editors: opens search from the settings menu, types plan and waits for
        // the plain search. It then turns on match case in the settings fragment and waits for a
        // search with only matchCase true.
        fun findWithMatchCase(editor: BaseEditorsActivity) {
            val screen = editor.window.decorView
            editAsLicensed()
            // On a phone, search is an item of the settings menu.
            screen.tapNode(tag = TestTags.TopBar.action("Settings"))
            windowRoots().last().clickNode(editor.getString(R.string.dialog_search_find_and_replace))
            screen.type("plan")
            idleUntil("the search") { lastFind()["text"] == "plan" }
            screen.tapNode(tag = TestTags.TopBar.action("SearchSettings"))
            // The settings fragment may be a top-level fragment or a child of a shown one, so both
            // levels are searched and exactly one must match.
            val settings = editor.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<SearchSettingsFragment>().single().requireView()
            settings.clickNode(editor.getString(R.string.dialog_search_case_sensative))
            idleUntil("the search with match case") { lastFind() == mapOf("text" to "plan", "matchCase" to "true", "wholeWords" to "false") }
        }
        val docs = openInEditor(context, writeDocx(context, "find.docx"), DOCX_TYPE)
        findWithMatchCase(docs.get())
        closeEditor(docs)
        // Clears the recorded calls so that lastFind in the Slides run cannot pick up a Docs
        // search.
        NativeCore.calls.clear()
        findWithMatchCase(openSlides())
        closePresentation()
    }
}
