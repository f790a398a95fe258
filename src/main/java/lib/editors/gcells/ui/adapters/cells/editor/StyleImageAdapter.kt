/*
 * Shows style previews as a selectable image list. The adapter keeps the selected position, and
 * its onBindViewHolder marks that row before binding it. A tap on a row that has an image emits
 * the item and moves the selection, which redraws both the old and the new rows.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import lib.editors.base.data.StyleImage
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import app.cells.resources.LayoutIds
import app.cells.resources.ViewIds
import app.util.ImageLoader

class StyleImageAdapter : BaseReactiveAdapter<StyleImage>() {

	// Refreshes both the previously and the newly selected item
	var mSelectedItem: Int = -1
		set(value) {
			// Choosing row 5 while row 2 is selected refreshes row 2, then row 5.
			notifyItemChanged(field)
			field = value
			notifyItemChanged(field)
		}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<StyleImage> {
		val view = LayoutInflater.from(parent.context).inflate(
				/* resource = */ LayoutIds.cells_style_list,
				/* root = */ parent,
				/* attachToRoot = */ false)
		return StyleImageViewHolder(view)
	}

	override fun onBindViewHolder(holder: BaseReactiveViewHolder<StyleImage>, position: Int) {
		listItem?.run {
			with(holder as StyleImageViewHolder) {
				setSelectable(mSelectedItem == position)
				bind(get(position))
			}
		}
	}

	inner class StyleImageViewHolder(val view: View)
		: BaseReactiveViewHolder<StyleImage>(view) {

		private val mImage = view.findViewById<AppCompatImageView>(ViewIds.itemImage)!!
		private val mSelectableImage = view.findViewById<AppCompatImageView>(ViewIds.selectableImage)!!

		fun setSelectable(isSelectable: Boolean) {
			if (isSelectable) mSelectableImage.visibility = View.VISIBLE
			else mSelectableImage.visibility = View.GONE
		}

		override fun bind(item: StyleImage) {
			// The bitmap and listener are cleared first, so a reused holder whose new item has no
			// image shows nothing and ignores taps.
			mImage.setImageBitmap(null)
			view.setOnClickListener(null)
			item.image?.run {
				// The bitmap is built in ARGB_8888 from the item's pixel array with its width and
				// height, and is shown when ImageLoader reports success.
				ImageLoader().load(
						getImage = { Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888) },
						onSuccess = { mImage.setImageBitmap(it) })

				view.setOnClickListener {
					clickSubject.onNext(item)
					mSelectedItem = absoluteAdapterPosition
				}
			}
		}

	}
}
