package lib.toolkit.base.managers.tools

import android.content.Context
import android.os.Environment

class LocalContentTools(private val context: Context) {
    companion object {
        /** Root of the device's shared storage, where local documents live. */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun getDir(context: Context): String = Environment.getExternalStorageDirectory().absolutePath
    }
}
