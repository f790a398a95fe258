/*
 * Supplies the single-selection grid of slide shapes. Each cell shows the shape's drawable tinted
 * with its color, plus a check mark that is visible only for the selected cell. Clicks are pushed
 * into the holder's clickSubject. The setSelectedPosition hook toggles the check mark on the
 * matching holder.
 */
package lib.editors.gslides.ui.adapters.slides

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import lib.editors.gbase.ui.adapters.BaseSingleAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gslides.R
import lib.editors.gslides.mvp.models.slides.SlidesShape

class SlideSingleShapeAdapter : BaseSingleAdapter<SlidesShape>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<SlidesShape> {
        return DocsSingleShapeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.slide_single_image_item_layout, parent, false))
    }

    /**
     * Holders of any other type are ignored, because only DocsSingleShapeViewHolder has a check
     * mark to toggle.
     */
    override fun setSelectedPosition(holder: BaseReactiveViewHolder<SlidesShape>, isSelected: Boolean) {
        if (holder is DocsSingleShapeViewHolder) {
            holder.setChecked(isSelected)
        }
    }

    inner class DocsSingleShapeViewHolder(val view: View) : BaseReactiveViewHolder<SlidesShape>(view) {
        private val mImage: AppCompatImageView = view.findViewById(R.id.image)
        private val mImageCheck: AppCompatImageView = view.findViewById(R.id.checkedImage)

        override fun bind(item: SlidesShape) {
            // Re-anchors the check mark on every bind because holders are recycled. The change is
            // the same each time, so repeated binds are harmless.
            setConstrain()
            mImage.setImageDrawable(ContextCompat.getDrawable(view.context, item.res))
            mImage.setColorFilter(ContextCompat.getColor(view.context, item.color))
            // The listener is replaced on every bind, so a recycled cell emits only the item it
            // currently shows.
            mImage.setOnClickListener { clickSubject.onNext(item) }
        }

        /**
         * Pins the check mark's end edge to the image's end edge and drops whatever end constraint
         * the layout declared. The cast throws unless the item layout's root is a
         * ConstraintLayout.
         */
        private fun setConstrain() {
            val set = ConstraintSet()
            set.clone(view as ConstraintLayout)
            set.clear(mImageCheck.id, ConstraintSet.END)
            set.connect(mImageCheck.id, ConstraintSet.END, mImage.id, ConstraintSet.END)
            set.applyTo(view)
        }

        /**
         * Uses GONE rather than INVISIBLE, so a hidden check mark takes no layout space.
         */
        fun setChecked(isChecked: Boolean) {
            if (isChecked) {
                mImageCheck.visibility = View.VISIBLE
            } else {
                mImageCheck.visibility = View.GONE
            }
        }
    }
}
