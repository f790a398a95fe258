/*
 * Checks that choices made in the spreadsheet editor's search-settings dialog reach the core's
 * asc_findText call as fields of its options object. Each test opens an xlsx, opens the dialog
 * through the activity and clicks one option by its label. It then reads the native calls that
 * NativeCore recorded and inspects the options of the latest find.
 */
package lib.editors.gcells

import android.graphics.Rect
import app.cells.resources.StringIds
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oAscFindLookIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsSearchTest : CellsScreen() {

    @Test
    fun matchCaseChosenInSearchSettingsReachesTheCoresFindAsItsOption() {
        val activity = openXlsx()

        // The toolbar's search-settings button opens the search settings; there: match case.
        activity.onSearchSettings(Rect())
        idle()
        click(context.getString(R.string.dialog_search_case_sensative))

        // The last find is the one checked after the click. Its args[0] is the function name and
        // args[1] the argument array, which must hold exactly one CValue or single() throws.
        val finds = NativeCore.callsOf("Native.callFunction").filter { it.args[0] == "asc_findText" }
        val options = (finds.last().args[1] as Array<*>).single() as CValue
        assertEquals(true, options.getProperty("isMatchCase").toBoolean())
    }

    @Test
    fun valuesChosenInSearchSettingsReachesTheCoresFindAsItsLookIn() {
        val activity = openXlsx()

        activity.onSearchSettings(Rect())
        idle()
        click(context.getString(StringIds.cells_search_settings_areas_values))

        val finds = NativeCore.callsOf("Native.callFunction").filter { it.args[0] == "asc_findText" }
        val options = (finds.last().args[1] as Array<*>).single() as CValue
        // lookIn is read as an int and compared with the enum's value field, not with the enum
        // itself.
        assertEquals(c_oAscFindLookIn.Value.value, options.getProperty("lookIn").toInt())
    }
}
