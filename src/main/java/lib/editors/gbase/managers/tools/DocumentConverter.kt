/*
 * Opens a document from a Uri by copying it into a cache work folder named after the Uri and
 * turning the copy into an editor bin with X2t, then turns that bin back into a file for save,
 * export or PDF. The result and any problem are published as ConverterEvent values; convert must
 * succeed (code 0 or 1) before save or saveFormAsPdf can produce anything. The fields hold one
 * document at a time and are shared by the coroutines on the IO scope. The caller calls clear to
 * reset them for the next document.
 */
package lib.editors.gbase.managers.tools

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.files.DocumentFormat
import app.files.ResourcesProvider
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.toolkit.base.managers.utils.StringUtils
import lib.x2t.X2t

/**
 * "doc" is mapped to DOCX. Any other extension must match a Formats name once upper-cased, so
 * "xlsx" gives XLSX, while an unknown one such as "docm" makes valueOf throw
 * IllegalArgumentException.
 */
fun getFormatByExt(ext: String): Formats {
    if (ext == "doc") return Formats.DOCX

    return Formats.valueOf(ext.uppercase(Locale.getDefault()))
}

/**
 * Copies the opened file into a work folder per file, converts it with X2t into the editor's bin
 * and back again on save/export, and reports through [converterEvents]. A ".modify" marker left in
 * the work folder (see DocumentLifecycleManager) makes the next open answer code 1 (restore).
 */
class DocumentConverter(private val resourcesProvider: ResourcesProvider) {

    /**
     * With SupervisorJob, one failing launch does not cancel the other jobs on this scope. All the
     * file and X2t work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val context: Context get() = resourcesProvider.context()

    /**
     * Left internal so that the helper actions given this converter can publish events. A
     * StateFlow keeps only the latest value and skips a value equal to the current one, and null
     * means there is no event yet or the converter was cleared.
     */
    internal val _converterEvents = MutableStateFlow<ConverterEvent?>(null)
    val converterEvents: StateFlow<ConverterEvent?> = _converterEvents.asStateFlow()

    var fileUri: Uri = Uri.EMPTY
        private set
    /**
     * The JvmName on these accessors keeps the generated getters and setters from clashing with
     * the explicit getFileName, setModified and similar functions below.
     */
    @get:JvmName("fileNameValue") var fileName: String = ""
        private set
    @get:JvmName("fileExtValue") var fileExt: String = ""
        private set
    var fileId: String? = null
        private set
    var tempExportPath: String = ""
        private set
    var assetsPath: String = ""
        private set
    var commonCachePath: String = ""
        private set
    var userFonts: String? = null
        private set
    var convertToResult: X2t.ConvertResult? = null
        private set
    /** The copy of the opened file in its work folder (to = the copy). */
    var fileCopy: X2t.ConvertResult = X2t.ConvertResult(-1, null, null)
        private set
    var isRestored = false
        private set
    var isSetAssets = false
    @set:JvmName("setModifiedValue") var isModified = false
    @set:JvmName("setControlInitValue") var isControlInit = false
    @set:JvmName("setPasswordValue") var password: String? = null
    @get:JvmName("isSetPasswordValue") @set:JvmName("setSetPasswordValue") var isSetPassword = false
    /** -1 until chosen; txt/csv are not converted before an encoding is set. */
    @set:JvmName("setEncodingValue") var encoding: Int = -1
    @set:JvmName("setOverwriteValue") var overwrite = false
    private var delimiter: String? = null

    /** Extension the document is saved back to; empty when its own format cannot be written. */
    val convertType: String
        get() = DocumentFormat.toExportExtension(fileExt).takeIf { DocumentFormat.isEditable(it) || StringUtils.getExtension(it) == StringUtils.Extension.FORM }.orEmpty()

