/*
 * Checks and requests runtime permissions, with shortcuts for the write and read external storage
 * pair; a request is only shown when something is missing, and the Boolean result says whether
 * everything was already granted.
 */
package app.util

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object StoragePermissions {
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // Stops at the first permission not granted; an empty list returns true.
        permissions.forEach {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, it))
                return false
        }
        return true
    }

    @JvmStatic
    fun hasStoragePermissions(context: Context): Boolean {
        return hasPermissions(context, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    }

    @JvmStatic
    fun requestPermissions(activity: AppCompatActivity, requestCode: Int, vararg permissions: String): Boolean {
        if (!hasPermissions(activity, *permissions))
            // The user's answer arrives later through the activity's permission result callback
            // under requestCode, so this returns false at once instead of waiting.
            ActivityCompat.requestPermissions(activity, permissions, requestCode).let {
                return false
            }
        return true
    }

    @JvmStatic
    fun requestStoragePermissions(activity: AppCompatActivity, requestCode: Int): Boolean {
        return requestPermissions(activity, requestCode, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    }
}
