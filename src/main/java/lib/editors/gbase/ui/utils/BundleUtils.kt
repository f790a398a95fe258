package lib.editors.gbase.ui.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object BundleUtils {
    /** Reads a Parcelable argument the caller has checked exists; a missing or mistyped value throws. */
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T {
        val value = if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, clazz)
        else @Suppress("DEPRECATION") clazz.cast(bundle.getParcelable(key))
        return requireNotNull(value) { "No $key argument" }
    }
}
