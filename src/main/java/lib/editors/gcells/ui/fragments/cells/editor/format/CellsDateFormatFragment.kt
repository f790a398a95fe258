/*
 * Shows the list of date formats and applies a tapped entry to the current cell. initViews fills a
 * CellsDateAdapter from DateItem.getDateItems and subscribes setFormat to the adapter's subject.
 * Each tap then becomes a set-cell-info event carrying the matching date format string, with
 * FORMAT_DATE as its type. No arguments are read, so newInstance needs no parameters.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.recyclerview.widget.LinearLayoutManager
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gcells.R
import lib.editors.gcells.databinding.CellsExtFormatLayoutBinding
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.mvp.models.cells.CellFormatItem
import lib.editors.gcells.mvp.models.cells.DateItem
import lib.editors.gcells.ui.adapters.cells.editor.CellsDateAdapter
import org.koin.android.ext.android.getKoinScope

class CellsDateFormatFragment : BasePropertyFragment<CellsExtFormatLayoutBinding>(
    R.layout.cells_ext_format_layout,
    R.string.cells_settings_format_date,
    CellsExtFormatLayoutBinding::bind
) {

    companion object {

        val TAG = CellsDateFormatFragment::class.java.simpleName
        /**
         * Sent as numFormatType with every date selection.
         */
        private const val FORMAT_DATE = 6

        fun newInstance(): CellsDateFormatFragment {
            return CellsDateFormatFragment()
        }
    }

    override fun initViews() {
        childBinding?.let { binding ->
            binding.accountingRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.accountingRecyclerView.adapter = CellsDateAdapter().apply {
                setListItem(DateItem.getDateItems())
                // Stored in the adapter's disposable, so the subscription lasts as long as that
                // container is not cleared.
                disposable.add(subject.subscribe { item -> setFormat(item) })
            }
        }
    }

    /**
     * item.id indexes sDateMap. An id with no entry gives a null numFormat, and the event is still
     * sent.
     */
    fun setFormat(item: DateItem) {
        getKoinScope().get<EventComponent>().sendObjectEvent(
            SEEvents.KTSEEventTypeSetCellInfo.value,
            CellInfo().apply {
                numFormat = CellFormatItem.sDateMap[item.id] as String?
                numFormatType = FORMAT_DATE
            }
        )
    }
}
