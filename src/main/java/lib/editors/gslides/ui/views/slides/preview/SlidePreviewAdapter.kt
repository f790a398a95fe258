/*
 * A RecyclerView adapter for the slide thumbnail strip that keeps one nullable PreviewUI per
 * slide, where null is a slot whose preview has not arrived yet. setSize sets how many slots
 * exist, and setItem fills a slot. For the active slide, setItem sends a payload so only its image
 * is refreshed. activePosition drives the highlight and is passed to the click callback. Dragging
 * goes through three calls: onStartDrag records the start, onItemMove swaps entries, and
 * onMoveFinish reports the net move.
 */
package lib.editors.gslides.ui.views.slides.preview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections
import java.util.LinkedList

import lib.editors.gbase.managers.ui.TouchHelperAdapter
import lib.editors.gslides.R
import lib.editors.gslides.mvp.models.slides.PreviewUI
import lib.toolkit.base.managers.extensions.inflate

class SlidePreviewAdapter(
    context: Context,
    private val startDragListener: ((position: Int) -> Unit)? = null,
    slideClickListener: ((view: View, position: Int, isActive: Boolean) -> Unit)? = null
) : RecyclerView.Adapter<PreviewViewHolder>(), TouchHelperAdapter {

    var touchHelper: ItemTouchHelper? = null
    /**
     * This is set in onStartDrag and compared in onMoveFinish, so a finish without a recorded
     * start compares against NO_POSITION.
     */
    private var startDragPosition = RecyclerView.NO_POSITION
    private var removePosition = RecyclerView.NO_POSITION

    private val previewUiList = LinkedList<PreviewUI?>()

    var moveListener: ((fromPosition: Int, toPosition: Int) -> Unit)? = null
    /**
     * This adds whether the tapped position is the active one before calling the outer listener.
     */
    private val clickListener: (View, Int) -> Unit = { view: View, position: Int ->
        slideClickListener?.invoke(view, position, activePosition == position)
    }

    private var isVertical = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    var previewWidth: Int = 0
    var previewHeight: Int = 0
    var activePosition: Int = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PreviewViewHolder =
        PreviewViewHolder(
            viewGroup.inflate(R.layout.slides_preview_item),
            clickListener,
            touchHelper
        )

    /**
     * Sizes are copied into the holder before bind so the item is laid out with the current
     * preview dimensions.
     */
    override fun onBindViewHolder(holderPreview: PreviewViewHolder, position: Int) {
        holderPreview.previewHeightViewHolder = previewHeight
        holderPreview.previewWidthViewHolder = previewWidth
        holderPreview.bind(previewUiList[position], activePosition == position)
    }


    override fun onBindViewHolder(
        holderPreview: PreviewViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the active item with a pending payload takes the light path, and it uses the newest
        // payload. For example, if setItem for index 3 sends a payload while index 3 is active,
        // the holder only updates its item; if index 2 is active, index 3 is fully rebound.
        if (payloads.isEmpty() || position != activePosition) {
            onBindViewHolder(holderPreview, position)
        } else {
            payloads.last().let {
                holderPreview.updatePreviewItem(payloads.last() as PreviewUI)
            }
        }
    }

    override fun getItemCount() = previewUiList.size

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Collections.swap exchanges only the two entries: moving 1 to 3 in one call turns
        // [a,b,c,d] into [a,d,c,b].
        Collections.swap(previewUiList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onMoveFinish(position: Int) {
        // Only a net change from the drag start is reported, so a drag that ends where it began
        // reports nothing.
        if (startDragPosition != position) {
            moveListener?.invoke(startDragPosition, position)
        }
    }

    override fun onStartDrag(position: Int) {
        startDragListener?.invoke(position)
        startDragPosition = position
    }


    /*
    * Заменяет превью по его индексу; для того же слайда обновляется только изображение
    * */
    fun setItem(previewUI: PreviewUI) {
        // Indices at or beyond the current size are ignored, so slots must exist via setSize
        // first.
        if (previewUI.index < previewUiList.size) {
            // If the slot holds the same index and slideId, the change goes out as a payload. A
            // null slot or a different slide falls through to a full rebind.
            if (previewUiList[previewUI.index]?.index == previewUI.index
                && previewUiList[previewUI.index]?.slideId == previewUI.slideId
            ) {
                previewUiList[previewUI.index] = previewUI
                notifyItemChanged(previewUI.index, previewUI)
            } else {
                previewUiList[previewUI.index] = previewUI
                notifyItemChanged(previewUI.index)
            }
        }
    }

    /*
    * Возвращает null, если превью для этой позиции ещё нет
    * */
    fun getSlideState(position: Int): Boolean? = previewUiList[position]?.isHidden


    fun setSize(size: Int) {
        // Growing adds null placeholders, which bind as an empty number with the spinner showing.
        // Every change in count notifies RecyclerView.
        if (size == 0) {
            previewUiList.clear()
            notifyDataSetChanged()
        } else if (size == previewUiList.size) {
            return
        } else if (size > previewUiList.size) {
            while (previewUiList.size < size) {
                previewUiList.add(null)
            }
            notifyDataSetChanged()
        } else if (size < previewUiList.size) {
            while (previewUiList.size > size) {
                // Both branches drop the last entry; the version check limits the removeLast call
                // to newer platform levels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    previewUiList.removeLast()
                } else {
                    previewUiList.removeAt(previewUiList.size - 1)
                }
            }
            notifyDataSetChanged()
        }
    }


    fun setPosition(pos: Int) {
        // Both the old and the new positions are notified so the old highlight clears and the new
        // one appears.
        this.notifyItemChanged(this.activePosition)
        this.activePosition = pos
        this.notifyItemChanged(pos)
    }


    fun setOrientation(isVertical: Boolean) {
        this.isVertical = isVertical
        this.notifyDataSetChanged()
    }

    fun setPreviewSize(height: Int, width: Int) {
        // A full rebind happens only on a real size change, because sizes reach the holders only
        // in onBindViewHolder.
        if (height != previewHeight || width != previewWidth) {
            this.previewHeight = height
            this.previewWidth = width
            notifyDataSetChanged()
        }
    }

    fun deletePreview() {
        if (previewUiList.isNotEmpty()) {
            // This removes the active slot but leaves activePosition unchanged, so afterwards it
            // refers to the slide that followed.
            removePosition = getPosition()
            previewUiList.removeAt(getPosition())
            notifyItemRemoved(getPosition())
        }
    }

    fun getPosition(): Int = activePosition

    fun getItem(position: Int): PreviewUI? = previewUiList[position]

    /**
     * The adapter's own list is returned, so later changes to the adapter show through it.
     */
    fun getItems(): List<PreviewUI?> = previewUiList

}
