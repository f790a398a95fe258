/*
 * Shows the form-submit tooltip: builds a TooltipView from two string resources and passes it, the
 * given bitmap and the target rectangle to the base overlay popup.
 */
package lib.editors.gbase.ui.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import lib.editors.gbase.R

class SubmitFormTooltip : TooltipOverlayPopup() {
    fun show(activity: Activity, rect: RectF, bitmap: Bitmap) {
        val view = TooltipView(
            activity,
            activity.getString(R.string.forms_send_message),
            activity.getString(R.string.form_send_title)
        )
        super.show(
            TooltipOverlayParams(
                view,
                bitmap,
                Rect().also { rect.round(it) }
            ), activity
        )
    }
}
