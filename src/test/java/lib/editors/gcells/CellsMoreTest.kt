/*
 * Covers more CellsActivity flows: inserting a link or a comment, moving a sheet by dragging,
 * exporting as ODS, and the ribbon's reaction to sheet protection. insertMore opens the insert
 * dialog on its last tab and clicks an entry by string id. View.type fills a screen's text fields
 * through Compose SetText actions. Results are read from NativeCore's recorded calls, either
 * through sent for cell events or through callsOf for native and converter calls, and idleUntil
 * waits for asynchronous work.
 */
package lib.editors.gcells

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cells.resources.StringIds
import app.cells.resources.ViewIds
import app.documents.shared.MessengerService
import com.google.android.material.tabs.TabLayout
import java.util.function.Function
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Hyperlink
import lib.editors.cells.data.Sheet
import lib.editors.cells.view.CellJniCallbacks
import lib.editors.gbase.R
import lib.editors.gbase.idleUntil
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.fragments.collaboration.AddCommentFragment
import lib.editors.gbase.ui.tags
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gcells.ui.activities.CellsActivity
import lib.editors.gcells.ui.fragments.cells.dialogs.SheetListFragment
import lib.editors.gcells.ui.fragments.cells.editor.CellEditorFragment
import lib.editors.gdocs.shownFragments
import lib.editors.gslides.accept
import lib.editors.gslides.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsMoreTest : CellsScreen() {

    private inline fun <reified T : Fragment> CellsActivity.shown(): View = shownFragments().filterIsInstance<T>().single().requireView()

    /** The insert screen's last tab (more), and there the entry [title]. */
    private fun CellsActivity.insertMore(title: Int) {
        // The dialog is opened afresh on each call, and idle lets its tabs lay out before one is
        // selected.
        showAddDialog()
        idle()
        // Selects the last tab through tabCount - 1, so the choice holds however many tabs the
        // dialog has.
        roots().flatMap { views(it) }.filterIsInstance<TabLayout>().single().let { it.getTabAt(it.tabCount - 1)!!.select() }
        idle()
        click(getString(title))
    }

    /** Types [texts] into the screen's text fields, in order. */
    private fun View.type(vararg texts: String) {
        // Fields are taken in the order composeNodes yields them; passing more texts than there
        // are fields throws, and fields left over keep their text.
        val fields = composeNodes().filter { (_, n) -> n.config.contains(SemanticsActions.SetText) }
        // SetText replaces a field's whole text, so typing again overwrites what was typed before.
        texts.forEachIndexed { i, text -> fields[i].second.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
        idle()
    }

    @Test
    fun theLinkScreensAddressAndTextReachTheCoresHyperlinkCall() {
        val activity = openXlsx()
        editAsLicensed()
        activity.insertMore(R.string.settings_add_other_link)
        activity.shown<CellEditorFragment>().apply { type("example.com", "Example"); accept(); idle() }
        val link = sent(Events.KTEventTypeInsertHyperlink.value).single() as Hyperlink
        assertEquals(listOf("https://example.com", "Example"), listOf(link.url, link.text))
    }

    @Test
    fun aLinkWhoseTextIsClearedShowsItsAddress() {
        val activity = openXlsx()
        editAsLicensed()
        activity.insertMore(R.string.settings_add_other_link)
        // The text field takes the typed address; then its text is cleared.
        activity.shown<CellEditorFragment>().apply { type("example.com"); type("example.com", ""); accept(); idle() }
        val link = sent(Events.KTEventTypeInsertHyperlink.value).single() as Hyperlink
        // Once the text field is cleared, the hyperlink's text equals its URL.
        assertEquals(listOf("https://example.com", "https://example.com"), listOf(link.url, link.text))
    }

    @Test
    fun aCommentTypedInTheInsertScreenReachesTheCore() {
        // The host's messenger service, bound as the system binds it.
        val messenger = Robolectric.buildService(MessengerService::class.java).create().get().onBind(Intent())
        // Robolectric returns this binder to any bindService call for MessengerService.
        shadowOf(context as Application).setComponentNameAndServiceForBindService(ComponentName(context, MessengerService::class.java), messenger)
        val activity = openXlsx()
        editAsLicensed()
        activity.insertMore(R.string.collaboration_add_comment)
        activity.shown<AddCommentFragment>().apply { type("Check the totals"); accept(); idle() }
        // The comment's text is the "text" property of the last CValue among asc_addComment's
        // arguments.
        val sent = NativeCore.callsOf("Native.callFunction").last { it.args[0] == "asc_addComment" }
        assertEquals("Check the totals", ((sent.args[1] as Array<*>).last() as CValue).getProperty("text").toString())
    }

    @Test
    fun aSheetDraggedInTheMoveScreenIsMovedByTheCoreToThatPlace() {
        val activity = openXlsx()
        editAsLicensed()
        (NativeCore.callbacks as CellJniCallbacks).onSheets(arrayOf(
            Sheet(name = "Sales", index = 0, id = "1", isHidden = false, isActive = true),
            Sheet(name = "Costs", index = 1, id = "2", isHidden = false),
            Sheet(name = "Plan", index = 2, id = "3", isHidden = false),
        ))
        idle()
        // A tap on the active tab opens its menu; there: Move.
        val tab = views(activity.findViewById(ViewIds.cellsSheetList)!!).first { it.id == ViewIds.sheetLabel && (it as TextView).text.toString() == "Sales" }.parent as View
        // Taps the Sales tab 5 px in from its top-left corner.
        tap(tab, 5f, 5f)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Picks the Move item by its title and runs it.
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == context.getString(lib.editors.gcells.R.string.cells_move_sheet) }.itemId, 0)
        idle()
        // Sales is dragged by its handle one row down, below Costs.
        val list = views(activity.shown<SheetListFragment>()).filterIsInstance<RecyclerView>().single()
        val row = list.getChildAt(0)
        // One down time is shared by every event of the gesture, as a single touch stream
        // requires.
        val t = SystemClock.uptimeMillis()
        // Each event keeps x at 40 px in from the row's right edge, varies only y, and idles so
        // the drag helper sees each step.
        fun touch(action: Int, y: Float) { list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, row.width - 40f, y, 0)); idle() }
        touch(MotionEvent.ACTION_DOWN, row.top + row.height / 2f)
        // Four moves of a quarter of 1.2 row heights each: with a row 100 px high, the finger goes
        // 30, 60, 90 and 120 px below the row's centre.
        for (step in 1..4) touch(MotionEvent.ACTION_MOVE, row.top + row.height / 2f + step * row.height * 1.2f / 4)
        touch(MotionEvent.ACTION_UP, row.top + row.height / 2f + row.height * 1.2f)
        // The move event carries a Sheet with only index set, and that index must be 2.
        assertEquals(listOf(Sheet(index = 2)), sent(SEEvents.KTSEEventTypeMoveWorksheet.value))
    }

    @Test
    fun downloadAsOdsHasTheConverterWriteTheWorkbookAsOds() {
        val activity = openXlsx()
        // editAsLicensed is not called, so the export runs from the viewer.
        activity.showSettingsFragment(Rect())
        idle()
        click(context.getString(R.string.context_settings_download_as))
        click(context.getString(StringIds.cells_context_settings_download_ods))
        // The converter's output path comes from the opened book.xlsx, and the test waits for a
        // call writing book.ods.
        idleUntil("the export") { NativeCore.callsOf("X2t.convertFile").any { it.args[1].toString().endsWith("book.ods") } }
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    fun whenTheCoreReportsTheSheetProtectedTheRibbonDropsTheFormulaTab() {
        val activity = openXlsx()
        editAsLicensed()
        (NativeCore.callbacks as CellJniCallbacks).onCellInfo(CellInfo())
        idle()
        assertTrue(activity.window.decorView.tags().toString(), TestTags.Ribbon.tab("Formula") in activity.window.decorView.tags())
        // Another editor protects the sheet: the core now answers protected, with locked cells, and says so.
        NativeCore.syncAnswers["asc_isProtectedSheet"] = Function { CValue.fromBoolean(true) }
        NativeCore.syncAnswers["asc_checkLockedCells"] = Function { CValue.fromBoolean(true) }
        // fireEvent must return true for the protection change event.
        assertTrue(NativeCore.fireEvent("asc_onChangeProtectWorksheet"))
        idle()
        val tags = activity.window.decorView.tags()
        // Insert must stay while Formula is gone; the tag list is the failure message.
        assertTrue(tags.toString(), TestTags.Ribbon.tab("Insert") in tags && TestTags.Ribbon.tab("Formula") !in tags)
    }
}
