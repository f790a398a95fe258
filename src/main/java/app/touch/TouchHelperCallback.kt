/*
 * Lets a RecyclerView reorder items by dragging along one axis and reports each drag to the
 * adapter: onStartDrag when a drag is selected, onItemMove for each swap, and onMoveFinish when
 * the item is released. Swiping is disabled and swipe flags are zero.
 */
package app.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import lib.editors.gbase.managers.ui.TouchHelperAdapter

internal class TouchHelperCallback(
    val adapter: TouchHelperAdapter,
    private val isFastScroll: Boolean,
    private val isHorizontal: Boolean = true
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        // With fast scroll on, a long press no longer starts a drag, so one can begin only through
        // an explicit ItemTouchHelper.startDrag call.
        return !isFastScroll
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // A holder no longer bound to the adapter reports NO_POSITION; no drag start is
            // reported then.
            if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                adapter.onStartDrag(viewHolder.absoluteAdapterPosition)
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onMoveFinish(viewHolder.absoluteAdapterPosition)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return if (isHorizontal) {
            makeMovementFlags(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        } else {
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onItemMove(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        // Returning true tells ItemTouchHelper the move was applied, so tracking continues from
        // the target position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
