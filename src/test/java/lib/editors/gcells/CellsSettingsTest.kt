/*
 * Drives the spreadsheet editor's settings screens and its AI prompt, then checks what reaches the
 * core through the NativeCore stub. Tests prime synchronous answers in NativeCore.syncAnswers
 * before openXlsx, push sheet state through the CellJniCallbacks callbacks, and click through the
 * settings list by string resources. They then filter the recorded calls by name and first
 * argument. The AI test also starts a local LlmServer and points the Anthropic provider at it.
 */
package lib.editors.gcells

import android.graphics.Rect
import app.cells.resources.StringIds
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.cells.view.CellJniCallbacks
import lib.editors.gcells.managers.tools.RegionProvider
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.ui.components.BaseAIPromptViewModel
import lib.editors.gbase.idleUntil
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import stubs.server.LlmServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsSettingsTest : CellsScreen() {

    @Test
    fun turningTheGridOffInSpreadsheetSettingsSetsTheActiveSheetsGridLinesInTheCore() {
        // The answer is registered before the editor opens, so any view-settings query the editor
        // makes returns an empty object.
        NativeCore.syncAnswers["asc_getSheetViewSettings"] = java.util.function.Function { CValue.createObject() }
        val activity = openXlsx()
        (NativeCore.callbacks as CellJniCallbacks).onSheets(arrayOf(
            Sheet(name = "Sales", index = 0, id = "1", isHidden = false, isShowGridLines = true, isActive = true),
        ))
        idle()

        // The toolbar's settings action opens the settings list; there: Spreadsheet settings, then Grid.
        activity.showSettingsFragment(Rect())
        idle()
        click(context.getString(StringIds.cells_spreadsheet_settings))
        click(context.getString(StringIds.cells_settings_grid))

        // The expected Sheet carries only the id and index of Sales with isShowGridLines turned to
        // false; its other fields are left at their defaults.
        val set = NativeCore.callsOf("CoreExtCells.callEvent").filter { it.args[0] == SEEvents.KTSEEventTypeSetWorksheet.value }
        assertEquals(listOf(Sheet(id = "1", index = 0, isShowGridLines = false)), set.map { it.args[1] })
    }

    @Test
    fun aRegionChosenInRegionSettingsIsSetAsTheCoresLocale() {
        // The current locale is reported as 1033. The region chosen below is the first one whose
        // code differs, so the asc_setLocale argument cannot be mistaken for the starting value.
        NativeCore.syncAnswers["asc_getLocale"] = java.util.function.Function { CValue.fromInt(1033) }
        val activity = openXlsx()
        activity.showSettingsFragment(Rect())
        idle()
        click(context.getString(StringIds.context_region_setting))
        click(context.getString(StringIds.cells_choose_region))
        val region = RegionProvider(context).regions.first { it.regionCode != 1033 }
        // A region row is labelled with its emoji, a space and its language-with-country name, and
        // the click matches that exact text.
        click("${region.emoji} ${region.langNameWithCountryName}")

        // last takes the most recent asc_setLocale. Its first argument carries the region code as
        // an int.
        val locale = NativeCore.callsOf("Native.callFunction").last { it.args[0] == "asc_setLocale" }
        assertEquals(region.regionCode, ((locale.args[1] as Array<*>)[0] as CValue).toInt())
    }

    @Test
    fun anAiAnswerToAPromptOnTheSelectionIsWrittenIntoTheSheetAsOneGroupedAction() {
        val server = LlmServer.start()
        try {
            // The selection the core reads out for the prompt.
            NativeCore.syncAnswers["callCommand"] = java.util.function.Function { CValue.fromString("3|4") }
            openXlsx()
            val koin = GlobalContext.get()
            koin.get<AiSettingsRepository>().apply {
                saveProviderProfile(AiProvider.ANTHROPIC, "key-1", "echo-small", "Echo")
                setBaseUrl(AiProvider.ANTHROPIC, server.baseUrl())
            }
            // The prompt is answered asynchronously by the echo server, so the checks below wait
            // with idleUntil.
            koin.get<BaseAIPromptViewModel>().submitPrompt("Double the values")

            // Each recorded callFunction is turned into the comma-joined text of its arguments, so
            // script steps can be found by substring.
            fun js() = NativeCore.callsOf("Native.callFunction").map { c -> (c.args[1] as Array<*>).joinToString { it.toString() } }
            idleUntil("the answer written") { js().any { it.startsWith("EndAction") } }
            val calls = js()
            val write = calls.indexOfFirst { it.contains("Double the values") && it.contains("SetValue") }
            // The write must sit directly between a StartAction call and an EndAction call. write
            // > 0 also rejects a missing match (-1) and a write with nothing recorded before it;
            // the call list is the failure message.
            assertTrue(calls.toString(), write > 0 && calls[write - 1].startsWith("StartAction") && calls[write + 1].startsWith("EndAction"))
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            server.stop()
        }
    }
}
