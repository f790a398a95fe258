/*
 * Lists currency entries and turns a tapped entry into a cell number-format request. The type
 * given to newInstance decides between the currency and the accounting format table. initViews
 * loads the items into a CellsCurrencyAdapter and subscribes setFormat to its subject, so each tap
 * flows from adapter to setFormat to EventComponent as a CellInfo event. setFormat reads the type
 * from the fragment arguments on every selection, so the fragment must be built through
 * newInstance.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gcells.R
import lib.editors.gcells.databinding.CellsExtFormatLayoutBinding
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.mvp.models.cells.CellFormatItem
import lib.editors.gcells.mvp.models.cells.CurrencyItem
import lib.editors.gcells.ui.adapters.cells.editor.CellsCurrencyAdapter
import org.koin.android.ext.android.getKoinScope

class CellsCurrencyFormatFragment : BasePropertyFragment<CellsExtFormatLayoutBinding>(
    R.layout.cells_ext_format_layout,
    R.string.cells_settings_format_currency,
    CellsExtFormatLayoutBinding::bind
) {

    companion object {

        val TAG = CellsCurrencyFormatFragment::class.java.simpleName
        private const val KEY_TYPE = "KEY_TYPE"

        const val TAG_CURRENCY = "TAG_CURRENCY"
        const val TAG_ACCOUNTING = "TAG_ACCOUNTING"

        private const val FORMAT_ACCOUNTING = 3
        private const val FORMAT_CURRENCY = 4

        /**
         * The type is expected to be TAG_CURRENCY or TAG_ACCOUNTING. Only TAG_ACCOUNTING swaps the
         * title to the accounting string; any other value keeps the currency title passed to the
         * constructor.
         */
        fun newInstance(type: String): CellsCurrencyFormatFragment {
            return CellsCurrencyFormatFragment().apply {
                val args = Bundle(1)
                args.putString(KEY_TYPE, type)
                if (type == TAG_ACCOUNTING) setFragmentTitle(R.string.cells_settings_format_accounting)
                arguments = args
            }
        }
    }

    /**
     * Keeps the adapter reachable after initViews has attached it to the list.
     */
    private var adapter: CellsCurrencyAdapter? = null

    override fun initViews() {
        childBinding?.let { binding ->
            binding.accountingRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter = CellsCurrencyAdapter().apply {
                setListItem(CurrencyItem.getItems())
                // The subscription is added to the adapter's own disposable container, so clearing
                // that container ends the tap handling.
                disposable.add(subject.subscribe { item -> setFormat(item) })
                binding.accountingRecyclerView.adapter = this
            }
        }
    }

    /**
     * Does nothing when the arguments, the stored type or the item is null. For TAG_CURRENCY the
     * item id is looked up in sCurrencyMap and sent with FORMAT_CURRENCY; for TAG_ACCOUNTING it is
     * looked up in sAccountingMap and sent with FORMAT_ACCOUNTING. Any other type is only logged.
     * An id missing from the chosen map still sends an event, with a null numFormat.
     */
    fun setFormat(item: CurrencyItem?) {
        arguments?.let {
            val type = it.getString(KEY_TYPE)
            if (type != null && item != null) {
                if (type == TAG_CURRENCY) {
                    getKoinScope().get<EventComponent>().sendObjectEvent(
                        SEEvents.KTSEEventTypeSetCellInfo.value,
                        CellInfo().apply {
                            numFormatType = FORMAT_CURRENCY
                            numFormat = CellFormatItem.sCurrencyMap[item.id] as String?
                        }
                    )
                } else if (type == TAG_ACCOUNTING) {
                    getKoinScope().get<EventComponent>().sendObjectEvent(
                        SEEvents.KTSEEventTypeSetCellInfo.value,
                        CellInfo().apply {
                            numFormatType = FORMAT_ACCOUNTING
                            numFormat = CellFormatItem.sAccountingMap[item.id] as String?
                        }
                    )
                } else Log.d(TAG, "error")
            }
        }
    }
}
