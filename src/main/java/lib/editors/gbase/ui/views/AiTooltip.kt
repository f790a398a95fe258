/*
 * Shows a tooltip overlay built from a title and body string placed beside a bitmap. It converts
 * the float anchor rectangle to an integer one and passes the position chosen at construction on
 * to the base popup.
 */
package lib.editors.gbase.ui.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.annotation.StringRes

class AiTooltip(private val position: TooltipPosition = TooltipPosition.BOTTOM) : TooltipOverlayPopup() {
    fun show(
        @StringRes title: Int,
        @StringRes text: Int,
        activity: Activity,
        rect: RectF,
        bitmap: Bitmap,
    ) {
        val descriptions: String = activity.getString(text)
        val header = activity.getString(title)
        val view: View = TooltipView(activity, descriptions, header)
        val anchorRect = Rect()
        // round() rounds each edge to the nearest integer, so a left edge of 10.6 becomes 11.
        rect.round(anchorRect)
        val tooltipParams = TooltipOverlayParams(view, bitmap, anchorRect)
        tooltipParams.tooltipPosition = position
        super.show(tooltipParams, activity)
    }
}
