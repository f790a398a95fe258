/*
 * Handles long-press drag reordering of slide previews in a RecyclerView, with swiping turned off,
 * and reports start, move and finish positions to the adapter. While the dragged item is drawn,
 * its offset is limited to one axis: vertical when isVerticalLayout holds and horizontal
 * otherwise. That offset is clamped against the list's height or width. Running sums of the
 * offsets set which way the item's edges are shifted before clamping, and each sum is reset when
 * its axis reports zero.
 */
package lib.editors.gslides.managers

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import lib.editors.gbase.managers.ui.TouchHelperAdapter
import lib.editors.gslides.ui.views.slides.preview.PreviewViewHolder
import utils.clampDelta
import utils.isVerticalLayout

class PreviewDragCallback(
    val adapter: TouchHelperAdapter
) : ItemTouchHelper.Callback() {
    /**
     * Running totals of the dX and dY values seen in onChildDraw; only their sign is read, to pick
     * SLIDE_OFFSET_POS or SLIDE_OFFSET_NEG.
     */
    var sumDiffX = 0.0
    var sumDiffY = 0.0

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Reports the final adapter position once the drag ends and ItemTouchHelper has restored
        // the view.
        adapter.onMoveFinish(viewHolder.absoluteAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // All four directions are allowed here; onChildDraw then zeroes the offset on the axis
        // that does not match the layout.
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onItemMove(
            viewHolder.absoluteAdapterPosition,
            target.absoluteAdapterPosition
        )
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // When no view holder is given, -1 is passed as the start position.
            adapter.onStartDrag(viewHolder?.absoluteAdapterPosition ?: -1)

            viewHolder as PreviewViewHolder
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        sumDiffX += dX
        sumDiffY += dY

        val isDX: Float
        val isDY: Float

        // In the vertical case only dY is clamped and passed on, so the item cannot drift
        // sideways. For example, with sumDiffY at 30 the top and bottom edges are each shifted by
        // +50 before clampDelta, and at -30 by -50.
        val isPortrait = viewHolder.itemView.context.isVerticalLayout()
        if (isPortrait) {
            isDY = recyclerView.height.clampDelta(
                viewHolder.itemView.top + if (sumDiffY >= 0) SLIDE_OFFSET_POS else SLIDE_OFFSET_NEG,
                viewHolder.itemView.bottom + if (sumDiffY >= 0) SLIDE_OFFSET_POS else SLIDE_OFFSET_NEG,
                dY
            )

            isDX = 0f
        } else {
            // In the horizontal case the same is done with the left and right edges, the width and
            // dX, and the vertical offset is dropped.
            isDX = recyclerView.width.clampDelta(
                viewHolder.itemView.left + if (sumDiffX >= 0) SLIDE_OFFSET_POS else SLIDE_OFFSET_NEG,
                viewHolder.itemView.right + if (sumDiffX >= 0) SLIDE_OFFSET_POS else SLIDE_OFFSET_NEG,
                dX
            )
            isDY = 0f
        }

        // reset scrolling sum
        if (dX == 0f) sumDiffX = 0.0
        if (dY == 0f) sumDiffY = 0.0

        // The clamped offsets replace the raw ones, so the default drawing moves the view only by
        // the limited amount.
        super.onChildDraw(c, recyclerView, viewHolder, isDX, isDY, actionState, isCurrentlyActive)
    }

    companion object {
        /**
         * Shift applied to the item edges given to clampDelta, chosen by the sign of the running
         * sum.
         */
        const val SLIDE_OFFSET_POS = 50
        const val SLIDE_OFFSET_NEG = -50
    }
}
