package lib.toolkit.base.managers.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream
import lib.x2t.X2t

object FileUtils {

    private const val FORMAT_OFORM_PDF = 87
    private const val FONTS_FOLDER = "fonts"
    private val INVALID_NAME_CHARS = Regex("""[\\/:*?"<>|]""")

    class FileInfo(val path: String?)

    /** Copies the Uri's content into the cache folder; null when the content cannot be opened. */
    @JvmStatic
    fun getFileInfo(context: Context, uri: Uri): FileInfo? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File.createTempFile("info_", "_" + (uri.lastPathSegment?.substringAfterLast('/') ?: "file"), context.cacheDir)
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return FileInfo(file.absolutePath)
    }

    @JvmStatic
    fun deleteFile(path: String): Boolean = File(path).delete()

    /** Deletes a file or folder tree on a background thread. */
    @JvmStatic
    fun asyncDeletePath(path: String) {
        Thread { File(path).deleteRecursively() }.start()
    }

    /** The stream is read into a temporary file, whose format the converter reports; the stream is closed. */
    @JvmStatic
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

    /** App cache folder: the external one when asked for and present, else the internal one. */
    @JvmStatic
    fun getCachePath(context: Context, external: Boolean = true): String =
        ((if (external) context.externalCacheDir else null) ?: context.cacheDir).absolutePath

    /** Creates [name] (a file, or a folder when [isDirectory]) in the cache folder, replacing an old one; null on failure. */
    @JvmStatic
    fun createCacheFile(context: Context, name: String, isDirectory: Boolean): File? {
        val file = File(getCachePath(context), name)
        file.deleteRecursively()
        file.parentFile?.mkdirs()
        val created = if (isDirectory) file.mkdirs() else file.createNewFile()
        return file.takeIf { created }
    }

    /** Makes the folder and its parents; true when it exists afterwards. */
    @JvmStatic
    fun createPath(path: String): Boolean = File(path).let { it.isDirectory || it.mkdirs() }

    @JvmStatic
    fun ensureDirectory(path: String): Boolean = createPath(path)

    /** Makes the file (and its folder) when missing; returns it. */
    @JvmStatic
    fun ensureFile(file: File): File {
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return file
    }

    /** Last path segment, with or without its extension. */
    @JvmStatic
    fun getFileName(path: String?, withExtension: Boolean): String {
        val name = path.orEmpty().substringAfterLast('/')
        return if (withExtension) name else StringUtils.removeExtension(name)
    }

    /** [getFileName] with characters that file systems refuse replaced by "_". */
    @JvmStatic
    fun sanitizeName(path: String?, withExtension: Boolean): String =
        getFileName(path, withExtension).replace(INVALID_NAME_CHARS, "_")

    @JvmStatic
    fun getFontsPath(context: Context): String = File(context.filesDir, FONTS_FOLDER).apply { mkdirs() }.absolutePath

    /** [file] itself when free, else the first free "name(n).ext" beside it. */
    @JvmStatic
    fun getNewFileName(file: File): File {
        var candidate = file
        val base = StringUtils.removeExtension(file.name)
        val ext = file.name.removePrefix(base)
        var n = 1
        while (candidate.exists()) candidate = File(file.parentFile, "$base(${n++})$ext")
        return candidate
    }

    /** Overwrites the content behind [uri] with the file at [path]; false when either side cannot be opened. */
    @JvmStatic
    fun replaceFile(context: Context, uri: Uri, path: String): Boolean {
        val source = File(path)
        if (!source.isFile) return false
        val output = context.contentResolver.openOutputStream(uri, "wt") ?: return false
        output.use { out -> source.inputStream().use { it.copyTo(out) } }
        return true
    }

    /** Copies the file at [path] into [uri]; a failure goes to [onError], success to [onSuccess]. */
    @JvmStatic
    fun writeToUri(context: Context, uri: Uri, path: String, onError: (Throwable) -> Unit, onSuccess: () -> Unit = {}) {
        try {
            val output = context.contentResolver.openOutputStream(uri, "wt") ?: throw java.io.FileNotFoundException(uri.toString())
            output.use { out -> File(path).inputStream().use { it.copyTo(out) } }
        } catch (e: Exception) {
            onError(e)
            return
        }
        onSuccess()
    }
}
