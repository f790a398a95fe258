/*
 * Binds one slide preview row, setting its number label, hidden flag, thumbnail bitmap, size and
 * selection colours, and turns raw touches into gestures. Every touch on the row goes through
 * onTouch to a GestureDetector that uses this holder as its listener. A single tap reports the
 * adapter position to the click callback, and a long press starts a drag through the
 * ItemTouchHelper. bind does the full setup, while updatePreviewItem only swaps the image and the
 * hidden flag.
 */
package lib.editors.gslides.ui.views.slides.preview

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.slideshow.binding.SlidePreviewItemBinding
import androidx.core.content.ContextCompat
import app.slides.resources.ColorResources
import lib.editors.gslides.mvp.models.slides.PreviewUI

class PreviewViewHolder(
  private val view: View,
  private val clickListener: (View, Int) -> Unit,
  private val touchHelper: ItemTouchHelper?
) : RecyclerView.ViewHolder(view),
  View.OnTouchListener,
  GestureDetector.OnGestureListener {

  private var gestureDetector: GestureDetector? = null
  private val viewBinding = SlidePreviewItemBinding.bind(view)

  /**
   * The adapter writes these before each bind, and setPreviewSize applies them.
   */
  var previewHeightViewHolder = 0
  var previewWidthViewHolder = 0

  init {
    view.setOnTouchListener(this)
    gestureDetector = GestureDetector(view.context, this)
  }

  fun bind(previewUI: PreviewUI?, isSelected: Boolean) {
    // For a null placeholder, the flag keeps whatever value the view already held.
    previewUI?.let { viewBinding.previewNumber.isHide = it.isHidden }
    // index is zero-based, so the label adds one; a null entry shows an empty label.
    viewBinding.previewNumber.text = (previewUI?.let { (it.index + 1).toString() } ?: "")
    previewUI?.image?.let {
      // Posted to the view's message queue so it runs later on the UI thread; without an image the
      // progress view is left as it is.
      viewBinding.root.post {
        viewBinding.previewProgress.visibility = (View.GONE)
        viewBinding.previewImage.visibility = (View.VISIBLE)
        viewBinding.previewImage.setImageBitmap(it)
      }
    }

    setPreviewSize()
    setColor(isSelected)
  }

  /**
   * The number text gets the same colour in both branches, so only the frame background shows the
   * selection.
   */
  private fun setColor(isSelected: Boolean) {
    if (isSelected) {
      viewBinding.previewNumber.setTextColor(ContextCompat.getColor(view.context, ColorResources.previewNumberText))
      viewBinding.framePreviewContainer.setBackgroundColor(
        ContextCompat.getColor(
          view.context,
          ColorResources.previewFrameSelected
        )
      )
    } else {
      viewBinding.framePreviewContainer.setBackgroundColor(
        ContextCompat.getColor(
          view.context,
          ColorResources.previewFrameDefault
        )
      )
      viewBinding.previewNumber.setTextColor(ContextCompat.getColor(view.context, ColorResources.previewNumberText))
    }
  }

  private fun setPreviewSize() {
    viewBinding.previewContainer.layoutParams.height = this.previewHeightViewHolder
    viewBinding.previewContainer.layoutParams.width = this.previewWidthViewHolder

    // The frame is 10 pixels larger than the content in each dimension, so content of 200x120
    // gives a 210x130 frame.
    viewBinding.framePreviewContainer.layoutParams.height =
      viewBinding.previewContainer.layoutParams.height + 10
    viewBinding.framePreviewContainer.layoutParams.width =
      viewBinding.previewContainer.layoutParams.width + 10
    viewBinding.previewContainer.requestLayout()
  }

  fun updatePreviewItem(previewUI: PreviewUI?) {
    viewBinding.previewProgress.visibility = (View.GONE)
    viewBinding.previewImage.visibility = (View.VISIBLE)
    // A null entry counts as not hidden.
    viewBinding.previewNumber.isHide = previewUI?.isHidden ?: false
    viewBinding.previewImage.post {
      viewBinding.previewImage.setImageBitmap(previewUI?.image)
    }
  }

  override fun onDown(event: MotionEvent): Boolean = false

  override fun onFling(
    event1: MotionEvent?,
    event2: MotionEvent,
    velocityX: Float,
    velocityY: Float
  ): Boolean = false

  override fun onLongPress(event: MotionEvent) {
    // Passes this holder to the touch helper, which begins dragging the row.
    touchHelper?.startDrag(this)
  }

  override fun onScroll(
    event1: MotionEvent?,
    event2: MotionEvent,
    distanceX: Float,
    distanceY: Float
  ): Boolean = true

  override fun onShowPress(event: MotionEvent) {}

  override fun onSingleTapUp(event: MotionEvent): Boolean {
    clickListener.invoke(view, absoluteAdapterPosition)
    return true
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    // The detector's return value is ignored, because onTouch always consumes the event.
    gestureDetector?.onTouchEvent(event)

    // Consuming every event stops the view's own click handling, so taps and long presses reach
    // the code only through the detector.
    return true
  }
}