    fun getFileName(): String = fileName
    fun getFileExt(): String = fileExt
    fun setModified(value: Boolean) { isModified = value }
    fun setControlInit(value: Boolean) { isControlInit = value }
    fun setPassword(value: String?) { password = value }
    fun isSetPassword(): Boolean = isSetPassword
    fun setSetPassword(value: Boolean) { isSetPassword = value }
    fun setEncoding(value: Int) { encoding = value }
    fun setOverwrite(value: Boolean) { overwrite = value }
    fun setDelimiter(value: String?) { delimiter = value }

    /**
     * One folder per opened Uri, named by the hex of the Uri string's hash (a hash of -1 gives
     * "ffffffff"). Reopening the same Uri therefore finds the earlier bin and .modify marker.
     */
    private val workFolder: File
        get() = File(resourcesProvider.getCacheDirPath(false), "$FOLDER_CONVERT/${Integer.toHexString(fileUri.toString().hashCode())}")

    private val exportFolder: File get() = File(resourcesProvider.getCacheDirPath(false), FOLDER_EXPORT)

    /** Converts [uri] (or the current file again when null) into the editor's bin. */
    fun convert(uri: Uri? = null) {
        // A null uri keeps the current file. So after the Encoding event, setEncoding followed by
        // convert() copies and converts the same file again.
        if (uri != null) {
            fileUri = uri
            fileName = displayName(uri)
            fileExt = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
            fileId = null
        }
        scope.launch {
            // Assets are resolved once, and the rest waits until isSetAssets is true before
            // touching the work folder.
            if (!isSetAssets) SetUriDependencies(this@DocumentConverter)()
            awaitAssets()
            val root = workFolder
            val copy = File(root, "$FILE_SOURCE.$fileExt")
            try {
                root.mkdirs()
                // openInputStream can return null. The comparison with null turns that case into
                // copied = false instead of an exception.
                val copied = context.contentResolver.openInputStream(fileUri)?.use { input ->
                    copy.outputStream().use { input.copyTo(it) }
                } != null
                if (!copied) return@launch CopyFileRuntimeError(this@DocumentConverter)()
            } catch (e: SecurityException) {
                _converterEvents.value = ConverterEvent.ReadWritePermission
                return@launch
            } catch (e: Exception) {
                return@launch CopyFileThrowableError(this@DocumentConverter, e)()
            }
            fileCopy = X2t.ConvertResult(0, copy.absolutePath, root.absolutePath)
            // The file is rejected only when neither its extension is a known DocumentFormat nor
            // X2t.getFormat recognises the copied content.
            if (DocumentFormat.fromExtOrNull(fileExt) == null && X2t.getFormat(copy.absolutePath) == 0) {
                _converterEvents.value = ConverterEvent.Error(ConvertError.Unsupported)
                return@launch
            }
            // txt and csv need an encoding chosen by the user first, so conversion stops here
            // until encoding is 0 or more.
            if (encoding < 0 && fileExt in TEXT_FORMATS) {
                _converterEvents.value = ConverterEvent.Encoding
                return@launch
            }
            val bin = File(root, FILE_BIN)
            // Restore happens only when overwrite is off and both the bin and the marker exist.
            // The old bin is then reused unchanged with code 1 and nothing is converted.
            val result = if (!overwrite && bin.exists() && File(root, FILE_MODIFY_MARKER).exists()) {
                isRestored = true
                X2t.ConvertResult(1, bin.absolutePath, root.absolutePath)
            } else {
                isRestored = false
                // overwrite applies to a single open. It is reset here and the marker is deleted,
                // so a later convert without fresh edits does not report a restore.
                overwrite = false
                File(root, FILE_MODIFY_MARKER).delete()
                // The delimiter is passed only when it is exactly one character, as its code (","
                // gives 44). A null or longer string gives -1.
                X2t.convert(copy.absolutePath, bin.absolutePath, root.absolutePath, password = password,
                    encoding = encoding, delimiter = delimiter?.singleOrNull()?.code ?: -1)
            }
            // Kept so that save and saveFormAsPdf can read the bin path from it later.
            convertToResult = result
            _converterEvents.value = ConverterEvent.ConvertResult(result)
        }
    }

