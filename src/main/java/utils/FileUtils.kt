package utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream
import lib.x2t.X2t

object FileUtils {

    private const val FORMAT_OFORM_PDF = 87

    class FileInfo(val path: String?)

    /** Copies the Uri's content into the cache folder; null when the content cannot be opened. */
    fun getFileInfo(context: Context, uri: Uri): FileInfo? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File.createTempFile("info_", "_" + (uri.lastPathSegment?.substringAfterLast('/') ?: "file"), context.cacheDir)
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return FileInfo(file.absolutePath)
    }

    fun deleteFile(path: String): Boolean = File(path).delete()

    /** The stream is read into a temporary file, whose format the converter reports; the stream is closed. */
    fun isOformPdf(stream: InputStream?): Boolean {
        if (stream == null) return false
        val file = File.createTempFile("oform_", ".pdf")
        return try {
            stream.use { input -> file.outputStream().use { input.copyTo(it) } }
            X2t.getFormat(file.absolutePath) == FORMAT_OFORM_PDF
        } finally {
            file.delete()
        }
    }
}
