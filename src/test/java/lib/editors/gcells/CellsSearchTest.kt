package lib.editors.gcells

import android.graphics.Rect
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.R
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

        val finds = NativeCore.callsOf("Native.callFunction").filter { it.args[0] == "asc_findText" }
        val options = (finds.last().args[1] as Array<*>).single() as CValue
        assertEquals(true, options.getProperty("isMatchCase").toBoolean())
    }
}
