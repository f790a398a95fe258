/*
 * Shows the workbook's sheets in a reorderable list. Tapping a row sends a show-worksheet event,
 * and finishing a drag sends a move-worksheet event with the target index. The list is filled from
 * BlankCellFlow's current value first and then kept up to date by a subscription tagged with TAG.
 * That subscription is removed in onDestroyView.
 */
package lib.editors.gcells.ui.fragments.cells.dialogs

import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.android.ext.android.get

import app.touch.TouchHelperCallback

import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.gcells.state.BlankCellFlow
import lib.editors.gcells.ui.adapters.cells.SheetListAdapter
import lib.editors.gcells.ui.fragments.cells.base.CellsBottomSheetFragment

class SheetListFragment : CellsBottomSheetFragment() {
    companion object {
        val TAG: String = SheetListFragment::class.java.simpleName

        fun newInstance() = SheetListFragment()
    }

    var sheetsAdapter: SheetListAdapter? = null

    private val cellsSheetsSubject: BlankCellFlow by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<BlankCellFlow>()
    }

    private fun changeSheet(position: Int) {
        sendEvent(SEEvents.KTSEEventTypeShowWorksheet.value, sheetsAdapter?.getItem(position))
    }

    // Moving down targets the slot after the destination
    private val moveListener: (Int, Int) -> Unit = { from, to ->
        sendEvent(
            SEEvents.KTSEEventTypeMoveWorksheet.value,
            Sheet(index = if (from <= to) to + 1 else to)
        )
    }

    private fun subscribe(adapter: SheetListAdapter) {
        cellsSheetsSubject
            .subscribe(
                {
                    // Emissions that arrive during a drag are dropped so they cannot overwrite the
                    // order being dragged. The next emission after the drag ends is applied.
                    if (!adapter.isItemMoving) {
                        adapter.setItems(it.toList())
                    }
                },
                tag = TAG,
            )
    }

    override fun initViews() {
        viewBinding?.let { view ->
            val adapter = SheetListAdapter(
                clickListener = { _, i, _ -> changeSheet(i) },
                moveListener,
                mode = SheetListAdapter.SheetMode.MOVE,
            )

            val touchHelper = ItemTouchHelper(TouchHelperCallback(adapter, true, false))
            touchHelper.attachToRecyclerView(view.cellsSheetList)
            adapter.touchHelper = touchHelper

            // Seeding from current fills the list at once instead of waiting for an emission. If
            // current is null, the list stays empty until one arrives.
            cellsSheetsSubject.current?.toList()?.let { items ->
                adapter.setItems(items)
            }
            subscribe(adapter)

            sheetsAdapter = adapter

            // The drag handle is hidden while touch exploration is on.
            view.cellsSheetListDrag.visibility = if (!(requireContext().isDragDisabled()))
                View.VISIBLE
            else
                View.GONE

            view.cellsSheetList.adapter = sheetsAdapter
            view.cellsSheetList.layoutManager = LinearLayoutManager(requireContext())
            // Scrolls to the active sheet's index, or to 0 when getActiveSheet gives null.
            view.cellsSheetList.smoothScrollToPosition(sheetsAdapter?.getActiveSheet()?.index ?: 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the subscription, so the listener stops pushing items into an adapter whose view
        // is gone.
        cellsSheetsSubject.unsubscribe(TAG)
    }
}

/** Reordering by drag is off while touch exploration (a screen reader) is on. */
internal fun android.content.Context.isDragDisabled(): Boolean =
    (getSystemService(android.content.Context.ACCESSIBILITY_SERVICE) as? android.view.accessibility.AccessibilityManager)
        ?.isTouchExplorationEnabled == true
