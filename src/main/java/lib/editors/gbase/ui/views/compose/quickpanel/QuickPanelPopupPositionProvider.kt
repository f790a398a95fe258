package lib.editors.gbase.ui.views.compose.quickpanel

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class QuickPanelPopupPositionProvider(
    /** Vertical offset - [Float] in the lower 32 bits of the [Long] */
    private val offset: Long,
    /** Horizontal padding of the popup, [Float] */
    private val padding: Float,
    /**
     * Calculated offset of a Quick Panel element, related to which the popup will expand.
     * [Long] packs two [Float] values; the upper 32 bits hold the horizontal one.
     */
    private val anchorCenterOffset: Long
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The upper 32 bits are the raw float bits of the anchor's horizontal centre.
        val anchorCenter = Float.fromBits((anchorCenterOffset shr 32).toInt())

        // This centres the popup on the anchor. For example, a centre of 500 and a width of 200
        // give 400.
        var popupX = anchorCenter - (popupContentSize.width / 2)

        // Past the left edge, the popup starts at twice the padding. Past the right edge, it
        // leaves twice the padding before the window edge.
        if (popupX < padding) {
            popupX = padding * 2
        } else if (popupX > windowSize.width - popupContentSize.width) {
            popupX = windowSize.width - popupContentSize.width - (padding * 2)
        }

        // The lower 32 bits are the vertical offset, raised by the padding.
        val popupY = (Float.fromBits((offset and 0xFFFFFFFFL).toInt()) - padding).toInt()

        return IntOffset(popupX.toInt(), popupY)
    }
}
