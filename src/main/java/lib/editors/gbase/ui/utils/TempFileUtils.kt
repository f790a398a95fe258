package lib.editors.gbase.ui.utils

import android.content.Context
import android.net.Uri
import java.io.File

object TempFileUtils {
    /** path is the copied file, tempPath the folder made for it (the one to delete). */
    class TempFile(val path: String?, val tempPath: String?)

    /** Copies the file behind uri into a new folder in the cache; null when the Uri cannot be opened. */
    fun copyToTempFile(context: Context, uri: Uri): TempFile? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val folder = File(context.cacheDir, "temp_${System.currentTimeMillis()}").apply { mkdirs() }
        val file = File(folder, UriUtils.getFileName(context, uri)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "document.pdf")
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return TempFile(file.absolutePath, folder.absolutePath)
    }

    fun delete(path: String) {
        File(path).deleteRecursively()
    }
}
