/*
 * Shows a bottom-sheet list of worksheets that can be dragged to reorder or tapped to open.
 * initViews builds a SheetsAdapter in MOVE mode, attaches an ItemTouchHelper, fills the list from
 * the current sheets, and subscribes to later sheet updates under TAG. onDestroyView removes that
 * subscription. Drag moves and taps are both passed on as editor events through sendEvent.
 */
package lib.editors.gcells.ui.fragments.cells.dialogs

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.gcells.managers.views.SheetTouchHelper
import lib.editors.gcells.rx.CellsSheetsSubject
import lib.editors.gcells.ui.adapters.cells.SheetsAdapter
import lib.editors.gcells.ui.fragments.cells.base.CellsListBottomDialog
import lib.toolkit.base.managers.utils.UiUtils
import org.koin.android.ext.android.inject

class CellsMoveSheetsBottomDialog : CellsListBottomDialog() {

    companion object {
        val TAG = CellsMoveSheetsBottomDialog::class.java.simpleName

        fun newInstance(): CellsMoveSheetsBottomDialog {
            return CellsMoveSheetsBottomDialog()
        }
    }

    /**
     * Keyed by TAG, so the subscription made in subscribe can be removed by the same key.
     */
    private val cellsSheetsSubject: CellsSheetsSubject by inject()

    /**
     * Stays null until initViews runs; changeSheet and the scroll call read it through safe calls.
     */
    var sheetsAdapter: SheetsAdapter? = null

    /**
     * A downward move (from <= to) sends to + 1, and an upward move sends to unchanged. For
     * example, moving from 1 to 3 sends index 4, and moving from 3 to 1 sends index 1.
     */
    private val moveListener: (Int, Int) -> Unit = { from, to ->
        sendEvent(
            SEEvents.KTSEEventTypeMoveWorksheet.value,
            Sheet(index = if (from <= to) to + 1 else to)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cellsSheetsSubject.unsubscribe(TAG)
    }

    override fun initViews() {
        viewBinding?.apply {
            val adapter =
                SheetsAdapter({ _, position, _ ->
                    changeSheet(position)
                }, moveListener, type = SheetsAdapter.Mode.MOVE)
            val callback = SheetTouchHelper(adapter, true, false)

            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(cellsSheetList)
            // The adapter keeps a reference to the same helper that was attached to the list.
            adapter.touchHelper = helper
            // If the subject holds no current sheets yet, the list stays empty until the
            // subscription delivers sheets.
            cellsSheetsSubject.getCurrent()?.toList()?.let { adapter.setItems(it) }
            subscribe(adapter)
            sheetsAdapter = adapter
            // The drag handle view is shown only on non-tablet devices.
            cellsSheetListDrag.isVisible = !UiUtils.isTablet(requireContext())
            cellsSheetList.adapter = sheetsAdapter
            cellsSheetList.layoutManager = LinearLayoutManager(requireContext())
            // Scrolls to the active sheet's index, or to the top if there is no active sheet.
            cellsSheetList.smoothScrollToPosition(
                sheetsAdapter?.activeSheet?.index ?: 0
            )
        }
    }

    private fun subscribe(adapter: SheetsAdapter) {
        cellsSheetsSubject.subscribe({ sheetArray ->
            if (!adapter.isItemMoving) {
                adapter.setItems(sheetArray.toList())
            }
        }, TAG)
    }


    private fun changeSheet(position: Int) {
        // Sends the sheet at the tapped position. If the adapter field is null, the event carries
        // null instead.
        sendEvent(SEEvents.KTSEEventTypeShowWorksheet.value, sheetsAdapter?.getItem(position))
    }
}
