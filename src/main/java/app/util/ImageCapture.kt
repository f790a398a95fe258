package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageCapture(private val context: Context) {

    /**
     * Set by createImageFile, so only the file from the latest capture intent is remembered.
     */
    private var currentPhotoPath: String? = null

    // Create an image file where the photo should be saved
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = context.getExternalFilesDir("images")
        // createTempFile adds a random part, so two captures in the same second still get separate
        // files.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    // Intent to capture an image
    fun createCaptureIntent(): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            val photoFile: File = createImageFile()
            photoFile.also { file ->
                val photoURI: Uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.asc.provider",
                    file
                )
                putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
        }
    }


    // Load captured image into Bitmap
    fun loadCapturedBitmap(): Bitmap? {
        return currentPhotoPath?.let {
            // Null before any capture intent exists; decodeFile also returns null for an empty or
            // unreadable file.
            BitmapFactory.decodeFile(it)
        }
    }

    // Load image from URI (Content URI) into Bitmap
    fun decodeBitmapFromUri(uri: Uri): Bitmap? {
        return try {
            // A failed open or decode returns null instead of throwing; decodeStream also returns
            // null for a null stream.
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close() // Ensure the stream is closed to avoid memory leaks
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    companion object {
    }
}
