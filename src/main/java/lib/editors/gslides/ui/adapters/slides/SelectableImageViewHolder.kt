/*
 * Binds a row that shows a drawable resource id and reports taps with the row's current adapter
 * position. A second image layered over it is shown or hidden through setSelectable to mark the
 * chosen item.
 */
package lib.editors.gslides.ui.adapters.slides

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gslides.R

class SelectableImageViewHolder(
    val view: View,
    private val listener: ((v: View, i: Int) -> Unit)
) : BaseReactiveViewHolder(view) {

    private val mImage: AppCompatImageView by lazy { view.findViewById(R.id.image) }
    private val mSelectableImage: AppCompatImageView by lazy { view.findViewById(R.id.selectableImage) }

    override fun bind(item: Any) {
        // The generic entry casts to Int, so an item that is not a drawable resource id throws
        // ClassCastException.
        bind(item as Int)
    }

    fun bind(item: Int) {
        view.setOnClickListener { listener.invoke(view, absoluteAdapterPosition) }
        mImage.setImageDrawable(ContextCompat.getDrawable(view.context, item))
    }

    fun setSelectable(s: Boolean) {
        if (s) mSelectableImage.visibility = View.VISIBLE else mSelectableImage.visibility = View.GONE
    }
}
