package lib.editors.gcells

import android.graphics.Rect
import app.cells.resources.StringIds
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.cells.view.CellJniCallbacks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsSettingsTest : CellsScreen() {

    @Test
    fun turningTheGridOffInSpreadsheetSettingsSetsTheActiveSheetsGridLinesInTheCore() {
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

        val set = NativeCore.callsOf("CoreExtCells.callEvent").filter { it.args[0] == SEEvents.KTSEEventTypeSetWorksheet.value }
        assertEquals(listOf(Sheet(id = "1", index = 0, isShowGridLines = false)), set.map { it.args[1] })
    }
}
