/*
 * Shows one overlay at a time: show detaches any earlier overlay, builds an OverlayLayer holding
 * the tooltip, adds it over the activity's decor view and positions the tooltip only after layout.
 * The overlay field is the only state, shared by show, dismiss and isShowing, so one instance
 * manages a single overlay.
 */
package lib.editors.gbase.ui.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Dims the window, shows the anchor undimmed (its bitmap, or a hole over the anchor view) and the
 * tooltip next to it. Any tap closes the overlay.
 */
open class TooltipOverlayPopup {

    private var overlay: View? = null

    val isShowing: Boolean get() = overlay?.parent != null

    fun show(params: TooltipOverlayParams, activity: Activity) {
        // Without this, a second show would leave the first layer attached and lose the reference
        // needed to remove it.
        dismiss()
        val root = activity.window.decorView as? ViewGroup ?: return
        val anchor = params.getAnchorBounds()
        val tooltip = params.tooltipView
        val layer = OverlayLayer(activity, params.bitmap, anchor).apply {
            // The layer is clickable, so a tap anywhere on it, including on a tooltip that does
            // not handle clicks itself, reaches this listener.
            setOnClickListener { dismiss() }
            (tooltip.parent as? ViewGroup)?.removeView(tooltip)
            // The tooltip is detached from any earlier parent first, because a view with a parent
            // cannot be added again.
            addView(tooltip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layer
        // Posting defers placement until the layer and tooltip are measured; before that their
        // widths and heights read as zero.
        layer.post { placeTooltip(layer, tooltip, anchor, params.tooltipPosition) }
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }

    private fun placeTooltip(layer: View, tooltip: View, anchor: Rect, position: TooltipPosition) {
        // Centres the tooltip on the anchor, then clamps it inside the layer: anchor centerX 500,
        // tooltip width 200 and layer width 1080 give x 400, while centerX 50 gives -50, clamped
        // to 0. coerceAtLeast(0) keeps the range valid when the tooltip is wider than the layer.
        // The arrow offset passed to AnchoredTooltip is relative to this clamped x.
        val x = (anchor.centerX() - tooltip.width / 2).coerceIn(0, (layer.width - tooltip.width).coerceAtLeast(0))
        // TOP puts the tooltip's bottom edge on the anchor's top edge; BOTTOM puts its top edge on
        // the anchor's bottom.
        val y = if (position == TooltipPosition.BOTTOM) anchor.bottom else anchor.top - tooltip.height
        tooltip.x = x.toFloat()
        tooltip.y = y.toFloat()
        (tooltip as? AnchoredTooltip)?.setTooltipAnchor((anchor.centerX() - x).toFloat(), position)
    }

    private class OverlayLayer(activity: Activity, private val bitmap: Bitmap?, private val anchor: Rect) : FrameLayout(activity) {
        /**
         * Black at alpha 153 of 255, a 60 percent dim.
         */
        private val dim = Paint().apply { color = Color.argb(153, 0, 0, 0) }

        init {
            // FrameLayout skips onDraw by default; clickable stops touches from reaching views
            // beneath the overlay.
            setWillNotDraw(false)
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.save()
            // Only with a live anchor view is the anchor clipped out, leaving a hole. With a
            // bitmap the whole layer is dimmed, and restore removes any clip before the bitmap is
            // painted at the anchor rect.
            if (bitmap == null) canvas.clipOutRect(anchor)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
            canvas.restore()
            bitmap?.let { canvas.drawBitmap(it, null, anchor, null) }
        }
    }
}
