package app.files

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.util.DeviceUtils
import java.io.File

/**
 * Resource look-ups for view models and other classes that hold no Context of their own.
 */
class ResourcesProvider(private val context: Context) {

    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)

    fun getFormattedString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)

    /** The resolved text of a string resource, for [UiEvent.ResourceLoaded]. */
    fun getResource(@StringRes id: Int): String = context.getString(id)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun isLand(): Boolean = DeviceUtils.isLandscape(context)

    fun isTablet(): Boolean = DeviceUtils.isTablet(context)

    /** Language code of the current configuration's first locale, e.g. "en". */
    fun getLanguage(): String = context.resources.configuration.locales[0].language

    /** The app's external cache dir when [external] and it is mounted, else the internal one. */
    fun getCacheDir(external: Boolean): File = (if (external) context.externalCacheDir else null) ?: context.cacheDir

    /** Root of the device's shared storage, where local documents live. */
    fun rootPath(): String = lib.toolkit.base.managers.tools.LocalContentTools.getDir(context)

    fun context(): Context = context

    fun getCacheDirPath(external: Boolean): String = getCacheDir(external).absolutePath
}
