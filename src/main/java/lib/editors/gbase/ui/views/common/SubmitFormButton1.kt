package lib.editors.gbase.ui.views.common

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import lib.editors.gbase.ui.views.SubmitFormTooltip

/**
 * Показывает всплывающую подсказку по отправке формы, если она еще не была показана.
 *
 * @param rect Прямоугольник для позиционирования подсказки
 * @param imageBitmap Битмап для подсказки
 * @param isTooltipShown Флаг, указывающий, была ли подсказка уже показана
 */
private fun mountPopupWindow(
    rect: Rect?,
    imageBitmap: Bitmap?,
    isTooltipShown: MutableState<Boolean>,
    activity: Activity?
) {
    // Nothing is shown without both a rect and a bitmap, and the flag keeps the tooltip to one
    // showing per state.
    if (rect == null || imageBitmap == null || isTooltipShown.value) {
        return
    }

    // With a null activity the flag stays false, so a later call can still show the tooltip.
    activity?.let {
        SubmitFormTooltip().show(it, rect.toAndroidRectF(), imageBitmap)
        isTooltipShown.value = true
    }
}
