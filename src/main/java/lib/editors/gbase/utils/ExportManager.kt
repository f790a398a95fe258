/*
 * Runs the editor's export, print and save-to-PDF flows by emitting BaseEditorEvent values through
 * the emitEvent callback. Each flow shows a waiting dialog and sends an internal event with a
 * numeric type and a target path. When that work completes, it hides the dialog and emits a send,
 * export or print event. The format export passes an onSave callback inside the internal event. In
 * the root-folder case, that callback re-enters through the Uri overload, which copies into
 * tempExportPath and may call onPrepareToFinish. printDocument and saveToPdf build their path in
 * the first lambda of ioRoutines.withIo and finish in its second.
 */
package lib.editors.gbase.utils

import android.annotation.SuppressLint
import android.net.Uri
import app.files.DocumentFormat
import app.files.FileHelper
import app.files.FormatCategory
import app.files.ResourcesProvider
import app.util.DocFileKinds
import lib.toolkit.base.managers.utils.FileUtils
import app.util.IoRoutines
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.ui.dialogs.DialogConfig

class ExportManager(
    private val documentConverter: DocumentConverter,
    private val fileHelper: FileHelper,
    private val ioRoutines: IoRoutines,
    private val resourcesProvider: ResourcesProvider,
    private val emitEvent: (BaseEditorEvent) -> Unit,
    private val onPrepareToFinish: (Boolean, Uri) -> Unit
) {
    fun getString(resId: Int): String = resourcesProvider.getString(resId)

    fun showDialog(config: DialogConfig) {
        emitEvent(BaseEditorEvent.ShowDialog(config))
    }

    /**
     * Button and action default to null, so most callers show a plain message with no action.
     */
    private fun showMessage(message: String, button: String? = null, action: (() -> Unit)? = null) {
        emitEvent(BaseEditorEvent.ShowEditorMessage(message, button, action))
    }

    @SuppressLint("MissingPermission")
    fun export(
        format: DocumentFormat = DocumentFormat.fromExtension(documentConverter.fileExt),
        rootFolder: Boolean = false,
        send: Boolean = false
    ) {
        showDialog(DialogConfig.Waiting(getString(R.string.dialog_saving_file), false))
        val exportFile = fileHelper.exportFile(documentConverter.fileName, false)
        // Falls back to an empty path when fileHelper returns no file, so the internal event below
        // is still sent.
        val exportFilePath = exportFile?.absolutePath ?: ""

        // The receiver of the internal event calls this with its result; the argument is cast to
        // Boolean, so any other type throws ClassCastException.
        val onSave: (Any?) -> Unit = {
            if (it as Boolean) {
                documentConverter.export(format, exportFile?.absolutePath) {
                    emitEvent(BaseEditorEvent.HideDialog())
                    // For the root folder, the converted output is copied under its sanitized name
                    // into rootPath through the Uri overload. A null outputPath shows the export error.
                    if (rootFolder && it.outputPath != null) {
                        val name = FileUtils.sanitizeName(it.outputPath!!, true)
                        export(
                            uri = Uri.fromFile(
                                FileUtils.ensureFile(File(resourcesProvider.rootPath() + "/" + name))
                            ),
                            send
                        )
                    } else {
                        // Copied to a local so the null check smart-casts it for both branches.
                        val outputPath = it.outputPath
                        if (outputPath != null) {
                            if (send) {
                                emitEvent(BaseEditorEvent.ShowSendActivity(R.string.context_settings_main_export, outputPath))
                            } else {
                                emitEvent(BaseEditorEvent.ShowExportActivity(FileUtils.sanitizeName(outputPath, true)))
                            }
                        } else {
                            showMessage(getString(R.string.error_export))
                        }
                    }
                }
            } else {
                // The dialog is hidden here as well, so a failed save does not leave the waiting
                // dialog on screen.
                emitEvent(BaseEditorEvent.HideDialog())
                showMessage(getString(R.string.error_export))
            }
        }

        // Type 1006 carries the target path and onSave; nothing after this runs until the receiver
        // invokes onSave.
        emitEvent(BaseEditorEvent.SendInternalEvent(
            InternalEvent.ObjectEvent(1006, exportFilePath, onSave)
        ))
    }

    fun printDocument() {
        ioRoutines.withIo({
            // Launched as a child coroutine so the dialog request does not hold up building the
            // path.
            launch { showDialog(DialogConfig.Waiting(getString(R.string.dialog_prepare_to_print))) }
            val tempPdf = fileHelper.directory() + "/" + DocFileKinds.stripExtension(documentConverter.fileName) + ".pdf"
            // The path always contains "/", so parent is non-null here.
            FileUtils.ensureDirectory(File(tempPdf).parent!!)
            // Same type 1007 as saveToPdf, but with the last two flags set to false and true
            // instead of isPdfa and false.
            emitEvent(BaseEditorEvent.SendInternalEvent(
                InternalEvent.ArgumentsEvent(1007, tempPdf, false, true)
            ))
            // The returned path becomes the argument of the completion lambda below.
            tempPdf
        }, { path ->
            emitEvent(BaseEditorEvent.HideDialog())
            emitEvent(BaseEditorEvent.PrintDocument(documentConverter.fileName, path))
        })
    }

    fun saveToPdf(send: Boolean = false, isPdfa: Boolean = false) {
        showDialog(
            DialogConfig.Waiting(
                if (send) getString(R.string.dialog_saving_file)
                else getString(if (!isPdfa) R.string.dialog_export_to_pdf else R.string.dialog_export_to_pdfa)
            )
        )
        ioRoutines.withIo({
            val pdf = documentConverter.getTempPathToExport("pdf")
            // A path with no parent falls back to an empty directory name instead of throwing.
            FileUtils.ensureDirectory(File(pdf).parent ?: "")
            emitEvent(BaseEditorEvent.SendInternalEvent(
                InternalEvent.ArgumentsEvent(1007, pdf, isPdfa, false)
            ))
            pdf
        }, {
            emitEvent(BaseEditorEvent.HideDialog())
            if (send) {
                emitEvent(BaseEditorEvent.ShowSendActivity(R.string.context_settings_main_export, it))
            } else {
                emitEvent(BaseEditorEvent.ShowExportActivity(FileUtils.sanitizeName(it, true)))
            }
        })
    }

    @SuppressLint("MissingPermission")
    fun export(uri: Uri, send: Boolean = false) {
        fileHelper.copyFromUri(uri, documentConverter.tempExportPath, {
            // Only a missing or unwritable target is reported to the user; any other failure is
            // rethrown from the error callback.
            if (it is FileNotFoundException) {
                showMessage(getString(R.string.error_write_export))
            } else throw it
        }, {
            val format = DocumentFormat.fromExtension(documentConverter.fileExt)
            // Only HTML-category, plain-text or editable formats go on to refresh and send or
            // finish; for other formats this callback emits nothing.
            if (format.category == FormatCategory.HTML || format == DocumentFormat.Txt || DocumentFormat.isEditable(format.extension)) {
                emitEvent(BaseEditorEvent.Refresh(true))
                if (send) {
                    emitEvent(BaseEditorEvent.ShowSendActivity(R.string.context_settings_main_export, documentConverter.tempExportPath))
                } else {
                    // Passes true with the source uri, ending the flow instead of opening the send
                    // screen.
                    onPrepareToFinish(true, uri)
                }
            }
        })
        // Called right after copyFromUri returns, on every call to this overload.
        documentConverter.deleteTemp()
    }
}
