/*
 * The constructor attaches the scroller to the list as an item decoration, a touch listener and a
 * scroll listener. onDrawOver draws the bars from the list's scroll range, extent and offset.
 * onInterceptTouchEvent claims a down touch on a bar, and onTouchEvent turns later moves into
 * scrollBy calls. The state property links these steps: its setter swaps the thumb drawable state
 * and redraws.
 */
package lib.editors.gbase.ui.views.common.scrolls

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A draggable scrollbar for a RecyclerView (vertical and, when the content is wider than the list,
 * horizontal). state is STATE_HIDDEN (0), STATE_VISIBLE (1) or STATE_DRAGGING (2); setting 0 hides
 * the bars until the list scrolls again.
 */
class EditorsFastScroller(
    private val recyclerView: RecyclerView,
    private val verticalThumb: StateListDrawable,
    private val verticalTrack: Drawable,
    private val horizontalThumb: StateListDrawable,
    private val horizontalTrack: Drawable,
    private val margin: Int
) : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {

    var state: Int = STATE_HIDDEN
        set(value) {
            field = value
            // Thumbs show their pressed drawable only while dragging.
            val drawableState = if (value == STATE_DRAGGING) PRESSED else EMPTY
            verticalThumb.state = drawableState
            horizontalThumb.state = drawableState
            // Forces onDrawOver to run again so the new state shows at once.
            recyclerView.invalidate()
        }

    /**
     * The axis chosen when the drag started; moves on the other axis are ignored.
     */
    private var dragAxisVertical = true
    /**
     * Holds the last touch coordinate on the drag axis, so each move is scrolled by its change
     * since the previous event.
     */
    private var dragOffset = 0f

    /**
     * Bar thickness, from the wider of thumb and track; it sizes both the drawn bar and its touch
     * strip.
     */
    private val verticalWidth get() = maxOf(verticalThumb.intrinsicWidth, verticalTrack.intrinsicWidth)
    private val horizontalHeight get() = maxOf(horizontalThumb.intrinsicHeight, horizontalTrack.intrinsicHeight)

    init {
        recyclerView.addItemDecoration(this)
        recyclerView.addOnItemTouchListener(this)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The bars appear on the first real scroll after being hidden; nothing here sets
                // HIDDEN again.
                if (state == STATE_HIDDEN && (dx != 0 || dy != 0)) state = STATE_VISIBLE
            }
        })
    }

    /**
     * A bar exists on an axis only when the content is longer than the list on that axis.
     */
    private fun canScrollVertically() = recyclerView.computeVerticalScrollRange() > recyclerView.height
    private fun canScrollHorizontally() = recyclerView.computeHorizontalScrollRange() > recyclerView.width

    /** Thumb length and start along one axis, from the list's scroll range, extent and offset. */
    private fun thumbBounds(length: Int, range: Int, extent: Int, offset: Int): Pair<Int, Int> {
        // Example: length 1000, range 5000, extent 1000, offset 2000 give a thumb of max(200, 100)
        // = 200, maxOffset 4000 and start 800 * 2000 / 4000 = 400. The length / 10 floor keeps the
        // thumb touchable on long lists, and the maxOf(…, 1) guards stop division by zero when
        // range is 0 or equals extent.
        val thumbLength = maxOf(length * extent / maxOf(range, 1), length / 10)
        val maxOffset = maxOf(range - extent, 1)
        return thumbLength to (length - thumbLength) * offset / maxOffset
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // this.state is needed because the parameter named state shadows the property.
        if (this.state == STATE_HIDDEN) return
        if (canScrollVertically()) {
            // The track runs between the margins and is drawn flush with the right edge.
            val length = recyclerView.height - 2 * margin
            val (thumb, start) = thumbBounds(length, recyclerView.computeVerticalScrollRange(),
                recyclerView.computeVerticalScrollExtent(), recyclerView.computeVerticalScrollOffset())
            val left = recyclerView.width - verticalWidth
            verticalTrack.setBounds(left, margin, recyclerView.width, margin + length)
            verticalTrack.draw(canvas)
            verticalThumb.setBounds(left, margin + start, recyclerView.width, margin + start + thumb)
            verticalThumb.draw(canvas)
        }
        if (canScrollHorizontally()) {
            val length = recyclerView.width - 2 * margin
            val (thumb, start) = thumbBounds(length, recyclerView.computeHorizontalScrollRange(),
                recyclerView.computeHorizontalScrollExtent(), recyclerView.computeHorizontalScrollOffset())
            // The horizontal bar is drawn flush with the bottom edge.
            val top = recyclerView.height - horizontalHeight
            horizontalTrack.setBounds(margin, top, margin + length, recyclerView.height)
            horizontalTrack.draw(canvas)
            horizontalThumb.setBounds(margin + start, top, margin + start + thumb, recyclerView.height)
            horizontalThumb.draw(canvas)
        }
    }

    /**
     * The hit area is the whole strip along the edge, not only the thumb, so a touch on the track
     * also starts a drag without jumping.
     */
    private fun isOnVerticalBar(e: MotionEvent) =
        canScrollVertically() && e.x >= recyclerView.width - verticalWidth

    private fun isOnHorizontalBar(e: MotionEvent) =
        canScrollHorizontally() && e.y >= recyclerView.height - horizontalHeight

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Other events are intercepted only during a drag, so the moves after a claimed down go to
        // onTouchEvent. While the bars are hidden, no drag can start.
        if (e.actionMasked != MotionEvent.ACTION_DOWN || state == STATE_HIDDEN) return state == STATE_DRAGGING
        return when {
            // The vertical bar is tested first, so it wins in the corner where both strips meet.
            isOnVerticalBar(e) -> startDrag(true, e.y)
            isOnHorizontalBar(e) -> startDrag(false, e.x)
            else -> false
        }
    }

    private fun startDrag(vertical: Boolean, position: Float): Boolean {
        dragAxisVertical = vertical
        dragOffset = position
        // Returning true makes the RecyclerView send the rest of the gesture to onTouchEvent
        // instead of its children.
        state = STATE_DRAGGING
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (state != STATE_DRAGGING) return
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val position = if (dragAxisVertical) e.y else e.x
                val delta = position - dragOffset
                dragOffset = position
                if (dragAxisVertical) {
                    val length = recyclerView.height - 2 * margin
                    val range = recyclerView.computeVerticalScrollRange()
                    // The finger's move is scaled from track length to scroll range: a 10 px move
                    // with range 5000 and length 1000 scrolls 50 px.
                    recyclerView.scrollBy(0, (delta * range / maxOf(length, 1)).toInt())
                } else {
                    val length = recyclerView.width - 2 * margin
                    val range = recyclerView.computeHorizontalScrollRange()
                    recyclerView.scrollBy((delta * range / maxOf(length, 1)).toInt(), 0)
                }
            }
            // Ending the drag leaves the bars visible.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> state = STATE_VISIBLE
        }
    }

    /**
     * Required by OnItemTouchListener; requests from children are ignored.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    companion object {
        const val STATE_HIDDEN = 0
        const val STATE_VISIBLE = 1
        const val STATE_DRAGGING = 2
        /**
         * A drawable state of state_pressed for dragging and an empty state otherwise, assigned to
         * both thumbs.
         */
        private val PRESSED = intArrayOf(android.R.attr.state_pressed)
        private val EMPTY = intArrayOf()
    }
}
