/*
 * Shows style preview images and tracks one selected row. onBindViewHolder marks a holder selected
 * when its position equals mSelectedItem, then binds it; the holder builds a bitmap from the
 * preview pixels through AsyncRoutines and, on a tap, publishes the style and moves the selection
 * to its own position.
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
import lib.editors.gcells.R
import lib.toolkit.base.managers.utils.AsyncRoutines

class CellsStyleImageAdapter : BaseReactiveAdapter<StyleImage>() {

  /**
   * -1 means no selection. The setter refreshes the old row, then the new one: moving from 2 to 5
   * redraws rows 2 and 5.
   */
  var mSelectedItem: Int = -1
    set(value) {
      notifyItemChanged(field)
      field = value
      notifyItemChanged(value)
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<StyleImage> {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.cells_style_list, parent, false)

    return ImageViewHolder(view)
  }

  override fun onBindViewHolder(holder: BaseReactiveViewHolder<StyleImage>, position: Int) {
    // With a null list the holder is left unbound.
    listItem?.get(position)?.let {
      (holder as ImageViewHolder).setSelectable(mSelectedItem == position)
      holder.bind(it)
    }
  }

  inner class ImageViewHolder(val view: View) : BaseReactiveViewHolder<StyleImage>(view) {
    private val mImage: AppCompatImageView = view.findViewById(R.id.itemImage)
    private val mSelectableImage: AppCompatImageView = view.findViewById(R.id.selectableImage)

    override fun bind(item: StyleImage) {
      // Clearing the image and listener first stops a recycled row from showing the previous
      // style; items without an image stay blank and unclickable.
      mImage.setImageDrawable(null)
      view.setOnClickListener(null)
      item.image?.let {
        AsyncRoutines().run(
          invoke = { _, _ -> Bitmap.createBitmap(it.pixels, it.width, it.height, Bitmap.Config.ARGB_8888) },
          onSuccess = { bitmap ->
            mImage.setImageBitmap(bitmap)
          })

        view.setOnClickListener {
          clickSubject.onNext(item)
          this@CellsStyleImageAdapter.mSelectedItem = this@ImageViewHolder.absoluteAdapterPosition
        }
      }
    }

    fun setSelectable(isSelectable: Boolean) {
      when (isSelectable) {
        true -> mSelectableImage.visibility = View.VISIBLE
        false -> mSelectableImage.visibility = View.GONE
      }
    }
  }
}
