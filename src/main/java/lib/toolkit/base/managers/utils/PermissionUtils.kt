package lib.toolkit.base.managers.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {
    /** True when the camera may be used; otherwise asks for it (result to the fragment under [requestCode]) and returns false. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun requestCameraPermission(fragment: Fragment, requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) return true
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
        return false
    }
}
