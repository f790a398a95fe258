/*
 * Shows shapes as tinted images in a single-selection list. The base single adapter's selection
 * hook, setSelectedPosition, is answered by showing or hiding a check mark on the shape holder,
 * while a tap on the image emits the shape on the inherited click subject.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import lib.editors.gbase.ui.adapters.BaseSingleAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gcells.R
import lib.editors.gcells.mvp.models.cells.CellsShape

class CellsSingleShapeAdapter : BaseSingleAdapter<CellsShape>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<CellsShape> {
        val inflater = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.cells_single_image_item_layout, parent, false)

        return CellsSingleShapeViewHolder(inflater)
    }

    /**
     * Holders of any other type are ignored, so selection state shows only on shape holders.
     */
    override fun setSelectedPosition(holder: BaseReactiveViewHolder<CellsShape>, isSelected: Boolean) {
        if (holder is CellsSingleShapeViewHolder) (holder as CellsSingleShapeViewHolder).setChecked(isSelected)
    }

    inner class CellsSingleShapeViewHolder(val view: View) : BaseReactiveViewHolder<CellsShape>(view) {
        private val mImage      : AppCompatImageView = view.findViewById(R.id.image)
        private val mImageCheck : AppCompatImageView = view.findViewById(R.id.checkedImage)

        override fun bind(item: CellsShape) {
            mImage.setImageDrawable(ContextCompat.getDrawable(view.context, item.res))
            // item.color is a colour resource id, resolved here and laid over the drawable as a
            // colour filter.
            mImage.setColorFilter(ContextCompat.getColor(view.context, item.color))
            // Only the image takes clicks here, not the whole row as in the other editor adapters,
            // so taps outside the image emit nothing.
            mImage.setOnClickListener { clickSubject.onNext(item) }
        }

        /**
         * The check uses GONE when unselected, so a recycled holder drops a check shown for an
         * earlier item.
         */
        fun setChecked(isChecked: Boolean) {
            if (isChecked) mImageCheck.visibility = View.VISIBLE
            else mImageCheck.visibility = View.GONE
        }
    }
}
