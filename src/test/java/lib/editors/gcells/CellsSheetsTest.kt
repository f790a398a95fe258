package lib.editors.gcells

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cells.resources.ViewIds
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.cells.view.CellJniCallbacks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsSheetsTest : CellsScreen() {

    @Test
    fun theCoresSheetsShowAsTabsAndATappedTabIsShownByTheCore() {
        val activity = openXlsx()
        // The core reports the workbook's sheets.
        (NativeCore.callbacks as CellJniCallbacks).onSheets(arrayOf(
            Sheet(name = "Sales", index = 0, id = "1", isHidden = false, isActive = true),
            Sheet(name = "Costs", index = 1, id = "2", isHidden = false),
        ))
        idle()

        val tabs = activity.findViewById<RecyclerView>(ViewIds.cellsSheetList)!!
        val labels = views(tabs).filter { it.id == ViewIds.sheetLabel && it.isShown }.map { it as TextView }
        assertEquals(listOf("Sales", "Costs"), labels.map { it.text.toString() })

        // A tap on the second tab: the core is asked to show that sheet.
        val tab = labels[1].parent as View
        val time = SystemClock.uptimeMillis()
        tab.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        tab.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()

        val shown = NativeCore.callsOf("CoreExtCells.callEvent").filter { it.args[0] == SEEvents.KTSEEventTypeShowWorksheet.value }
        assertEquals(listOf("Costs"), shown.map { (it.args[1] as Sheet).name })
    }

    @Test
    fun aSheetChosenInTheSheetListIsShownByTheCore() {
        val activity = openXlsx()
        (NativeCore.callbacks as CellJniCallbacks).onSheets(arrayOf(
            Sheet(name = "Sales", index = 0, id = "1", isHidden = false, isActive = true),
            Sheet(name = "Costs", index = 1, id = "2", isHidden = false),
        ))
        idle()

        // The list button beside the tabs opens the sheet list; Costs is chosen there.
        activity.findViewById<View>(ViewIds.cellsSheetListButton)!!.performClick()
        idle()
        click("Costs")

        val shown = NativeCore.callsOf("CoreExtCells.callEvent").filter { it.args[0] == SEEvents.KTSEEventTypeShowWorksheet.value }
        assertEquals(listOf("Costs"), shown.map { (it.args[1] as Sheet).name })
    }
}
