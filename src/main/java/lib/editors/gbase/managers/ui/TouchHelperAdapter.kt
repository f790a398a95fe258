/*
 * Callbacks for dragging list items by position: start, each move, finish.
 */
package lib.editors.gbase.managers.ui

interface TouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onMoveFinish(position: Int)

    fun onStartDrag(position: Int)
}
