/*
 * Registers a take-picture request with the registry when constructed; launch() asks a camera app
 * to save a photo to imageUri, and the registry passes the success flag back to callback.
 */
package app.util

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts

class CameraLauncher(
  activityResultRegistry: ActivityResultRegistry,
  private val callback: (Boolean) -> Unit,
  private val imageUri: Uri
) {
  private val launcher: ActivityResultLauncher<Uri> =
      activityResultRegistry.register(
          "Camera",
          ActivityResultContracts.TakePicture(),
          ::onResult,
      )

  /**
   * True only if the camera reported saving the image to imageUri.
   */
  private fun onResult(success: Boolean) = callback(success)

  fun launch() = launcher.launch(imageUri)
}
