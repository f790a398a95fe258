package lib.editors.gbase.ui.views

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View

/**
 * What an overlay shows: the tooltip view and the anchor it points at, either a bitmap of the
 * anchor drawn at anchorRect (window coordinates) or a live anchor view.
 */
class TooltipOverlayParams private constructor(
    val tooltipView: View,
    val bitmap: Bitmap?,
    val anchorRect: Rect?,
    val anchorView: View?
) {
    var tooltipPosition: TooltipPosition = TooltipPosition.BOTTOM

    constructor(tooltipView: View, bitmap: Bitmap, anchorRect: Rect) : this(tooltipView, bitmap, anchorRect, null)

    constructor(tooltipView: View, anchorView: View) : this(tooltipView, null, null, anchorView)

    /** The anchor's bounds in window coordinates. */
    fun getAnchorBounds(): Rect = anchorRect ?: Rect().also { rect ->
        val view = anchorView ?: return@also
        val location = IntArray(2)
        view.getLocationInWindow(location)
        rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
