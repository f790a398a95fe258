package lib.editors.gbase.ui.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import lib.editors.base.data.StyleImage
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder

/**
 * Grid of style previews (table styles and the like); a tap emits the style.
 */
class ImageSettingsAdapter : BaseReactiveAdapter<StyleImage>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<StyleImage> =
        StyleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.style_image_list_item, parent, false))

    inner class StyleViewHolder(view: View) : BaseReactiveViewHolder<StyleImage>(view) {
        private val image: AppCompatImageView = view.findViewById(R.id.itemImage)!!

        override fun bind(item: StyleImage) {
            // An entry without image data shows nothing but can still be picked.
            image.setImageBitmap(item.image?.run { Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888) })
            itemView.setOnClickListener { clickSubject.onNext(item) }
        }
    }
}