    /**
     * Sets the file's identity from server document info. fileType wins; otherwise the title's
     * extension is lower-cased, so "Report.DOCX" gives "docx".
     */
    fun setDocumentInfo(info: DocumentInfo) {
        fileId = info.fileId
        fileName = info.document?.title.orEmpty()
        fileExt = (info.document?.fileType ?: fileName.substringAfterLast('.', "")).lowercase(Locale.ROOT)
    }

    /** Finds the core's folders and reports them as [ConverterEvent.Path]. */
    suspend fun setDependencies() = withContext(Dispatchers.IO) {
        assetsPath = File(context.filesDir, FOLDER_ASSETS).apply { mkdirs() }.absolutePath
        commonCachePath = resourcesProvider.getCacheDirPath(false)
        // The fonts folder is passed on only if it lists at least one entry. list() is null for a
        // missing folder, which also leaves userFonts null.
        userFonts = File(context.filesDir, FOLDER_FONTS).takeIf { it.list()?.isNotEmpty() == true }?.absolutePath
        SetDependenciesCheck(this@DocumentConverter)()
    }

    /** Chart editing opens no file: only the core's folders are set before [complete]. */
    fun setChart(complete: () -> Unit) {
        // Chart editing skips the file copy. It only waits for the assets and then runs the
        // completion on the main thread.
        scope.launch {
            SetChartDependencies(this@DocumentConverter)()
            awaitAssets()
            withContext(Dispatchers.Main) { SetChartCompletion(complete)() }
        }
    }

    /** Converts the bin the core wrote to [path] into [format] at the temp export path. */
    fun export(format: DocumentFormat, path: String?, complete: (X2t.ConvertResult) -> Unit) {
        scope.launch {
            val to = getTempPathToExport(format.extension)
            // A null path is passed as "". On failure the result is rebuilt without its target
            // path, so complete gets to = null together with the code and error message.
            val result = X2t.convert(path.orEmpty(), to, exportFolder.absolutePath)
                .let { if (it.isSuccess) it else X2t.ConvertResult(it.code, null, it.root, it.errorMessage) }
            withContext(Dispatchers.Main) { StartExportCompletion(complete, result)() }
        }
    }

    /** Converts the saved bin back to the file's format (OOXML when its own cannot be written). */
    fun save(listener: (X2t.ConvertResult) -> Unit, error: () -> Unit) {
        scope.launch {
            // Saves to convertType, or else to the OOXML extension of the document's category: a
            // sheet goes to "xlsx". error() is called when no successful bin exists or X2t fails.
            val result = convertBin(getTempPathToExport(convertType.ifEmpty { ooxmlExt() }), password)
            withContext(Dispatchers.Main) {
                if (result?.isSuccess == true) SaveCompletion(listener, result)() else error()
            }
        }
    }

    /** Writes the saved bin as PDF: over the opened file when [isReplace], else beside it. */
    fun saveFormAsPdf(isReplace: Boolean, complete: (Boolean, String?) -> Unit) {
        scope.launch {
            val result = convertBin(getTempPathToExport("pdf"), null)
            // Any exception while copying, such as a null path or stream, makes isSuccess false
            // instead of crashing the coroutine.
            val isSuccess = result?.isSuccess == true && runCatching {
                val pdf = File(result!!.to!!)
                val target = when {
                    isReplace -> fileUri
                    fileUri.scheme == ContentResolver.SCHEME_FILE ->
                        Uri.fromFile(File(File(fileUri.path!!).parentFile, pdf.name))
                    else -> null
                }
                // Mode "wt" truncates the target, so a shorter PDF leaves no stale bytes behind.
                target?.let { uri -> context.contentResolver.openOutputStream(uri, "wt")!!.use { pdf.inputStream().copyTo(it) } }
            }.isSuccess
            // The temp PDF path is passed even when copying failed, so the caller can still reach
            // the converted file.
            withContext(Dispatchers.Main) { complete(isSuccess, result?.to) }
        }
    }

