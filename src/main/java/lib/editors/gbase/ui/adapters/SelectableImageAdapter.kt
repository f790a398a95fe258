package lib.editors.gbase.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder

/**
 * A grid of drawables (resource ids) with one marked cell. A tap marks the cell and emits its
 * position, not the drawable id.
 */
class SelectableImageAdapter : BaseReactiveAdapter<Int>() {

    /** -1 means no cell is marked. */
    private var selectedItem: Int = -1

    /** Both the old and the new row are redrawn. */
    fun setSelectedItem(position: Int) {
        val old = selectedItem
        selectedItem = position
        if (old >= 0) notifyItemChanged(old)
        if (position >= 0) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<Int> =
        ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.selectable_image_item, parent, false))

    inner class ImageViewHolder(view: View) : BaseReactiveViewHolder<Int>(view) {
        private val image: ImageView = view.findViewById(R.id.image)!!
        private val selectableImage: ImageView = view.findViewById(R.id.selectableImage)!!

        override fun bind(item: Int) {
            image.setImageResource(item)
            selectableImage.visibility = if (absoluteAdapterPosition == selectedItem) View.VISIBLE else View.INVISIBLE
            itemView.setOnClickListener {
                val position = absoluteAdapterPosition
                setSelectedItem(position)
                clickSubject.onNext(position)
            }
        }
    }
}
