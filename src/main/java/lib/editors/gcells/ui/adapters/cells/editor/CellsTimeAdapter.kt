/*
 * Lists time format items, each showing a title and a description from string resources, in the
 * same row layout as the currency and date lists; a tap emits the item on the inherited click
 * subject.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gcells.R
import lib.editors.gcells.mvp.models.cells.TimeItem

class CellsTimeAdapter : BaseReactiveAdapter<TimeItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<TimeItem> {
        val inflater = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.cells_ext_format_item, parent, false)

        return DateViewHolder(inflater)
    }


    /**
     * This holder is bound to time items; its view lookups run once when it is created and are
     * reused on each bind.
     */
    private inner class DateViewHolder(val view: View) : BaseReactiveViewHolder<TimeItem>(view) {
        private val mTitle      : AppCompatTextView = view.findViewById(R.id.titleTextView)
        private val mDescription: AppCompatTextView = view.findViewById(R.id.symbolTextView)

        override fun bind(item: TimeItem) {
            // Setting the listener inside bind keeps a recycled row from reporting the item it
            // showed before.
            view.setOnClickListener { clickSubject.onNext(item) }
            mTitle      .setText(view.context.getString(item.title))
            mDescription.setText(view.context.getString(item.description))
        }
    }
}