    private fun convertBin(to: String, password: String?): X2t.ConvertResult? {
        // Only a bin from a fresh convert (0) or a restore (1) is used. Without one, null is
        // returned and nothing is written.
        val bin = convertToResult?.takeIf { it.code == 0 || it.code == 1 }?.to ?: return null
        File(to).parentFile?.mkdirs()
        return X2t.convert(bin, to, exportFolder.absolutePath, password = password)
    }

    /**
     * The fallback extension for save when the document's own format cannot be written back.
     */
    private fun ooxmlExt(): String = when (DocumentFormat.fromExtension(fileExt).category) {
        app.files.FormatCategory.SHEET -> "xlsx"
        app.files.FormatCategory.PRESENTATION -> "pptx"
        app.files.FormatCategory.PDF -> "pdf"
        else -> "docx"
    }

    fun getTempPathToExport(ext: String): String {
        // Keeps only the base name, so "Report.docx" with "pdf" gives <cache>/export/Report.pdf.
        // Each call replaces tempExportPath.
        tempExportPath = File(exportFolder, "${File(fileName).name.substringBeforeLast('.')}.$ext").absolutePath
        return tempExportPath
    }

    fun deleteTemp() {
        exportFolder.deleteRecursively()
    }

    /** Cells chart editing opens an empty bin at <cache>/Empty/Editor.bin. */
    fun createEmptyBin() {
        File(resourcesProvider.getCacheDirPath(false), "$FOLDER_EMPTY/$FILE_BIN").apply { parentFile?.mkdirs() }.writeBytes(ByteArray(0))
    }

    /** Drops the work files and resets the state for the next document. */
    fun clear(isChartEdit: Boolean) {
        // For a normal document, the root of the convert result is the work folder. Deleting it
        // also drops the bin and the .modify marker, so the next open converts afresh.
        if (isChartEdit) File(resourcesProvider.getCacheDirPath(false), FOLDER_EMPTY).deleteRecursively()
        else convertToResult?.root?.let { File(it).deleteRecursively() }
        deleteTemp()
        // fileUri, fileName, fileExt, fileId and fileCopy stay as they are. Only the conversion
        // state and the options are reset.
        _converterEvents.value = null
        convertToResult = null
        isSetAssets = false
        isModified = false
        isRestored = false
        password = null
        isSetPassword = false
        encoding = -1
        delimiter = null
        overwrite = false
    }

    /** The file's name with the extension it is saved to. */
    fun getFileSaveName(): String =
        convertType.takeIf { it.isNotEmpty() && it != fileExt }?.let { "${fileName.substringBeforeLast('.')}.$it" } ?: fileName

    private suspend fun awaitAssets() {
        // Suspends in 10 ms steps until isSetAssets becomes true. Nothing here limits how long it
        // waits.
        while (!isSetAssets) delay(10)
    }

    /**
     * A content Uri uses the provider's display name. Otherwise, or when the query yields nothing,
     * the last path segment is used.
     */
    private fun displayName(uri: Uri): String = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
        else -> null
    } ?: uri.lastPathSegment.orEmpty().substringAfterLast('/')

    companion object {
        private const val FOLDER_CONVERT = "convert"
        private const val FOLDER_EXPORT = "export"
        private const val FOLDER_EMPTY = "Empty"
        private const val FOLDER_ASSETS = "editors"
        private const val FOLDER_FONTS = "fonts"
        private const val FILE_SOURCE = "source"
        private const val FILE_BIN = "Editor.bin"
        private const val FILE_MODIFY_MARKER = ".modify"
        private val TEXT_FORMATS = setOf("txt", "csv")
    }
}
