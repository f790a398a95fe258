package utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import lib.toolkit.base.managers.utils.StringUtils

object ContextUtils {
    /** A string `<meta-data>` value of the application in the manifest; "" when absent. */
    @JvmStatic
    fun getStringValue(context: Context, key: String): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString().orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun readProperty(context: Context, key: String): String = getStringValue(context, key)
}

/** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
fun Context.getOrientation(): Int = resources.configuration.orientation

fun Context.isVerticalLayout(): Boolean = getOrientation() != Configuration.ORIENTATION_LANDSCAPE

/** The name without its last extension. */
fun String.removeExt(): String = StringUtils.removeExtension(this)

/** [delta] when the span [start]..[end] stays inside 0..this, else 0. */
fun Int.clampDelta(start: Int, end: Int, delta: Float): Float = if (start >= 0 && end <= this) delta else 0f

object FormatUtils {
    enum class Format { FORM, PDF, OTHER }

    @JvmStatic
    fun getFormatByExt(ext: String?): Format = when (StringUtils.getExtension(ext)) {
        StringUtils.Extension.FORM -> Format.FORM
        StringUtils.Extension.PDF -> Format.PDF
        else -> Format.OTHER
    }
}
