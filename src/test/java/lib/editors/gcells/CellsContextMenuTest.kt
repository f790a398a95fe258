/*
 * Exercises the spreadsheet context menu and the tablet ribbon against the NativeCore stub.
 * Answers registered in eventAnswers and syncAnswers before openXlsx decide what the stubbed core
 * returns to the editor's events and synchronous queries. Core callbacks such as
 * onSpreadSheetsContextMenuShow then raise the menu, and each tapped item is checked through the
 * events sent back. The tests cover merge waiting for confirmation, wrap, the menu emptying once
 * the sheet is protected, the clipboard round trip and the ribbon without its Formula tab.
 */
package lib.editors.gcells

import java.util.function.Function
import lib.editors.base.data.Rect
import lib.editors.base.data.constants.Events
import lib.editors.cells.data.SpreadSheetsClipboardFormats
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellFlag
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.cells.view.CellJniCallbacks
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.utils.testing.TestTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.ui.tags
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsContextMenuTest : CellsScreen() {

    @Test
    fun onAPlainSheetMergeAsksBeforeTheCoreMergesWrapWrapsAndInsertShowsUntilTheSheetIsProtected() {
        // A plain sheet; merging the selection would lose data.
        NativeCore.eventAnswers[SEEvents.KTSEEventTypeCellsMergeTest.value] = Function { true }
        // The cell-info and graphic-object queries the editor makes are answered with an empty
        // object and an empty array.
        NativeCore.syncAnswers["asc_getCellInfo"] = Function { CValue.createObject() }
        NativeCore.syncAnswers["getGraphicObjectProps"] = Function { CValue.createArray(0) }
        val activity = openXlsx()
        editAsLicensed()
        core.onCellInfo(CellInfo(flags = CellFlag(merge = 0)))
        val items = listOf("Wrap", "Merge", "InsertLeft", "InsertAbove").map { TestTags.ContextMenu.item(it) }
        // Shows the menu with wrap and both inserts enabled, at a fixed anchor rectangle. It
        // returns the context-menu tags on screen in view-tree order, keeping only the four under
        // test, so the assertions also check their order.
        fun showMenu(): List<String> {
            core.onSpreadSheetsContextMenuShow(SpreadSheetsContextMenuInfo().apply { wrap = true; insertLeft = true; insertAbove = true; rect = Rect(40, 120, 160, 150) }, 0)
            idle()
            return activity.window.decorView.tags().filter { it in items }
        }

        assertEquals(items, showMenu())
        activity.window.decorView.tapNode(tag = TestTags.ContextMenu.item("Merge"))
        idle()
        // No merge event is sent before the confirmation dialog is accepted, and exactly one is
        // sent after.
        assertTrue(sent(SEEvents.KTSEEventTypeCellsMerge).isEmpty())
        click(context.getString(R.string.common_accept))
        assertEquals(1, sent(SEEvents.KTSEEventTypeCellsMerge).size)

        showMenu()
        activity.window.decorView.tapNode(tag = TestTags.ContextMenu.item("Wrap"))
        idle()
        // The wrap item sends one SetCellInfo whose flags turn wrapText on.
        assertEquals(true, (sent(SEEvents.KTSEEventTypeSetCellInfo).single() as CellInfo).flags?.wrapText)

        // The sheet protected (its cells locked, as cells are by default): the menu no longer offers them.
        activity.openSheetProtectionMenu(android.graphics.Rect())
        idle()
        click(context.getString(app.resources.CommonStrings.save))
        // The same menu info now yields none of the four items.
        assertEquals(emptyList<String>(), showMenu())
    }

    @Test
    fun copyPutsTheCoresCellsOnTheClipboardAndPasteGivesThemBack() {
        // The copy event is answered with clipboard formats that hold a document payload and the
        // text "42".
        NativeCore.eventAnswers[Events.KTEventTypeContextMenuCopy.value] = Function { SpreadSheetsClipboardFormats().apply { doct = "<cells/>"; textUnicode = "42" } }
        val activity = openXlsx()
        editAsLicensed()
        fun choose(item: String) {
            core.onSpreadSheetsContextMenuShow(SpreadSheetsContextMenuInfo().apply { copy = true; cut = true; paste = true; rect = Rect(40, 120, 160, 150) }, 0)
            idle()
            activity.window.decorView.tapNode(tag = TestTags.ContextMenu.item(item))
            idle()
        }
        choose("Copy")
        val system = context.getSystemService(android.content.ClipboardManager::class.java)!!
        // The text "42" must appear as the first item of the system clipboard's primary clip.
        assertEquals("42", system.primaryClip?.getItemAt(0)?.text?.toString())
        choose("Paste")
        // Paste must send one paste event carrying both the document payload and the text, the
        // same values copy received from the core.
        val pasted = NativeCore.callsOf("CoreExtCells.callEvent").single { it.args[0] == Events.KTEventTypeContextMenuPaste.value }.args[1] as SpreadSheetsClipboardFormats
        assertEquals("<cells/>" to "42", pasted.doct to pasted.textUnicode)
        choose("Cut")
        // Cut is counted among the callEvent calls; exactly one cut event is expected.
        assertEquals(1, NativeCore.callsOf("CoreExtCells.callEvent").count { it.args[0] == Events.KTEventTypeContextMenuCut.value })
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    fun onATabletTheRibbonLeavesOutTheFormulaTabWhileTheCoreReportsTheSheetProtectedWithLockedCells() {
        NativeCore.syncAnswers["asc_isProtectedSheet"] = Function { CValue.fromBoolean(true) }
        NativeCore.syncAnswers["asc_checkLockedCells"] = Function { CValue.fromBoolean(true) }
        val activity = openXlsx()
        editAsLicensed()
        (NativeCore.callbacks as CellJniCallbacks).onCellInfo(CellInfo())
        idle()
        val tags = activity.window.decorView.tags()
        // Main and Insert are present, which shows the ribbon was drawn. The full tag list serves
        // as the failure message.
        assertTrue(tags.toString(), TestTags.Ribbon.tab("Main") in tags && TestTags.Ribbon.tab("Insert") in tags)
        assertTrue(tags.toString(), TestTags.Ribbon.tab("Formula") !in tags)
    }
}
