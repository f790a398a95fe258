/*
 * Shows the sheets as a plain pick list. Tapping a row sends a show-worksheet event, passes the
 * tapped position to the cells activity's updateSheetList, and closes the dialog. Items are read
 * once from BlankCellFlow's current value when the views are built, with no subscription, so the
 * list does not refresh while the dialog is open.
 */
package lib.editors.gcells.ui.fragments.cells.dialogs

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.android.ext.android.get


import lib.editors.base.data.constants.SEEvents
import lib.editors.gcells.state.BlankCellFlow
import lib.editors.gcells.ui.adapters.cells.SheetListAdapter
import lib.editors.gcells.ui.fragments.cells.base.CellsBottomSheetFragment

class SheetSelectDialog : CellsBottomSheetFragment() {
    companion object {
        val TAG: String = SheetSelectDialog::class.java.simpleName

        fun newInstance() = SheetSelectDialog()
    }

    private var sheetsAdapter: SheetListAdapter? = null

    private val cellsSheetsSubject: BlankCellFlow by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<BlankCellFlow>()
    }

    private fun changeSheet(index: Int) {
        sendEvent(SEEvents.KTSEEventTypeShowWorksheet.value, sheetsAdapter?.getItem(index))
        // When cellsActivity is null, this update is skipped but the event and dismiss still run.
        cellsActivity?.updateSheetList(index)
        dismiss()
    }

    override fun initViews() {

        sheetsAdapter = SheetListAdapter(
            clickListener = { _, i, _ -> changeSheet(i) },
            mode = SheetListAdapter.SheetMode.SELECT
        )
        // With no current value, the dialog opens with an empty list.
        cellsSheetsSubject.current?.toList()?.let { items ->
            sheetsAdapter!!.setItems(items)
        }

        viewBinding?.let { view ->
            view.cellsSheetListDrag.visibility = if (!(requireContext().isDragDisabled()))
                View.VISIBLE
            else
                View.GONE

            view.cellsSheetList.adapter = sheetsAdapter
            view.cellsSheetList.layoutManager = LinearLayoutManager(requireContext())
            view.cellsSheetList.smoothScrollToPosition(sheetsAdapter?.getActiveSheet()?.index ?: 0)
        }
    }
}
