/*
 * Holds the slide preview entries, some of which may be null placeholders, feeds them to a
 * RecyclerView and tracks which position is active. setSize grows or shrinks the list with null
 * slots, and setItem then fills a slot. When that slot already held the same slide at the same
 * index, setItem sends the new entry as a payload, so only the active row swaps its image instead
 * of fully rebinding. During a drag, onItemMove reorders the list live, and onMoveFinish reports
 * the whole start-to-drop move to moveListener once. Sizes given to setPreviewSize are copied into
 * each holder on bind.
 */
package lib.editors.gslides.ui.views.slides.preview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import lib.toolkit.base.managers.extensions.inflate
import app.slides.resources.SlideLayout
import lib.editors.gbase.managers.ui.TouchHelperAdapter
import lib.editors.gslides.mvp.models.slides.PreviewUI
import java.util.Collections
import java.util.LinkedList

class PreviewAdapter(
  context: Context,
  private val startDragListener: ((Int) -> Unit)? = null,
  previewClickListener: ((View, Int, Boolean) -> Unit)? = null
) : RecyclerView.Adapter<PreviewViewHolder>(), TouchHelperAdapter {

  /**
   * A slot stays null until setItem fills it, and setItem expects each entry's index to match its
   * slot.
   */
  private val previewUiList: MutableList<PreviewUI?> = LinkedList()

  /**
   * Wraps the outside listener so it also learns whether the tapped position was already the
   * active one.
   */
  private val clickListener: (View, Int) -> Unit = { view, position ->
    previewClickListener?.invoke(view, position, position == activePosition)
  }

  var touchHelper: ItemTouchHelper? = null

  var moveListener: ((Int, Int) -> Unit)? = null

  var activePosition = 0
  /**
   * Holds -1 until onStartDrag records where a drag began, and onMoveFinish compares the drop
   * position against it.
   */
  private var startDragPosition: Int = -1

  private var removePosition = -1

  private var isVertical =
    context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
  var previewHeight = 0
  var previewWidth = 0

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PreviewViewHolder =
    PreviewViewHolder(
      viewGroup.inflate(
        SlideLayout.slides_preview_item
      ), clickListener, touchHelper
    )

  override fun getItemCount(): Int = previewUiList.size

  override fun onBindViewHolder(viewHolder: PreviewViewHolder, position: Int) {
    // These must be set before bind, because bind copies them into the row's layout params.
    viewHolder.previewHeightViewHolder = previewHeight
    viewHolder.previewWidthViewHolder = previewWidth

    viewHolder.bind(
      previewUiList[position],
      activePosition == position
    )
  }

  override fun onBindViewHolder(
    holder: PreviewViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // The payload path applies only to the active position, so a payload for any other row falls
    // back to a full bind; for example, setItem on index 3 while activePosition is 0 rebinds row 3
    // completely.
    if (payloads.isNotEmpty() && position == activePosition) {
      holder.updatePreviewItem(payloads.first() as PreviewUI)
    } else {
      onBindViewHolder(holder, position)
    }
  }

  override fun onItemMove(fromPosition: Int, toPosition: Int) {
    // The touch helper calls this once per step, so dragging from 0 to 2 swaps (0,1) and then
    // (1,2).
    Collections.swap(previewUiList, fromPosition, toPosition)
    notifyItemMoved(fromPosition, toPosition)
  }

  override fun onMoveFinish(position: Int) {
    // Dropping an item back where it started fires no callback.
    if (startDragPosition != position) {
      moveListener?.invoke(
        startDragPosition,
        position
      )
    }
  }

  override fun onStartDrag(viewHolder: Int) {
    startDragListener?.invoke(viewHolder)
    startDragPosition = viewHolder
  }

  /**
   * activePosition is not changed here, so afterwards it refers to the entry that followed the
   * removed one.
   */
  fun deletePreview() {
    if (previewUiList.isNotEmpty()) {
      removePosition = activePosition
      previewUiList.removeAt(activePosition)
      notifyItemRemoved(activePosition)
    }
  }

  /**
   * Returns null for a slot that has not been filled yet.
   */
  fun getSlideState(position: Int) = previewUiList[position]?.isHidden

  fun getItem(position: Int) = previewUiList[position]

  fun setItem(previewUI: PreviewUI) {
    // An index beyond the current size is ignored, so setSize must have created the slot first.
    if(previewUI.index < previewUiList.size) {
      val item = previewUiList[previewUI.index]

      // Same slide at the same index means a re-render, so the entry goes out as a payload;
      // anything else triggers a full rebind of that row.
      if (item != null && item.index == previewUI.index && item.slideId == previewUI.slideId) {
        previewUiList[previewUI.index] = previewUI
        notifyItemChanged(previewUI.index, previewUI)
      } else {
        previewUiList[previewUI.index] = previewUI
        notifyItemChanged(previewUI.index)
      }
    }
  }

  /**
   * Notifies both the old and the new position, so one row loses its highlight and the other gains
   * it; writing activePosition directly refreshes neither.
   */
  var position: Int
    get() = activePosition
    set(value) {
      notifyItemChanged(activePosition)
      activePosition = value
      notifyItemChanged(value)
    }

  /**
   * Returns the backing list itself, so later changes made by the adapter are visible through it.
   */
  fun getItems(): List<PreviewUI?> {
    return previewUiList
  }

  /**
   * Entries at indices that are kept stay in place; for example, with 5 items, size 8 appends 3
   * nulls and size 2 drops the last 3.
   */
  fun setSize(size: Int) {
    if (size == 0) {
      previewUiList.clear()
      notifyDataSetChanged()
      return
    }

    if (size != itemCount) {
      if (size > itemCount) {
        val i = size - itemCount
        for (j in 0 until i) {
          previewUiList += null
        }
      } else if (size < itemCount) {
        val i = itemCount - size
        for (j in 0 until i) {
          // Both branches drop the final entry; the version check only picks which call does it.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            previewUiList.removeLast()
          } else {
            previewUiList.removeAt(previewUiList.size - 1)
          }
        }
      }
      notifyDataSetChanged()
    }
  }

  fun setOrientation(isVertical: Boolean) {
    this.isVertical = isVertical
    notifyDataSetChanged()
  }

  /**
   * Skips the full rebind when the dimensions have not changed.
   */
  fun setPreviewSize(previewHeight: Int, previewWidth: Int) {
    if (previewHeight == this.previewHeight &&
      previewWidth == this.previewWidth
    ) return

    this.previewHeight = previewHeight
    this.previewWidth = previewWidth
    notifyDataSetChanged()
  }
}
