/*
 * Drives the spreadsheet formula bar and the formula-group screen, checking the calls the
 * NativeCore stub records. tapFormulaBar taps the bar with a raw touch pair, which the tests
 * expect to open the core's cell editor. Text is committed through the bar's input connection and
 * goes out as insertText. inserted lists the text of each asc_insertInCell call, so a test can
 * check which function a suggestion or the groups screen inserted.
 */
package lib.editors.gcells

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.cells.resources.StringIds
import app.cells.resources.ViewIds
import lib.editors.cells.data.Formula
import lib.editors.cells.data.FormulaGroup
import lib.editors.cells.view.CellJniCallbacks
import lib.editors.gbase.ui.editAsLicensed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsFormulaTest : CellsScreen() {

    /**
     * Each call's second argument is an array, and its first element is the inserted text.
     */
    private fun inserted() = NativeCore.callsOf("Native.callFunction").filter { it.args[0] == "asc_insertInCell" }
        .map { (it.args[1] as Array<*>).first().toString() }

    private fun tapFormulaBar(activity: Activity): EditText {
        val edit = activity.findViewById<EditText>(ViewIds.cellsEditFormulaText)!!
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, drive the view's touch handling, which
        // performClick would bypass.
        edit.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        edit.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()
        return edit
    }

    @Test
    fun textTypedInTheFormulaBarReachesTheCoreAndAChosenSuggestionInsertsTheFunction() {
        val activity = openXlsx()
        editAsLicensed()
        // The formula bar follows the sheet's protection, read again on a sheet switch.
        activity.onChangeSheet()
        idle()
        // A tap into the formula bar opens the core's cell editor; typed text goes to the core.
        val edit = tapFormulaBar(activity)
        assertTrue(NativeCore.callsOf("CoreExtCells.showCellEditor").isNotEmpty())
        // Committing text through an input connection acts like a keyboard typing "=SU".
        edit.onCreateInputConnection(EditorInfo())!!.commitText("=SU", 1)
        idle()
        assertEquals(listOf("=SU"), NativeCore.callsOf("CoreExtBase.insertText").map { it.args[0] })

        // The core echoes the cell's text and finds SUM for it: the suggestion shows and a tap inserts it.
        NativeCore.functionAnswers["asc_GetEditableFunctions"] = java.util.function.Function { """{"result":[{"name":"SUM","type":0}]}""" }
        (NativeCore.callbacks as CellJniCallbacks).onFormulaText("=SU")
        idle()
        click("SUM")
        assertEquals(listOf("SUM"), inserted())
    }

    @Test
    fun aWorkbookOpenedReadOnlyOpensTheCellEditorFromTheFormulaBarOnceEditingIsAllowed() {
        val activity = openXlsx()
        editAsLicensed()
        // The user taps a cell: the core reports no selected object.
        core.onStack(intArrayOf())
        idle()
        tapFormulaBar(activity)
        assertTrue(NativeCore.callsOf("CoreExtCells.showCellEditor").isNotEmpty())
    }

    @Test
    fun theFormulaGroupsScreenListsTheCoresGroupsAndInsertsTheChosenFunction() {
        val activity = openXlsx()
        editAsLicensed()
        activity.onChangeSheet()
        (NativeCore.callbacks as CellJniCallbacks).onFormulasInfo(arrayOf(FormulaGroup("Financial", arrayOf(Formula("PMT", "")))))
        idle()

        // Clicking the function label opens the formula groups screen.
        activity.findViewById<View>(ViewIds.cellsEditFuncLabel)!!.performClick()
        idle()
        click(context.getString(StringIds.cells_formulas_financial))
        click("PMT")
        assertEquals(listOf("PMT"), inserted())
    }
}
