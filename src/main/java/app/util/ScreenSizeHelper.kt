/*
 * Derives a dialog width from the shorter screen side, so it stays the same in either orientation.
 */
package app.util

import android.content.Context
import android.util.Size
import kotlin.math.min

object ScreenSizeHelper {
    fun computeDialogWidth(context: Context): Int {
        val screenSize = Size(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        val baseSize = min(screenSize.width, screenSize.height)
        val fraction = if (context.isTablet()) 0.7f else 0.9f
        // Example: a 1080x2340 phone gives 1080 * 0.9 = 972 pixels.
        return (baseSize * fraction).toInt()
    }
}
