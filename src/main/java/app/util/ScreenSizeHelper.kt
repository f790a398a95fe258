package app.util

import android.content.Context
import android.util.Size
import xm.j_2

object ScreenSizeHelper {
    fun computeDialogWidth(context: Context): Int {
        val screenSize = Size(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        val baseSize = j_2.h(screenSize.width, screenSize.height)
        val fraction = if (context.isTablet()) 0.7f else 0.9f
        return (baseSize * fraction).toInt()
    }
}
