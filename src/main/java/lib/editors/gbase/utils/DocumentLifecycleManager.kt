/*
 * Tracks whether an editor document is modified, saves it back to where it came from, and prepares
 * the editor to close. notifyModified stores the flag and, after a debounce, adds or removes a
 * marker file in the conversion output folder. saveFile asks the editor through an internal event
 * and then runs the converter's save, whose result goes to checkSaveResult. That method writes
 * through a file path or through the URI, then either hands the URI to the caller's onSave or goes
 * on to prepareToFinish. stateAction is shared by every path: back presses are refused while it is
 * busy, and all UI effects leave as BaseEditorEvent values through emitEvent.
 */
package lib.editors.gbase.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.net.Uri
import app.files.DocumentFormat
import app.files.FileHelper
import app.files.ResourcesProvider
import app.resources.CommonStrings
import app.util.IoRoutines
import lib.toolkit.base.managers.utils.PathUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.x2t.X2t

/**
 * emitEvent is the only way this class reaches the UI, and onExport is invoked only from the
 * button on the write-permission error message.
 */
class DocumentLifecycleManager(
    private val documentConverter: DocumentConverter,
    private val fileHelper: FileHelper,
    private val clipboardManager: ClipboardManager,
    private val ioRoutines: IoRoutines,
    private val editorsPreferenceTool: EditorsPreferenceTool,
    private val viewModeSubject: ViewModeSubject,
    private val resourcesProvider: ResourcesProvider,
    private val viewModelScope: CoroutineScope,
    private val autoSaveManager: AutoSaveManager,
    private val emitEvent: (BaseEditorEvent) -> Unit,
    private val onExport: (DocumentFormat) -> Unit
) {

    /**
     * Set only by notifyModified; hasModifications also ORs in the converter's own flag, so
     * clearing this alone does not make the document count as unmodified.
     */
    private var isModified = false
    /**
     * Nothing in this class sets it; it is passed as the second FinishPrepared argument when
     * finishing succeeds.
     */
    var isSave = false
    /**
     * When true, back press skips the save prompt, finishing emits ChartEditFinish instead of
     * FinishPrepared, and both finish callbacks clear it.
     */
    var isChartEdit = false
    var isChartAdd = false
    private var chartDataFromIntent: String? = null
    /**
     * NONE means idle; CONVERTING, SAVING and FINISHING make onBackPressedAction return false.
     */
    var stateAction = BaseEditorViewModel.StatesAction.NONE

    // Jobs
    private var fileSaveDelayJob: Job? = null
    private var saveFileJob: Job? = null
    /**
     * Used by prepareToFinish to ignore calls while a finish is already running.
     */
    private var finishJob: Job? = null

    private val viewMode: ViewMode
        get() = viewModeSubject.currentOrDefault

    private val hasModifications: Boolean
        get() = isModified || documentConverter.isModified

    private fun getString(resId: Int): String = resourcesProvider.getString(resId)
    private fun getString(resId: Int, vararg formatArgs: String): String =
        resourcesProvider.getString(resId, *formatArgs)

    private fun showMessage(message: String, button: String? = null, listener: (() -> Unit)? = null) {
        emitEvent(BaseEditorEvent.ShowEditorMessage(message, button, listener))
    }

    internal fun showDialog(config: DialogConfig) {
        emitEvent(BaseEditorEvent.ShowDialog(config))
    }

    @SuppressLint("MissingPermission")
    fun checkSaveResult(result: X2t.ConvertResult, onSave: ((Uri) -> Unit)? = null) {
        // A failed conversion throws IllegalStateException here, so no write, rename or finish
        // follows.
        if (!result.isSuccess) error("Failed to convert file")

        val uri = documentConverter.fileUri
        // File URIs overwrite the file at filePath and then rename it to the save name, and the
        // rename result becomes isSuccess; any other scheme is written through the URI itself.
        val isSuccess = when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> {
                val saveUri = fileHelper.toUri(File(filePath))
                // Throws if the update fails; a null outputPath is passed on as an empty string.
                check(fileHelper.updateFile(saveUri, result.outputPath ?: "")) { "Failed to update file" }
                fileHelper.rename(documentConverter.fileUri, documentConverter.getFileSaveName())
            }

            else -> {
                try {
                    // The error lambda only clears this flag for FileNotFoundException; any other
                    // throwable is rethrown into the catch below.
                    var isWritten = true
                    fileHelper.writeText(
                        documentConverter.fileUri,
                        result.outputPath ?: "",
                        error = {
                            when (it) {
                                is FileNotFoundException -> {
                                    isWritten = false
                                    showMessage(getString(R.string.error_write_export))
                                }
                                else -> throw it
                            }
                        }
                    )
                    // Returning here skips the rename check, onSave and prepareToFinish, so the
                    // editor stays open after the write error message.
                    if (!isWritten) {
                        stateAction = BaseEditorViewModel.StatesAction.NONE
                        emitEvent(BaseEditorEvent.HideDialog())
                        return
                    }
                    true
                } catch (e: Exception) {
                    stateAction = BaseEditorViewModel.StatesAction.NONE
                    emitEvent(BaseEditorEvent.HideDialog())
                    showMessage(
                        getString(R.string.snackbar_error_write_permission),
                        getString(R.string.context_settings_main_export),
                        listener = {
                            onExport.invoke(DocumentFormat.fromExtension(documentConverter.fileExt))
                        })
                    return
                }
            }
        }

        // For non-file URIs isSuccess is always true at this point, so only a failed rename can
        // trip this check.
        check(isSuccess) { "Failed to rename file" }
        // With onSave the editor stays open and the state returns to NONE; without it, a
        // successful save leads straight into finishing.
        onSave?.let {
            emitEvent(BaseEditorEvent.HideDialog())
            onSave.invoke(documentConverter.fileUri)
            stateAction = BaseEditorViewModel.StatesAction.NONE
            return
        }
        prepareToFinish()
    }

    /**
     * Each call cancels the pending delay, so only the last state within DELAY_FILE_SAVE takes
     * effect. For example, calls at 0 s (true) and 1 s (false) give one run at 4 s with false.
     */
    private fun setModifiedState(isModified: Boolean) {
        fileSaveDelayJob?.cancel()
        fileSaveDelayJob = viewModelScope.launch {
            delay(DELAY_FILE_SAVE)
            saveFileJob?.cancel()
            saveFileJob = ioRoutines.launch {
                emitEvent(BaseEditorEvent.SendInternalEvent(InternalEvent.Event(1006)))
                // Marker file in the conversion folder reflects the modified state
                documentConverter.convertToResult?.outputFolder?.let { path ->
                    val modifyFile = File("$path/$FILE_NAME_MODIFY_MARKER")
                    if (isModified) {
                        if (modifyFile.exists().not()) modifyFile.createNewFile()
                    } else if (modifyFile.exists() && documentConverter.isModified.not()) {
                        modifyFile.delete()
                    }
                }
            }
        }
    }

    private val filePath: String
        get() {
            // When getPath throws IllegalArgumentException, the path of the converter's file copy
            // is used instead; a null result becomes an empty string.
            var path = try {
                fileHelper.getPath(documentConverter.fileUri)
            } catch (e: IllegalArgumentException) {
                documentConverter.fileCopy.path
            }
            if (path == null) {
                path = String()
            }
            return path
        }

    /**
     * Stops the pending marker update, its IO write and any running finish.
     */
    fun dispose() {
        fileSaveDelayJob?.cancel()
        finishJob?.cancel()
        saveFileJob?.cancel()
    }

    fun setChartDataFromIntent(chartDataFromIntent: String?) { this.chartDataFromIntent = chartDataFromIntent }
    fun getChartDataFromIntent(): String? = chartDataFromIntent

    /**
     * Returns false while work is in progress and true once the press has been handled here.
     */
    fun onBackPressedAction(): Boolean {
        return when (stateAction) {
            BaseEditorViewModel.StatesAction.CONVERTING,
            BaseEditorViewModel.StatesAction.SAVING,
            BaseEditorViewModel.StatesAction.FINISHING,
            -> {
                return false
            }

            BaseEditorViewModel.StatesAction.NONE -> {
                // The save prompt appears only for a modified document that is not being
                // chart-edited and has no documentInfo; collaboration documents that can autosave,
                // outside form filling, get the autosave dialog instead.
                if (hasModifications && !isChartEdit && editorsPreferenceTool.documentInfo == null) {
                    showSaveDialog()
                } else if (editorsPreferenceTool.isCollaboration && autoSaveManager.isCanSave() && viewModeSubject.isFillingForm().not()) {
                    emitEvent(BaseEditorEvent.ShowAutoSaveDialog(documentConverter.fileName))
                } else {
                    prepareToFinish(isDialog = false)
                }
                return true
            }
        }
    }

    /**
     * With documentInfo present, this emits event 1001 and FinishPrepared with isModified false at
     * once, skipping the temp cleanup and the waiting dialog.
     */
    fun prepareToFinish(isDialog: Boolean = true, uri: Uri? = null, isSendForm: Boolean = false) {
        if (finishJob?.isActive == true) return

        if (editorsPreferenceTool.documentInfo != null) {
            emitEvent(BaseEditorEvent.SendInternalEvent(InternalEvent.Event(1001)))
            emitEvent(BaseEditorEvent.FinishPrepared(uri ?: documentConverter.fileUri, isModified = false, isSendForm = isSendForm))
            return
        }

        finishJob = ioRoutines.execute({ scope, routines ->
            stateAction = BaseEditorViewModel.StatesAction.FINISHING
            if (isDialog) {
                scope.launch { showDialog(DialogConfig.Waiting(getString(R.string.dialog_prepare_to_finish), false)) }
            }
            // Clipboard and converter cleanup run at the same time as internal event 1001, and
            // both are awaited before the body completes.
            val deleteTemp = routines.runAsync {
                clipboardManager.clear()
                documentConverter.clear(isChartEdit)
            }
            val destroy = routines.runAsync {
                emitEvent(BaseEditorEvent.SendInternalEvent(InternalEvent.Event(1001)))
            }
            deleteTemp.await()
            destroy.await()
        }, {
            stateAction = BaseEditorViewModel.StatesAction.NONE
            ioRoutines.cancel()
            emitEvent(BaseEditorEvent.HideDialog())
            if (isChartEdit) {
                // checkNotNull throws if setChartDataFromIntent was never given a value.
                emitEvent(BaseEditorEvent.ChartEditFinish(checkNotNull(chartDataFromIntent)))
                isChartEdit = false
            } else {
                emitEvent(BaseEditorEvent.FinishPrepared(uri ?: documentConverter.fileUri, isSave))
            }
        }, {
            stateAction = BaseEditorViewModel.StatesAction.NONE
            ioRoutines.cancel()
            emitEvent(BaseEditorEvent.HideDialog())
            // This finish always reports isSave as false, whatever the field holds.
            emitEvent(BaseEditorEvent.FinishPrepared(uri ?: documentConverter.fileUri, false))
            isChartEdit = false
        })
    }

    fun saveFile(onSave: ((Uri) -> Unit)? = null) {
        // The waiting dialog stays up until checkSaveResult, the save error callback or the false
        // branch below hides it.
        stateAction = BaseEditorViewModel.StatesAction.SAVING
        showDialog(DialogConfig.Waiting(getString(R.string.dialog_saving_file), false))
        // Cancelling the pending debounce keeps a marker update from running in the middle of the
        // save.
        fileSaveDelayJob?.cancel()
        fileSaveDelayJob = null

        emitEvent(BaseEditorEvent.SendInternalEvent(InternalEvent.Event(
            1006,
            { saveStatus ->

                if (saveStatus as Boolean) {
                    // An empty convertType only shows an info dialog; the save below still runs.
                    if (documentConverter.convertType.isEmpty()) {
                        showDialog(
                            DialogConfig.Info(
                                getString(R.string.dialog_save_format_unsupported),
                                getString(CommonStrings.infoMessage),
                                "TAG_SAVE_UNSUPPORTED_DIALOG"
                            )
                        )
                    }
                    // Only reached when the editor answers the internal event with true. Otherwise
                    // the waiting dialog is hidden, stateAction is reset and the save error is shown.
                    documentConverter.save(
                        listener = { success -> checkSaveResult(success, onSave) },
                        error = {
                            stateAction = BaseEditorViewModel.StatesAction.NONE
                            emitEvent(BaseEditorEvent.HideDialog())
                            showMessage(getString(R.string.error_save_file))
                        }
                    )
                } else {
                    stateAction = BaseEditorViewModel.StatesAction.NONE
                    emitEvent(BaseEditorEvent.HideDialog())
                    showMessage(getString(R.string.error_save_file))
                }
            })))
    }

    fun showSaveDialog() {
        // Closes without asking when the view mode cannot save, or when the document is neither
        // restored nor modified; a restored but unmodified document is still asked about.
        if (!viewMode.canSaveDocument) {
            prepareToFinish()
            return
        } else if (!documentConverter.isRestored && !hasModifications) {
            prepareToFinish()
            return
        }

        // When a save, conversion or finish is running, nothing is shown.
        if (stateAction == BaseEditorViewModel.StatesAction.NONE) {
            // For these formats the prompt names the temp export path instead of the source name.
            // epub, html and the formats the document editor exports to docx always map to docx, and
            // the others map through toExportExtension.
            val fileName = when (documentConverter.fileExt) {
                "epub",
                "html",
                "doc",
                "dotx",
                "rtf",
                "txt",
                -> {
                    PathUtils.normalize(documentConverter.getTempPathToExport("docx"), true)
                }

                "odt",
                "ods",
                "odp",
                "odg",
                "ott",
                "otp",
                "ots",
                "pages",
                "numbers",
                "key",
                "md",
                -> {
                    PathUtils.normalize(documentConverter.getTempPathToExport(DocumentFormat.toExportExtension(documentConverter.fileExt)), true)
                }

                else -> {
                    // Any other extension prompts with the original file name.
                    documentConverter.fileName
                }
            }

            showDialog(
                DialogConfig.Question(
                    title = getString(CommonStrings.questionTitle),
                    tag = "TAG_SAVE_DIALOG",
                    acceptTitle = getString(R.string.common_yes),
                    cancelTitle = getString(R.string.common_no),
                    question = getString(R.string.editors_dialog_save, fileName)
                )
            )
        }
    }

    /**
     * The flag is stored at once, but the marker file follows only after the debounce.
     */
    fun notifyModified(isModified: Boolean) {
        this.isModified = isModified
        setModifiedState(isModified)
    }

    companion object {
        /**
         * The marker is created in the converter's output folder, and only when convertToResult is
         * set.
         */
        private const val FILE_NAME_MODIFY_MARKER = ".modify"
        /**
         * Debounce for marker updates, in milliseconds.
         */
        const val DELAY_FILE_SAVE: Long = 3000L
    }
}
