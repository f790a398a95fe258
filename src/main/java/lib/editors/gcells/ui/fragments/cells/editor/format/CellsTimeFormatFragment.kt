/*
 * Shows the list of time formats and turns a tapped entry into a cell format change. initViews
 * loads TimeItem.getTimeItems into a CellsTimeAdapter and links its subject to setFormat. Each
 * selection sends a set-cell-info event through EventComponent, carrying the time format string
 * with FORMAT_TIME as its type. The fragment keeps no state of its own beyond the adapter it
 * attaches.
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
import lib.editors.gcells.mvp.models.cells.TimeItem
import lib.editors.gcells.ui.adapters.cells.editor.CellsTimeAdapter
import org.koin.android.ext.android.getKoinScope

class CellsTimeFormatFragment : BasePropertyFragment<CellsExtFormatLayoutBinding>(
    R.layout.cells_ext_format_layout,
    R.string.cells_settings_format_time,
    CellsExtFormatLayoutBinding::bind
) {

    companion object {

        val TAG = CellsTimeFormatFragment::class.java.simpleName
        /**
         * Sent as numFormatType with every time selection.
         */
        private const val FORMAT_TIME = 3

        fun newInstance(): CellsTimeFormatFragment {
            return CellsTimeFormatFragment()
        }
    }

    override fun initViews() {
        childBinding?.let { binding ->
            binding.accountingRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.accountingRecyclerView.adapter = CellsTimeAdapter().apply {
                setListItem(TimeItem.getTimeItems())
                // The subscription lives in the adapter's disposable, so whoever clears that
                // container stops further taps from reaching setFormat.
                disposable.add(subject.subscribe { item -> setFormat(item) })
            }
        }
    }

    /**
     * item.id is looked up in sTimeMap. An id with no mapping yields a null numFormat, and the
     * event is sent anyway.
     */
    fun setFormat(item: TimeItem) {
        getKoinScope().get<EventComponent>().sendObjectEvent(
            SEEvents.KTSEEventTypeSetCellInfo.value,
            CellInfo().apply {
                numFormat = CellFormatItem.sTimeMap[item.id] as String?
                numFormatType = FORMAT_TIME
            }
        )
    }
}
