package lib.toolkit.base.managers.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object PathUtils {

    /** File-system path behind a file: or content: Uri; IllegalArgumentException when it has none. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT -> context.contentResolver
            .query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { c -> if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null }
            ?: throw IllegalArgumentException("No path for $uri")
        else -> throw IllegalArgumentException("Unsupported uri $uri")
    }

    /** The file name a path ends in, with or without its extension. */
    @JvmStatic
    fun normalize(path: String?, withExtension: Boolean): String = FileUtils.getFileName(path, withExtension)
}
