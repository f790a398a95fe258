package lib.editors.gbase.ui.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable

object IntentUtils {
    /** Reads a Parcelable extra the caller has checked exists; a missing or mistyped extra throws. */
    fun <T : Parcelable> getParcelableExtra(intent: Intent, key: String, clazz: Class<T>): T {
        val value = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(key, clazz)
        else @Suppress("DEPRECATION") clazz.cast(intent.getParcelableExtra(key))
        return requireNotNull(value) { "No $key extra" }
    }

    /** Offers the file behind uri to other apps through the system chooser. */
    fun share(activity: Activity, requestCode: Int, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(activity.contentResolver.getType(uri) ?: "application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        @Suppress("DEPRECATION")
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode)
    }
}
