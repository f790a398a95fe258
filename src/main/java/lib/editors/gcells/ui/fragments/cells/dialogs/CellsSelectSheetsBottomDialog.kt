/*
 * Shows a bottom sheet listing the sheets held by a shared sheets subject, in select mode. Tapping
 * a row sends a show-worksheet event with that sheet, asks the activity to update its sheet list
 * with the same position, then closes the dialog.
 */
package lib.editors.gcells.ui.fragments.cells.dialogs

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.LazyThreadSafetyMode
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.gcells.rx.CellsSheetsSubject
import lib.editors.gcells.ui.adapters.cells.SheetsAdapter
import lib.editors.gcells.ui.fragments.cells.base.CellsListBottomDialog
import lib.toolkit.base.managers.utils.UiUtils
import org.koin.android.ext.android.getKoinScope

class CellsSelectSheetsBottomDialog : CellsListBottomDialog() {

    companion object {

        val TAG: String = CellsSelectSheetsBottomDialog::class.java.simpleName

        fun newInstance(): CellsSelectSheetsBottomDialog {
            return CellsSelectSheetsBottomDialog()
        }
    }

    private var sheetsAdapter: SheetsAdapter? = null

    /**
     * Resolved from the Koin scope on first access only, with synchronized initialization.
     */
    private val cellsSheetsSubject by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<CellsSheetsSubject>()
    }

    override fun initViews() {
        sheetsAdapter = SheetsAdapter({ _: View, position: Int, _: Boolean -> changeSheet(position) }, mode = SheetsAdapter.Mode.SELECT)
        // When the subject has no current value, the adapter keeps no items.
        cellsSheetsSubject.current?.let { sheets ->
            sheets.toList()?.let { sheets ->
                sheetsAdapter?.setItems(sheets)
            }
        }
        viewBinding?.let {
            // The drag handle is visible only on non-tablet devices.
            it.cellsSheetListDrag.visibility = when (!UiUtils.isTablet(requireContext())) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            it.cellsSheetList.adapter = sheetsAdapter
            it.cellsSheetList.layoutManager = LinearLayoutManager(requireContext())
            // Scrolls to the active sheet's index, falling back to position 0 when no sheet is
            // active.
            it.cellsSheetList.smoothScrollToPosition(sheetsAdapter?.activeSheet?.index ?: 0)
        }
    }

    private fun changeSheet(index: Int) {
        // A null item passes the nullable cast and is sent as null.
        sendEvent(SEEvents.KTSEEventTypeShowWorksheet.value, sheetsAdapter?.getItem(index) as Sheet?)
        cellsActivity?.updateSheetList(index)
        dismiss()
    }
}
