package app.files

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import lib.toolkit.base.managers.utils.ContentResolverUtils
import lib.toolkit.base.managers.utils.FileUtils
import lib.toolkit.base.managers.utils.PathUtils

/** The toolkit's file helpers bound to one context, for the editors' view models. */
class FileHelper(private val context: Context) {

    /** The cache folder converted and exported files go to. */
    fun directory(): String = FileUtils.getCachePath(context)

    fun getFilePath(external: Boolean): String = FileUtils.getCachePath(context, external)

    fun exportFile(name: String, isDirectory: Boolean): File? = FileUtils.createCacheFile(context, name, isDirectory)

    fun getFile(uri: Uri): DocumentFile? = DocumentFile.fromSingleUri(context, uri)

    fun getPath(uri: Uri): String? = PathUtils.getPath(context, uri)

    fun toUri(file: File): Uri = ContentResolverUtils.getFileUri(context, file)

    fun rename(uri: Uri, name: String): Boolean = ContentResolverUtils.rename(context, uri, name)

    fun updateFile(uri: Uri, path: String): Boolean = FileUtils.replaceFile(context, uri, path)

    /** Copies the file at [path] into [uri]. */
    fun copyFromUri(uri: Uri, path: String, error: (Throwable) -> Unit, success: () -> Unit = {}) =
        FileUtils.writeToUri(context, uri, path, error, success)

    fun writeText(uri: Uri, path: String, error: (Throwable) -> Unit, success: () -> Unit = {}) =
        FileUtils.writeToUri(context, uri, path, error, success)
}
