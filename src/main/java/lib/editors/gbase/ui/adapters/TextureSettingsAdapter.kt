package lib.editors.gbase.ui.adapters

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import theme.ColorResources

/**
 * Grid of texture images given as base64 strings; a tap marks the cell and emits its string.
 */
class TextureSettingsAdapter : BaseReactiveAdapter<String>() {

    /** EditorType.type of the host editor; picks the colour of the selection mark. */
    var editor: Int = 0

    /** -1 means no cell is marked. Both the old and new cells are redrawn. */
    var selectedItem: Int = -1
        set(value) {
            val old = field
            field = value
            if (old >= 0) notifyItemChanged(old)
            if (value >= 0) notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<String> =
        TextureViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.selectable_image_item, parent, false))

    inner class TextureViewHolder(view: View) : BaseReactiveViewHolder<String>(view) {
        private val image: ImageView = view.findViewById(R.id.image)!!
        private val selectableImage: ImageView = view.findViewById(R.id.selectableImage)!!

        override fun bind(item: String) {
            val bytes = Base64.decode(item.substringAfter(","), Base64.DEFAULT)
            image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            selectableImage.visibility = if (absoluteAdapterPosition == selectedItem) View.VISIBLE else View.INVISIBLE
            val color = when (editor) {
                1 -> ColorResources.cellsPrimaryColor
                2, 3 -> ColorResources.slidesPrimaryColor
                else -> ColorResources.docsPrimaryColor
            }
            selectableImage.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, color))
            itemView.setOnClickListener {
                selectedItem = absoluteAdapterPosition
                clickSubject.onNext(item)
            }
        }
    }
}
