/*
 * Binds one cell format entry to an icon, a title and an arrow, and pushes the entry into a click
 * subject supplied by the adapter when the row is tapped.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import io.reactivex.subjects.PublishSubject
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gcells.mvp.models.cells.CellFormatItem

class CellsFormatViewHolder(
        val view: View,
        private val clickSubject: PublishSubject<CellFormatItem>)

    : BaseReactiveViewHolder<CellFormatItem>(view) {

    private val formatImage: AppCompatImageView = view.findViewById(R.id.imageView)!!
    private val formatTitle: AppCompatTextView  = view.findViewById(R.id.titleTextView)!!
    private val arrowImage: AppCompatImageView  = view.findViewById(R.id.arrowImage)!!

    override fun bind(item: CellFormatItem) {
        view.setOnClickListener { clickSubject.onNext(item) }

        // Formats that open a further list of options show an arrow
        if (item.stringRes == lib.editors.gcells.R.string.cells_settings_format_accounting ||
                item.stringRes == lib.editors.gcells.R.string.cells_settings_format_currency ||
                item.stringRes == lib.editors.gcells.R.string.cells_settings_format_date  ||
                item.stringRes == lib.editors.gcells.R.string.cells_settings_format_time) {
            arrowImage.visibility = View.VISIBLE
        } else {
            // Holders are recycled, so the else branch must hide the arrow again on a row that
            // once showed one; GONE also frees the space the arrow took.
            arrowImage.visibility = View.GONE
        }

        // iconRes is a drawable id, and if getDrawable returns null, the image is cleared.
        formatImage.setImageDrawable(ContextCompat.getDrawable(view.context, item.iconRes))
        formatTitle.text = view.context.getString(item.stringRes)
    }
}
