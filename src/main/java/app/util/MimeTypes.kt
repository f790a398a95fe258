package app.util

import android.webkit.MimeTypeMap

/** MIME type of files with this extension (with or without the dot); any type when unknown. */
fun String.mimeTypeForKind(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(removePrefix(".").lowercase()) ?: "*/*"

/** MIME type of a file with this name, from its extension; any type when unknown. */
fun String.mimeTypeForFileName(): String = substringAfterLast('.', "").mimeTypeForKind()
