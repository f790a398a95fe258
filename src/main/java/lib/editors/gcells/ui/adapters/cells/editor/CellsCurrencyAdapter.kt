/*
 * Shows currency items as rows with a title and a symbol, both read from string resources, and
 * sends a tapped item to the click subject inherited from the reactive adapter.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gcells.R
import lib.editors.gcells.mvp.models.cells.CurrencyItem

class CellsCurrencyAdapter : BaseReactiveAdapter<CurrencyItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<CurrencyItem> {
        val inflater = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.cells_ext_format_item, parent, false)

        return CurrencyViewHolder(inflater)
    }


    /**
     * The view lookups run once, when the holder is created, and the found views are reused on
     * every bind.
     */
    inner class CurrencyViewHolder(val view: View) : BaseReactiveViewHolder<CurrencyItem>(view) {
        private val mTitle  : AppCompatTextView = view.findViewById(R.id.titleTextView)!!
        private val mSymbol : AppCompatTextView = view.findViewById(R.id.symbolTextView)!!

        override fun bind(item: CurrencyItem) {
            // The listener is set again on each bind, so a recycled row reports the item it shows
            // now, not the one it showed before.
            view.setOnClickListener { clickSubject.onNext(item) }
            // Title and symbol are resource ids, so each must name a real string resource, or
            // getString throws.
            mTitle .setText(view.context.getString(item.title))
            mSymbol.setText(view.context.getString(item.symbol))
        }
    }
}
