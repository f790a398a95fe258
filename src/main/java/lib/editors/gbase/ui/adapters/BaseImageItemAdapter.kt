/*
 * Shows ImageItem rows inflated from image_item_layout. Each bind sets the icon through
 * EditorResources, sets the title, hides the arrow, and makes a tap push the item into the
 * inherited clickSubject.
 */
package lib.editors.gbase.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.mvp.models.ImageItem
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import org.koin.java.KoinJavaComponent

/**
 * List of icon + title rows (ImageItem); a tap emits the item.
 */
open class BaseImageItemAdapter : BaseReactiveAdapter<ImageItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<ImageItem> =
        ImageItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.image_item_layout, parent, false))

    inner class ImageItemViewHolder(view: View) : BaseReactiveViewHolder<ImageItem>(view) {
        // The non-null assertion fails at holder creation if the layout lacks this id.
        private val image: ImageView = view.findViewById(R.id.imageView)!!
        private val title: MaterialTextView = view.findViewById(R.id.titleTextView)!!
        private val arrow: View = view.findViewById(R.id.arrowImage)!!

        override fun bind(item: ImageItem) {
            // The EditorResources lookup in Koin happens on every bind.
            image.setImageResource(KoinJavaComponent.get<EditorResources>(EditorResources::class.java).getIcon(item.resources))
            title.setText(item.title)
            arrow.visibility = View.GONE
            // The listener is replaced on each bind, so a recycled row emits its current item.
            itemView.setOnClickListener { clickSubject.onNext(item) }
        }
    }
}
