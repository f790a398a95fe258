package lib.editors.gbase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.mvvm.SearchSettingsViewModel
import lib.editors.gdocs.di.EventComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SearchSettingsTest {


    private fun lastFind(): Map<String, String> {
        val settings = (NativeCore.callsOf("Native.callFunctionSync").last { it.args[0] == "asc_findText" }.args[1] as Array<*>)[0] as CValue
        return listOf("text", "matchCase", "wholeWords").associateWith { settings.getProperty(it).toString() }
    }

    @Test
    fun chosenSearchSettingsRerunTheCoreSearchWithThem() {
        NativeCore.syncAnswers["asc_findText"] = java.util.function.Function { CValue.fromInt(2) }
        val koin = startDocsKoin()
        val events = koin.get<EventComponent>()
        CoroutineScope(Dispatchers.Main).launch { events.collectSearchSettingsChanges() } // as the editor's toolbar does
        events.search("plan", true)
        assertEquals(mapOf("text" to "plan", "matchCase" to "false", "wholeWords" to "false"), lastFind())

        val settings = koin.get<SearchSettingsViewModel>()
        settings.setSearchMode(SearchMode.Search)
        settings.toggleCaseSensitive()
        settings.toggleWholeWords()
        idleUntil("the search again") { lastFind() == mapOf("text" to "plan", "matchCase" to "true", "wholeWords" to "true") }
        idleUntil("the settings shown") { settings.state.value.searchSettings.run { matchCase && wholeWords } }
    }
}
