/*
 * Exercises the spreadsheet editor's sheet tabs: tapping, dragging, the sheet list, the active
 * tab's popup menu, the add button and sheet protection. Each test opens an xlsx and reports
 * sheets through CellJniCallbacks.onSheets. It idles so the tab RecyclerView binds them, then acts
 * on views, adapter methods or popup menu items. The resulting core events are read back through
 * sent or NativeCore.callsOf. Local helpers look up the tab again and tap it before every menu
 * choice, so each action starts from a freshly opened menu.
 */
package lib.editors.gcells

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cells.resources.ViewIds
import lib.editors.base.data.Color
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.cells.view.CellJniCallbacks
import android.widget.EditText
import android.widget.PopupMenu
import app.cells.resources.StringIds
import lib.editors.cells.data.SheetCopy
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gcells.R
import lib.editors.gcells.ui.adapters.cells.SheetListAdapter
import lib.editors.gcells.ui.fragments.cells.editor.color.TabColorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore
import android.view.MenuItem
import java.util.function.Function
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.composeTexts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import lib.editors.base.cvalue.CValue
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.ui.tags
import lib.editors.gbase.utils.testing.TestTags
import org.robolectric.annotation.Config
import lib.editors.gbase.R as GbaseR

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

        // Only sheetLabel views that are shown are kept, and their order must match the order of
        // the reported sheets.
        val tabs = activity.findViewById<RecyclerView>(ViewIds.cellsSheetList)!!
        val labels = views(tabs).filter { it.id == ViewIds.sheetLabel && it.isShown }.map { it as TextView }
        assertEquals(listOf("Sales", "Costs"), labels.map { it.text.toString() })

        // A tap on the second tab: the core is asked to show that sheet.
        val tab = labels[1].parent as View
        // A down and an up at the same point, sharing one downTime and 50 ms apart, form a single
        // tap rather than a drag.
        val time = SystemClock.uptimeMillis()
        tab.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        tab.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()

        // Only ShowWorksheet events are counted, and exactly one must be sent, for Costs.
        val shown = NativeCore.callsOf("CoreExtCells.callEvent").filter { it.args[0] == SEEvents.KTSEEventTypeShowWorksheet.value }
        assertEquals(listOf("Costs"), shown.map { (it.args[1] as Sheet).name })
    }

    @Test
    fun aTabDraggedPastTheNextOneBehindAHiddenSheetIsMovedByTheCore() {
        val activity = openXlsx()
        editAsLicensed()
        (NativeCore.callbacks as CellJniCallbacks).onSheets(arrayOf(
            Sheet(name = "Old", index = 0, id = "1", isHidden = true),
            Sheet(name = "Sales", index = 1, id = "2", isHidden = false, isActive = true),
            Sheet(name = "Costs", index = 2, id = "3", isHidden = false),
        ))
        idle()

        // Sales is dragged onto the slot of Costs: the calls the tabs' drag makes, start, step, drop.
        val tabs = activity.findViewById<RecyclerView>(ViewIds.cellsSheetList)!!.adapter as SheetListAdapter
        tabs.onStartDrag(0)
        tabs.onItemMove(0, 1)
        // The drop at position 1 lands after Costs, whose core index is 2. The move target sent to
        // the core is therefore index 3, one past Costs in the numbering that includes the hidden
        // sheet.
        tabs.onMoveFinish(1)
        idle()

        // The core is asked to put Sales (sheet 1) after Costs (sheet 2).
        assertEquals(listOf(Sheet(index = 3)), sent(SEEvents.KTSEEventTypeMoveWorksheet))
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

    @Test
    fun theActiveTabsMenuDeletesCopiesHidesUnhidesRenamesColoursAndTheAddButtonAdds() {
        val activity = openXlsx()
        editAsLicensed()
        (NativeCore.callbacks as CellJniCallbacks).onSheets(arrayOf(
            Sheet(name = "Sales", index = 0, id = "1", isHidden = false, isActive = true),
            Sheet(name = "Costs", index = 1, id = "2", isHidden = false),
            Sheet(name = "Old", index = 2, id = "3", isHidden = true),
        ))
        // The core reports its colour scheme (the palettes show its colours).
        NativeCore.callbacks!!.onColorSchemes(arrayOf(SColorScheme("Office", arrayOf(Color(0, 0, 0, false, 255.toByte(), 0, 0, -1, null)))))
        idle()
        // A tap on the active tab opens its menu; an entry of it is chosen.
        fun choose(title: Int, sub: Boolean = false) {
            // The tab is found anew on every call by the label text Sales, so each choice taps the
            // view currently bound to the active sheet.
            val tab = views(activity.findViewById(ViewIds.cellsSheetList)!!).first { it.id == ViewIds.sheetLabel && (it as TextView).text.toString() == "Sales" }.parent as View
            val time = SystemClock.uptimeMillis()
            tab.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            tab.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
            idle()
            val menu = ShadowPopupMenu.getLatestPopupMenu().menu
            // The entry is matched by its shown title against the resource string. When nothing
            // matches, the AssertionError lists every title present.
            val item = (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title.toString() == context.getString(title) }
                ?: throw AssertionError((0 until menu.size()).map { menu.getItem(it).title }.toString())
            // With sub, the action is taken from the entry's submenu with item id 3 instead of
            // from the entry itself; the unhide check below expects this to pick Old.
            if (sub) item.subMenu!!.performIdentifierAction(3, 0) else menu.performIdentifierAction(item.itemId, 0)
            idle()
        }

        choose(R.string.cells_delete_sheet)
        // Deleting the active sheet sends a Sheet that carries only index 0.
        assertEquals(listOf(Sheet(index = 0)), sent(SEEvents.KTSEEventTypeDeleteWorksheet))
        choose(R.string.cells_duplicate_sheet)
        // Duplicating Sales sends a SheetCopy named "Sales(1)" with index 0.
        assertEquals(listOf(SheetCopy("Sales(1)", 0)), sent(SEEvents.KTSEEventTypeCopyWorksheet))
        // Hiding sends no event of its own. Its change arrives as a SetWorksheet event, checked
        // below as the first of the three.
        choose(R.string.cells_hide_sheet)
        choose(R.string.cells_show_sheet, sub = true)
        assertEquals(listOf("Old"), sent(SEEvents.KTSEEventTypeUnHideWorksheet).map { (it as Sheet).name })
        choose(R.string.cells_rename_sheet)
        // The rename dialog is the last window root. It must contain exactly one EditText, or
        // single throws.
        views(roots().last()).filterIsInstance<EditText>().single().setText("Plan")
        click(context.getString(R.string.common_ok))
        choose(R.string.cells_setting_tab_color)
        val colours = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TabColorFragment>().single().requireView().let { views(it) }.filterIsInstance<RecyclerView>().first()
        // The swatch at child index 1 is clicked; only a non-null tabColor is checked below.
        colours.getChildAt(1).performClick()
        idle()
        // set[0] comes from hiding (id 1, index 0, hidden), set[1] from renaming (only the name
        // Plan) and set[2] from the colour. The size check of 3 means no other action sent a
        // SetWorksheet.
        val set = sent(SEEvents.KTSEEventTypeSetWorksheet).map { it as Sheet }
        assertEquals(Sheet(index = 0, id = "1", isHidden = true), set[0])
        assertEquals(Sheet(name = "Plan"), set[1])
        assertTrue(set.toString(), set.size == 3 && set[2].tabColor != null)

        activity.findViewById<View>(ViewIds.cellsSheetAddButton)!!.performClick()
        idle()
        // The new sheet's expected name is the default-name string with 3 appended, while three
        // sheets were reported above.
        assertEquals(listOf(Sheet(name = context.getString(StringIds.cells_add_sheet_default_name) + 3)), sent(SEEvents.KTSEEventTypeAddWorksheet))
    }

    /**
     * The qualifiers give a large screen, on which the test expects a ribbon with a Formula tab.
     */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    fun theTabMenuProtectsTheSheetWithAPasswordAndThenOffersUnprotect() {
        // The selected cell and (no) selected objects, as the core reports them.
        NativeCore.syncAnswers["asc_getCellInfo"] = Function { CValue.createObject() }
        // Both answers are primed before opening, so the editor's queries for the selected cell
        // and selected objects get an empty object and an empty array.
        NativeCore.syncAnswers["getGraphicObjectProps"] = Function { CValue.createArray(0) }
        val activity = openXlsx()
        editAsLicensed()
        (NativeCore.callbacks as CellJniCallbacks).onSheets(arrayOf(Sheet(name = "Sales", index = 0, id = "1", isHidden = false, isActive = true)))
        (NativeCore.callbacks as CellJniCallbacks).onCellInfo(CellInfo())
        idle()
        // Each call taps the only tab again and returns the items of the latest popup menu as a
        // list.
        fun menu(): List<MenuItem> {
            val tab = views(activity.findViewById(ViewIds.cellsSheetList)!!).first { it.id == ViewIds.sheetLabel }.parent as View
            val time = SystemClock.uptimeMillis()
            tab.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            tab.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
            idle()
            return ShadowPopupMenu.getLatestPopupMenu().menu.let { m -> (0 until m.size()).map { m.getItem(it) } }
        }
        // Protection is checked through synchronous asc_setProtectedSheet calls only.
        fun set() = NativeCore.callsOf("Native.callFunctionSync").filter { it.args[0] == "asc_setProtectedSheet" }
        // The Formula tab is present before protection, and the last assertion checks that it is
        // gone afterwards.
        assertTrue(TestTags.Ribbon.tab("Formula") in activity.window.decorView.tags())

        // single requires exactly one Protect entry in the menu.
        val protect = menu().single { it.title == context.getString(GbaseR.string.context_protection_protect_sheet) }
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(protect.itemId, 0)
        idle()
        click(context.getString(GbaseR.string.context_protection_set_password))
        fun type(password: String, verify: String) {
            // Text fields are the Compose semantics nodes that have a SetText action. zip fills
            // the first two of them, in node order, with the password and its repeat.
            val fields = roots().flatMap { it.composeNodes() }.map { it.second }.filter { it.config.contains(SemanticsActions.SetText) }
            fields.zip(listOf(password, verify)).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
            idle()
            click(context.getString(app.resources.CommonStrings.save))
        }
        // A repeat that differs is refused and nothing reaches the core.
        type("s3cret", "secret")
        assertTrue(roots().flatMap { it.composeTexts() }.contains(context.getString(GbaseR.string.context_protection_password_not_match)))
        assertTrue(set().isEmpty())
        type("s3cret", "s3cret")
        // The single call's argument array holds one CValue, and its sheet and password properties
        // are read.
        val sent = (set().single().args[1] as Array<*>).single() as CValue
        // The pair compares the sheet flag and the password in one assertion.
        assertEquals(true to "s3cret", sent.getProperty("sheet").toBoolean() to sent.getProperty("password").toString())

        // The sheet now reads as protected: its menu offers Unprotect, the ribbon leaves out the Formula tab.
        assertTrue(menu().any { it.title == context.getString(GbaseR.string.context_protection_unprotect_sheet) })
        assertTrue(TestTags.Ribbon.tab("Formula") !in activity.window.decorView.tags())
    }
}
