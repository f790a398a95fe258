/*
 * Uri helpers. rename handles file Uris through java.io.File and any other scheme through the
 * documents provider, and it turns every exception into false.
 */
package lib.toolkit.base.managers.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File

object ContentResolverUtils {

    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri = Uri.fromFile(file)

    /** Gives the document behind [uri] the display name [name]; false when it cannot be renamed. */
    @JvmStatic
    fun rename(context: Context, uri: Uri, name: String): Boolean = try {
        when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path?.let { path ->
                val file = File(path)
                // A file that already has the name counts as success; otherwise renameTo reports
                // whether the rename inside the same folder worked.
                file.name == name || file.renameTo(File(file.parentFile, name))
            } ?: false
            else -> DocumentsContract.renameDocument(context.contentResolver, uri, name) != null
        }
    } catch (e: Exception) {
        false
    }
}
