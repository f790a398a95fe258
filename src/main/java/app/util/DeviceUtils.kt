/*
 * Device and view queries that read the Context's resource configuration and system services, plus
 * small helpers for dp-to-pixel conversion, image tinting, a view's screen bounds and a one-line
 * device description. Every function in the object is @JvmStatic, so Java code can call it
 * directly, and the two Context extensions forward to the same checks.
 */
package app.util

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/**
 * Screen-class and view geometry helpers.
 */
object DeviceUtils {

    /**
     * The threshold applies to smallestScreenWidthDp, the shorter screen side in dp, so rotation
     * does not change the answer. A 411x891dp screen reads 411 and is not a tablet; an 800x1280dp
     * screen reads 800 and is one.
     */
    private const val TABLET_MIN_WIDTH_DP = 600

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

    @JvmStatic
    fun isPhone(context: Context): Boolean = !isTablet(context)

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * A missing or differently typed service gives null through as?. Null never equals the
     * television mode, so the result is false.
     */
    @JvmStatic
    fun isTv(context: Context): Boolean =
        (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION

    /**
     * The mask keeps only the night bits of uiMode before the comparison. In Kotlin the infix and
     * binds tighter than ==, so no parentheses are needed.
     */
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * applyDimension multiplies by the display density, and toInt truncates. For example, 10dp at
     * density 2.625 gives 26.25, returned as 26.
     */
    @JvmStatic
    fun toPixels(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun tint(view: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }

    /** The view's bounds in screen coordinates. */
    @JvmStatic
    fun getViewRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // getLocationOnScreen fills in the top-left corner, and width and height are added to get
        // the right and bottom edges. A 100x40 view at (20, 300) gives Rect(20, 300, 120, 340).
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /** "\n\nmanufacturer model, Android release (API n)", with the app's version first when a context is given and [withApp]. */
    @JvmStatic
    fun describeDevice(context: Context?, withApp: Boolean): String {
        // The version part, ending in a comma and a space, is added only when withApp is set and a
        // context is present. Otherwise the text after the two newlines starts with the
        // manufacturer.
        val app = if (withApp && context != null) {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName + ", "
        } else ""
        return "\n\n$app${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
    }

    /** The part of the window not covered by system bars or the keyboard. */
    @JvmStatic
    fun getWindowVisibleRect(activity: Activity): Rect =
        Rect().also { activity.window.decorView.getWindowVisibleDisplayFrame(it) }
}

fun Context.isTablet(): Boolean = DeviceUtils.isTablet(this)

fun Context.isLandscape(): Boolean = DeviceUtils.isLandscape(this)
