/*
 * Base view model shared by the editors: it opens a document, follows the conversion, reacts to
 * native core events and turns everything into UI events sent through ResourceLoader. There are
 * three ways to open: a local file given as Intent data, an online document described by
 * DocumentInfo, or chart data for chart editing. Each way launches convertJob to collect converter
 * events. The first Path event hands asset, cache and font paths to the core. A successful
 * conversion emits ConvertSuccess, and the core's empty event 60000 then reaches setFileReady.
 * That switches stateOpen to READY, cancels convertJob and starts the view mode, license, message,
 * comment and toolbar work. Saving, finishing and export go to DocumentLifecycleManager and
 * ExportManager, which call back through emitEvent, prepareToFinish and export.
 */
package lib.editors.gbase.mvvm

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.textservice.TextServicesManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.DocumentFormat
import app.files.FileHelper
import app.files.ResourceLoader
import app.files.ResourcesProvider
import app.files.UiEvent
import app.util.IoRoutines
import lib.toolkit.base.managers.utils.EditType
import app.util.logError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import lib.editors.base.CoreExtBase
import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.Scroll
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.base.view.NativeEvent
import lib.editors.gbase.R
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.ActionEvent
import lib.editors.gbase.managers.tools.ActionsHandler
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.ConvertError
import lib.editors.gbase.managers.tools.ConverterEvent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.EditorSpellChecker
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.models.types.asc_CSelectedObject
import lib.editors.gbase.mvp.models.ActionData
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.mvp.models.Permissions
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.CommentsSubject
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.MessageSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.utils.DocumentLifecycleManager
import lib.editors.gbase.utils.EditorInitParams
import lib.editors.gbase.utils.ExportManager
import lib.editors.gbase.utils.NativeEventDispatcher
import lib.x2t.X2t
import lib.editors.gbase.mvp.models.ToolbarAction.ActionId

/**
 * Subclasses supply the editor callbacks (encodings, chart data, asset and cache paths). The
 * constructor's collaborators are shared with the two lazily built managers below.
 */
abstract class BaseEditorViewModel(
    protected val nativeEventDispatcher: NativeEventDispatcher,
    private val drawSubject: DrawSubject,
    protected val editorsPreferenceTool: EditorsPreferenceTool,
    private val eventComponent: BaseEventComponent,
    protected val stackSubject: StackSubject,
    protected val onFocusSubject: OnFocusSubject,
    protected val keyboardSubject: KeyboardSubject,
    protected val chartSubject: ChartSubject,
    protected val shapeSubject: ShapeSubject,
    protected val styleImagesSubject: StyleImagesSubject,
    internal val documentConverter: DocumentConverter,
    val viewModeSubject: ViewModeSubject,
    protected val fragmentEventSubject: FragmentEventSubject,
    private val resourcesProvider: ResourcesProvider,
    private val clipboardManager: ClipboardManager,
    private val licenseManager: ILicenseManager,
    private val fileHelper: FileHelper
) : ViewModel(), KoinComponent {

    /**
     * Every UI event passes through this loader; getEvents exposes the flow of its current state.
     */
    private val resourceLoader = ResourceLoader(resourcesProvider)
    /**
     * The coroutine that collects converter events for the current open. Each open path assigns a
     * new one. setFileReady and onCleared cancel it.
     */
    private var convertJob: Job? = null

    /**
     * Resolved from Koin the first time each one is accessed, not at construction.
     */
    protected val commentsSubject: CommentsSubject by inject()
    protected val autoSaveManager: AutoSaveManager by inject()
    protected val contextMenuSubject: ContextMenuSubject<ContextMenuInfo> by inject()
    protected val messageSubject: MessageSubject by inject()

    /**
     * Built once on first use. A null encoding list gives an empty list, and entries without a
     * display name are dropped.
     */
    protected val encodings by lazy { X2t.encodings.orEmpty().mapNotNull { it.displayName?.let { name -> EncodingCodeSettings(name, it.index) } } }
    protected val ioRoutines = IoRoutines(Dispatchers.IO)

    /**
     * Only setFileReady in this class moves this to READY. onBackPressed finishes directly in
     * every other state.
     */
    protected var stateOpen = StatesOpen.NONE

    // Editor specific callbacks
    protected abstract fun showEncodings()
    protected abstract fun addChartData(data: String)
    /**
     * Called on the main thread when the converter reports its paths, before the core is polled
     * for assets.
     */
    internal abstract fun setAssetsPath(path: String)
    internal abstract fun setCachePath(path: String)
    protected abstract fun setChartData(data: String)

    /**
     * Built on first use. Its events and finish requests come back into this view model through
     * emitEvent and prepareToFinish.
     */
    protected val exportManager: ExportManager by lazy {
        ExportManager(
            documentConverter = documentConverter,
            fileHelper = fileHelper,
            ioRoutines = ioRoutines,
            resourcesProvider = resourcesProvider,
            emitEvent = ::emitEvent,
            onPrepareToFinish = { isDialog, uri -> prepareToFinish(isDialog, uri) }
        )
    }

    /**
     * Owns the save, chart-edit and chart-add flags read by the accessors further down. When it
     * needs an export, it calls export(format) on this class.
     */
    protected val lifecycleManager: DocumentLifecycleManager by lazy {
        DocumentLifecycleManager(
            documentConverter = documentConverter,
            fileHelper = fileHelper,
            clipboardManager = clipboardManager,
            ioRoutines = ioRoutines,
            editorsPreferenceTool = editorsPreferenceTool,
            viewModeSubject = viewModeSubject,
            resourcesProvider = resourcesProvider,
            viewModelScope = viewModelScope,
            autoSaveManager = autoSaveManager,
            emitEvent = ::emitEvent,
            onExport = { format -> export(format) }
        )
    }

    /**
     * Stays Valid unless init handles an Intent.ACTION_VIEW open. checkLicense turns any other
     * status into a read-only view.
     */
    var licenseStatus: LicenseStatus = LicenseStatus.Valid

    /**
     * Both this and access are overwritten by init. initViewMode uses access only when the stored
     * document info carries no permissions.
     */
    protected var editType: EditType = EditType.Edit()

    protected var access: EditAccess = EditAccess.None

    /**
     * Spell-check results go back to the core as an internal spellcheck object event. The
     * TextServicesManager is taken from the global Koin container.
     */
    private var spellChecker = EditorSpellChecker(KoinJavaComponent.get(TextServicesManager::class.java)) { data ->
        emitEvent(BaseEditorEvent.SendInternalEvent(InternalEvent.ObjectEvent(Events.KTEventTypeSpellcheckMessage.value, data)))
    }
    /**
     * Receives long-action begin and end messages and API errors from checkObjectEvent, and hands
     * each decoded ActionEvent to checkActionEvent.
     */
    private val actionHandler = ActionsHandler { event -> checkActionEvent(event) }

    init {
        // Fragment events are collected from construction onward, so toolbar, link and keyboard
        // requests work before the document is ready.
        viewModelScope.launch {
            fragmentEventSubject.subject.filterNotNull().collect { onFragmentEvent(it) }
        }
        viewModelScope.launch { viewModeSubject.subject.filterNotNull().collect(ViewModeCollector(this@BaseEditorViewModel)) }
    }

    open fun getEvents(): Flow<UiEvent> = resourceLoader.getCurrentState()

    /**
     * The open path is chosen by the intent action; any other action does nothing. For
     * ACTION_VIEW, Intent data wins over documentInfo, and each branch returns after starting its
     * open. If both are null, nothing is opened.
     */
    open fun init(params: EditorInitParams) {
        // UI
        editType = params.editType
        access = params.editAccess
        // Get data
        when {
            params.action == ACTION_CHART_DATA -> {
                // Chart editing starts only when the value read back from the lifecycle manager is
                // non-null.
                setChartDataFromIntent(params.chartData)
                getChartDataFromIntent()?.let { openChartEdit() }
            }

            params.action == Intent.ACTION_VIEW -> {
                licenseStatus = licenseManager.checkLicense()
                params.data?.let {
                    // The collector is launched before convert is called, so results, errors and
                    // path events of this conversion go to checkConverterEvents.
                    convertJob = viewModelScope.launch { documentConverter.converterEvents.filterNotNull().collect { checkConverterEvents(it) } }
                    documentConverter.convert(it)
                    open()
                    return
                }
                params.documentInfo?.let {
                    convertJob = viewModelScope.launch {
                        // Converter dependencies are set inside the coroutine, before collection
                        // begins.
                        documentConverter.setDependencies()
                        documentConverter.converterEvents.filterNotNull().collect { checkConverterEvents(it) }
                    }
                    // setDocumentInfo does its work in a launched coroutine. Only exceptions
                    // thrown before that launch reach this catch.
                    try {
                        setDocumentInfo(it)
                    } catch (e: Exception) {
                        emitEvent(BaseEditorEvent.OpeningFailed)
                    }
                    return
                }
            }
        }
    }

    // Collect converter events
    internal suspend fun checkConverterEvents(event: ConverterEvent) {
        // Turns each converter event into UI work. Results and errors go to their own checkers;
        // paths, encoding requests and permission requests are handled inline.
        when (event) {
            is ConverterEvent.ConvertResult -> checkConverterResult(event.result)
            is ConverterEvent.Error -> checkConverterError(event.error)
            is ConverterEvent.Path -> {
                // The path setters run on the main thread, even though the collector may be
                // suspended elsewhere.
                withContext(Dispatchers.Main) {
                    setAssetsPath(event.assetsPath)
                    setCachePath(event.cachePath)
                    setCustomFontsPath(event.userFonts)
                }

                // Polls every 10 ms, with no upper bound, until the core reports assets. Only then
                // are converter assets set, again on the main thread.
                while (CoreExtBase.isAssetsEmpty()) {
                    delay(10)
                }

                withContext(Dispatchers.Main) { setConverterAssets() }
            }

            ConverterEvent.Encoding -> {
                // The waiting dialog is hidden first, so the encoding picker is not shown beneath
                // it.
                emitEvent(BaseEditorEvent.HideDialog())
                showEncodings()
            }

            // The answer comes back through onOpenPermissionResult: granted retries convert(),
            // refused finishes.
            ConverterEvent.ReadWritePermission -> emitEvent(BaseEditorEvent.RequestPermissionReadWrite(REQUEST_PERMISSION_OPEN))
        }
    }

    internal fun setCustomFontsPath(userFonts: String?) {
        CoreExtBase.setCustomFonts(userFonts)
    }

    /**
     * A thrown error gives a generic failure message. An unsupported format emits the
     * UnsupportedFormat event and also shows an info dialog with a close button.
     */
    private fun checkConverterError(error: ConvertError) = when (error) {
        is ConvertError.ThrowableError -> {
            emitEvent(BaseEditorEvent.HideDialog())
            showMessage(getString(R.string.converter_failed))
        }

        ConvertError.Unsupported -> {
            emitEvent(BaseEditorEvent.UnsupportedFormat(getString(R.string.snackbar_unsupported_format)))
            showDialog(DialogConfig.Info(getString(R.string.snackbar_unsupported_format), getString(R.string.app_close)))
        }
    }

    @SuppressLint("MissingPermission")
    private fun checkConverterResult(result: X2t.ConvertResult) {
        when {
            // A missing result path is sent as an empty string.
            result.isSuccess -> emitEvent(BaseEditorEvent.ConvertSuccess(result.path.orEmpty()))
            result.code == 1 -> {
                showDialog(
                    DialogConfig.Question(
                        title = "",
                        question = getString(R.string.dialog_restore_changes),
                        tag = TAG_EXIST_DIALOG,
                        acceptTitle = getString(R.string.common_yes),
                        cancelTitle = getString(R.string.common_no)
                    )
                )
            }
            result.code == 88 -> {
                emitEvent(BaseEditorEvent.HideDialog())
                showMessage(getString(R.string.converter_failed_ext))
                result.errorMessage?.logError()
            }
            result.code == 90 -> {
                showDialog(DialogConfig.Password())
                result.errorMessage?.logError()
            }
            result.code == 91 -> {
                showDialog(DialogConfig.Password(getString(R.string.dialog_edit_error_password)))
                result.errorMessage?.logError()
            }
            else -> {
                emitEvent(BaseEditorEvent.HideDialog())
                showMessage(getString(R.string.converter_failed))
                result.errorMessage?.logError()
            }
        }
    }

    // Returns null when the document has no permissions
    private fun checkPermissions(): EditAccess? =
        editorsPreferenceTool.documentInfo?.document?.permissions?.let { EditAccess.fromPermissions(it) }

    /**
     * Each call launches another collector that reinitialises the toolbar on every view-mode
     * emission. Permissions from stored document info take priority over the access given at init.
     * For example, after open() clears the info, checkPermissions returns null and
     * params.editAccess is used.
     */
    open fun initViewMode(editorType: EditorType? = null): ViewMode {
        viewModelScope.launch { viewModeSubject.subject.filterNotNull().collect { initToolbar() } }
        return viewModeSubject.init(
            editType, checkPermissions() ?: access, editorType
        )
    }

    internal open fun checkCommentEvent(event: NativeEvent.CommentEvent) {
        viewModelScope.launch {
            commentsSubject.onEvent(event)
        }
    }

    /**
     * The dispatcher gets the first chance. Only events it does not consume are handled here. Each
     * branch casts obj to the type expected for that event, so a mismatched payload throws
     * ClassCastException.
     */
    internal open fun checkObjectEvent(event: NativeEvent.ObjectEvent) {
        if (nativeEventDispatcher.dispatchObjectEvent(event).not()) {
            when (event.type) {
                Events.KTEventTypeAdvancedOptions.value -> checkAdvanceOptions(event.obj as Int)
                Events.KTEventTypeDocumentModifity.value -> onDocumentModify(event.obj as Boolean)
                Events.KTEventTypeCanUndo.value -> eventComponent.setUndoEnabled(event.obj as Boolean)
                Events.KTEventTypeCanRedo.value -> eventComponent.setRedoEnabled(event.obj as Boolean)
                Events.KTEventTypeStackObjects.value -> setStack(event.obj as IntArray)
                Events.KTEventTypeContextMenuShow.value -> contextMenuSubject.show(event.obj as ContextMenuInfo)
                // The payload is a JSON string decoded into ActionData. The handler receives it
                // together with the event type.
                Events.KTEventLongActionEnd.value, Events.KTEventLongActionBegin.value, Events.KTEventApiError.value -> actionHandler.obtainMessage(event.type, Gson().fromJson(event.obj as String, ActionData::class.java))
                60005 -> emitEvent(BaseEditorEvent.UiScroll(event.obj as Scroll))
                60022 -> spellChecker.check(event.obj as String)
            }
        }
    }

    /**
     * Event 60003 first marks the control initialised and sends display metrics, then emits Init.
     * Event 60001 raises the keyboard only when the current view mode is editable, while 60002
     * always hides it.
     */
    internal open fun checkEmptyEvent(event: NativeEvent.EmptyEvent) {
        when (event.type) {
            60003 -> {
                setIsControlInit(true)
                emitEvent(BaseEditorEvent.Init)
            }

            60000 -> setFileReady()
            60001 -> if (viewMode.isEditable()) {
                emitEvent(BaseEditorEvent.ShowKeyboard)
                keyboardSubject.emit(true)
            }

            60002 -> {
                emitEvent(BaseEditorEvent.HideKeyboard)
                keyboardSubject.emit(false)
            }

            Events.KTEventTypeContextMenuUnShow.value -> hideContextMenu()
            Events.KTCoauthEventTypeLostConnection.value -> {
                // On lost connection, the core is switched to view mode before the message is
                // shown.
                FunctionObject.call("asc_setViewMode", arrayOf<Any>(true))
                emitEvent(BaseEditorEvent.HideDialog())
                showMessage(getString(R.string.error_connection))
            }
        }
    }

    /**
     * Option 2 asks for a password only when the converter has none yet. The entered value returns
     * through onAcceptDialog under TAG_COAUTH_PASSWORD_DIALOG.
     */
    protected open fun checkAdvanceOptions(option: Int) {
        if (option == 2 && !documentConverter.isSetPassword()) {
            viewModelScope.launch(Dispatchers.Main) { showDialog(DialogConfig.Password(tag = TAG_COAUTH_PASSWORD_DIALOG)) }
        }
    }

    /**
     * Hook called from setFileReady after the message flow subscription; empty here.
     */
    protected open fun subscribeToNativeEvents() {
    }

    /**
     * Collects native events for the lifetime of viewModelScope. Event kinds other than object,
     * empty and comment events are ignored.
     */
    fun subscribeNativeEvent(flow: SharedFlow<NativeEvent>) {
        viewModelScope.launch {
            flow.collect { event ->
                when (event) {
                    is NativeEvent.ObjectEvent -> checkObjectEvent(event)
                    is NativeEvent.EmptyEvent -> checkEmptyEvent(event)
                    is NativeEvent.CommentEvent -> checkCommentEvent(event)
                    else -> Unit
                }
            }
        }
    }

    open fun checkActionEvent(event: ActionEvent) {
        // Begin shows a non-cancelable waiting dialog. End hides the dialog with the event's id.
        // Error hides any dialog and shows the message.
        when (event) {
            is ActionEvent.Begin -> showDialog(DialogConfig.Waiting(getString(event.message), false))
            is ActionEvent.End -> emitEvent(BaseEditorEvent.HideDialog(event.id))
            is ActionEvent.Error -> {
                emitEvent(BaseEditorEvent.HideDialog())
                showMessage(getString(event.message))
            }
        }
    }

    /**
     * Fire and forget: each event is sent in its own coroutine in viewModelScope.
     */
    fun emitEvent(event: UiEvent) {
        viewModelScope.launch { sendEvent(event) }
    }

    open suspend fun sendEvent(event: UiEvent) = resourceLoader.load(event)

    open suspend fun sendMessage(msgId: Int) = resourceLoader.loadById(msgId)

    fun stopDrawing(): Boolean {
        // In landscape this returns false without asking drawSubject.
        if (resourcesProvider.isLand()) return false
        return drawSubject.stopDrawing()
    }

    /**
     * Any failure while resolving the string yields an empty string instead of an exception.
     */
    fun getString(stringRes: Int, vararg args: String): String = runCatching {
        resourcesProvider.getString(stringRes, *args)
    }.getOrDefault("")

    open fun onBackPressed(): Boolean {
        // Before READY, back always finishes with a dialog and reports the press as handled. Once
        // ready, the lifecycle manager decides.
        return when (stateOpen) {
            StatesOpen.NONE, StatesOpen.PREPARE, StatesOpen.UNSUPPORTED -> {
                prepareToFinish()
                true
            }
            StatesOpen.READY -> onBackPressedAction()
        }
    }

    open fun prepareToFinish(isDialog: Boolean = true, uri: Uri? = null, isSendForm: Boolean = false) {
        lifecycleManager.prepareToFinish(isDialog, uri, isSendForm)
    }

    open fun saveFile(onSave: ((result: Any?) -> Unit)? = null) {
        lifecycleManager.saveFile(onSave)
    }

    /**
     * The default format is derived from the converter's current file extension each time export
     * is called.
     */
    @SuppressLint("MissingPermission")
    fun export(
        format: DocumentFormat = DocumentFormat.fromExtension(documentConverter.fileExt),
        rootFolder: Boolean = false,
        send: Boolean = false
    ) {
        exportManager.export(format, rootFolder, send)
    }

    @SuppressLint("MissingPermission")
    fun export(uri: Uri, send: Boolean = false) {
        exportManager.export(uri, send)
    }

    fun printDocument() {
        exportManager.printDocument()
    }

    fun saveToPdf(send: Boolean = false, isPdfa: Boolean = false) {
        exportManager.saveToPdf(send, isPdfa)
    }

    fun getFile() = fileHelper.getFile(documentConverter.fileUri)

    internal open fun onFragmentEvent(event: FragmentEvent) {
        when (event) {
            // Requests the existing chart's data, so editChartData sends -1 rather than an item
            // index.
            FragmentEvent.ChartEditData -> editChartData(false)
            is FragmentEvent.Toolbar -> onToolbarEvent(event)
            is FragmentEvent.OpenLink -> emitEvent(BaseEditorEvent.OpenBrowser(event.url))
            is FragmentEvent.Keyboard -> emitEvent(
                if (event.show) BaseEditorEvent.ShowKeyboard else BaseEditorEvent.HideKeyboard
            )

            else -> emitEvent(BaseEditorEvent.ShowFragment(event))
        }
    }

    /**
     * The order matters. READY is set first so back presses stop finishing directly. Cancelling
     * convertJob ends converter handling. checkLicense runs after initViewMode, so an invalid
     * license overrides the view mode with read-only. Autosave starts only for collaborative
     * documents.
     */
    protected open fun setFileReady() {
        stateOpen = StatesOpen.READY
        convertJob?.cancel()
        emitEvent(BaseEditorEvent.HideDialog())
        initViewMode()
        checkLicense()
        subscribeOnMessageFlow()
        subscribeToNativeEvents()
        subscribeOnCommentEvents()
        initToolbar()
        if (editorsPreferenceTool.isCollaboration) autoSaveManager.init(viewModelScope)
    }

    protected fun checkLicense() {
        // Any status other than Valid is shown to the user and forces view mode with read-only
        // access.
        if (licenseStatus != LicenseStatus.Valid) {
            emitEvent(BaseEditorEvent.ShowLicenseStatus(licenseStatus))
            viewModeSubject.init(EditType.View(), EditAccess.ReadOnly)
        }
    }

    protected fun subscribeOnMessageFlow() {
        // Each non-null message id is resolved and sent through the resource loader.
        viewModelScope.launch { messageSubject.subject.filterNotNull().collect { sendMessage(it) } }
    }

    protected fun subscribeOnCommentEvents() {
        // Lets the comments subject react to native comment events for the lifetime of
        // viewModelScope.
        commentsSubject.subscribeOnNativeEvents(viewModelScope)
        // Comment selections arriving within 500 ms of each other collapse into the last one. For
        // example, three taps 100 ms apart open Comments once; a cleared selection opens nothing.
        viewModelScope.launch { commentsSubject.showCommentFlow.debounce(500.toDuration(DurationUnit.MILLISECONDS)).filterNotNull().collect { sendEvent(BaseEditorEvent.ShowFragment(FragmentEvent.Comments)) } }
    }

    protected fun onBackPressedAction(): Boolean = lifecycleManager.onBackPressedAction()

    /**
     * Handles the positive answer for each dialog tag; unknown tags are ignored. The save dialog
     * sets the save flag before saving. The password dialog stores the password and reconverts the
     * same file URI. The co-authoring password is stored and also sent to the core, without
     * reconversion.
     */
    open fun onAcceptDialog(value: String?, tag: String?) {
        when (tag) {
            TAG_SAVE_DIALOG -> {
                setSave(true)
                saveFile()
            }

            // A co-edited document is saved by the core; the editor closes once the save ends.
            TAG_COLLAB_SAVE_DIALOG -> saveCollaboration()

            TAG_EXIST_DIALOG -> {
                // Acts only when the previous conversion left a result path. The document is
                // marked modified and opened from that path.
                documentConverter.convertToResult?.path?.let {
                    documentConverter.setModified(true)
                    showDialog(DialogConfig.Waiting(getString(R.string.dialog_restore_to_open)))
                    emitEvent(BaseEditorEvent.ConvertSuccess(it))
                }
            }

            TAG_PASSWORD_DIALOG -> {
                documentConverter.setPassword(value)
                documentConverter.convert(documentConverter.fileUri)
                showDialog(DialogConfig.Waiting(getString(R.string.dialog_prepare_to_open)))
            }

            TAG_COAUTH_PASSWORD_DIALOG -> {
                documentConverter.setPassword(value)
                showDialog(DialogConfig.Waiting(getString(R.string.dialog_prepare_to_open)))
                emitEvent(BaseEditorEvent.SendInternalEvent(InternalEvent.ObjectEvent(Events.KTEventTypeSetPassword.value, value)))
            }
        }
    }

    /**
     * Handles the negative answer. Declining the restore sets overwrite and reconverts the
     * original URI. Declining either save dialog finishes without a dialog. Not-found and cancel
     * tags do nothing. Any tag not listed, such as TAG_SAVE_UNSUPPORTED_DIALOG, falls back to
     * onBackPressed.
     */
    open fun onCancelDialog(tag: String?) {
        when (tag) {
            TAG_EXIST_DIALOG -> {
                documentConverter.setOverwrite(true)
                documentConverter.convert(documentConverter.fileUri)
                showDialog(DialogConfig.Waiting(getString(R.string.dialog_prepare_to_open)))
            }

            TAG_SAVE_DIALOG, TAG_COLLAB_SAVE_DIALOG -> prepareToFinish(false)
            TAG_SAVE_COPY_DIALOG -> saveFile()
            TAG_NOT_FOUND_DIALOG, TAG_CANCEL_DIALOG -> Unit
            TAG_IMPORT_ERROR -> prepareToFinish()
            else -> onBackPressed()
        }
    }

    /**
     * When adding, item is sent to the core; otherwise -1. The callback receives the core's chart
     * data string, records the add flag that onChartDataResult reads later, and opens the chart
     * data screen.
     */
    fun editChartData(isAdd: Boolean, item: Int = 0) {
        emitEvent(
            BaseEditorEvent.SendInternalEvent(
                InternalEvent.ObjectEvent(Events.KTEventTypeGetChartData.value, if (isAdd) item else -1) {
                    setChartAdd(isAdd)
                    emitEvent(BaseEditorEvent.ShowChartDataActivity(it as String))
                }
            )
        )
    }

    /**
     * The collector starts before setChart. Once the converter has the chart, chart-edit mode is
     * set and the waiting dialog shown.
     */
    private fun openChartEdit() {
        convertJob = viewModelScope.launch { documentConverter.converterEvents.filterNotNull().collect { checkConverterEvents(it) } }
        documentConverter.setChart {
            setChartEdit(true)
            open()
        }
    }

    fun onFilePickerResult(uri: Uri) {
        // Same sequence as an Intent.ACTION_VIEW open: collector first, then convert, then the
        // waiting dialog.
        convertJob = viewModelScope.launch { documentConverter.converterEvents.filterNotNull().collect { checkConverterEvents(it) } }
        documentConverter.convert(uri)
        open()
    }

    /**
     * Clearing the stored document info makes checkPermissions fall back to the access given at
     * init.
     */
    protected open fun open() {
        editorsPreferenceTool.documentInfo = null
        showDialog(DialogConfig.Waiting(getString(R.string.dialog_prepare_to_open)))
    }

    fun setOnFocusObject(items: List<asc_CSelectedObject>) {
        onFocusSubject.emit(items)
    }

    /**
     * A null result finishes without a dialog. Otherwise the recorded add flag picks between
     * adding and replacing chart data.
     */
    fun onChartDataResult(chartData: String?) {
        if (chartData != null) {
            if (isChartAdd()) addChartData(chartData)
            else setChartData(chartData)
        } else {
            prepareToFinish(false)
        }
    }

    open fun setStack(stack: IntArray) {
        stackSubject.emit(StackSubject.getObjects(stack))
    }

    /**
     * Sends four display metrics as doubles in argument event 1010. For example, density 2.75 and
     * densityDpi 440 are sent as 2.75 and 440.0, followed by xdpi and ydpi.
     */
    private fun setIsControlInit(value: Boolean) {
        documentConverter.setControlInit(value)
        with(resourcesProvider.context().resources.displayMetrics) {
            emitEvent(
                BaseEditorEvent.SendInternalEvent(
                    InternalEvent.ArgumentsEvent(
                        1010, arrayOf(density.toDouble(), densityDpi.toDouble(), xdpi.toDouble(), ydpi.toDouble())
                    )
                )
            )
        }
    }

    /**
     * The optional button label and action travel with the event, so the UI can attach an action
     * to the message.
     */
    internal fun showMessage(message: String, button: String? = null, action: (() -> Unit)? = null) {
        emitEvent(BaseEditorEvent.ShowEditorMessage(message, button, action))
    }

    /**
     * These accessors read and write flags stored in the lifecycle manager, so they survive across
     * its save and finish calls.
     */
    protected fun isSave(): Boolean = lifecycleManager.isSave

    protected fun isChartEdit(): Boolean = lifecycleManager.isChartEdit

    protected fun setSave(save: Boolean) {
        lifecycleManager.isSave = save
    }

    protected fun showSaveDialog() {
        lifecycleManager.showSaveDialog()
    }

    private fun isChartAdd(): Boolean = lifecycleManager.isChartAdd

    private fun setChartAdd(add: Boolean) {
        lifecycleManager.isChartAdd = add
    }

    /**
     * Uses the converter's current file name and the orientation at the time of the call.
     */
    protected fun initToolbar() {
        eventComponent.initToolbar(documentConverter.fileName, resourcesProvider.isLand())
    }

    fun onNativeViewTouch() {
        eventComponent.clearSearchFocus()
    }

    /**
     * Shows the waiting dialog, then in a coroutine stores the info, passes it to the converter
     * and polls every 10 ms until assets are set. After that the core receives the document as
     * online, with null fields sent as empty strings, permissions serialized to JSON, and viewer
     * mode when the editor mode equals "view". A true result opens the local file path; false
     * hides the dialog and shows an internal error.
     */
    @SuppressLint("MissingPermission")
    fun setDocumentInfo(info: DocumentInfo) {
        showDialog(DialogConfig.Waiting(getString(R.string.dialog_prepare_to_open)))
        viewModelScope.launch {
            editorsPreferenceTool.documentInfo = info
            documentConverter.setDocumentInfo(info)
            while (documentConverter.isSetAssets.not()) { // Waiting for the assets to be set
                delay(10)
                continue
            }
            if (
                CoreExtBase.setDocumentInfo(
                    isOnlineOffice = true,
                    dataSource = info.url.orEmpty(),
                    documentId = info.document?.key.orEmpty(),
                    urlChanges = info.document?.url.orEmpty(),
                    uid = info.editorConfig?.user?.id.orEmpty(),
                    uname = info.editorConfig?.user?.name.orEmpty(),
                    firstName = info.editorConfig?.user?.name?.replaceAfter("", "").orEmpty(),
                    lastName = info.editorConfig?.user?.name?.replaceBefore("", "").orEmpty(),
                    token = info.token.orEmpty(),
                    permissions = Gson().toJson(info.document?.permissions, object : TypeToken<Permissions>() {}.type),
                    isViewer = info.editorConfig?.mode == "view"
                )
            ) emitEvent(BaseEditorEvent.ConvertSuccess(fileHelper.getFilePath(false)))
            else {
                emitEvent(BaseEditorEvent.HideDialog())
                showMessage(getString(R.string.error_internal_unknown))
            }
        }
    }

    fun showDialog(config: DialogConfig) {
        emitEvent(BaseEditorEvent.ShowDialog(config))
    }

    fun onOpenPermissionResult(granted: Boolean) {
        // A granted permission retries conversion with the converter's stored state; a refusal
        // finishes.
        if (granted) documentConverter.convert()
        else prepareToFinish()
    }

    @SuppressLint("MissingPermission")
    fun saveCollaboration() {
        // Finishing waits until the autosave manager calls back after its save.
        autoSaveManager.save { prepareToFinish() }
    }

    @SuppressLint("MissingPermission")
    protected open fun onToolbarEvent(event: FragmentEvent.Toolbar) {
        emitEvent(BaseEditorEvent.HideCommentBottomDialog)
        if (event.actionId is ActionId.Exit) onBackPressed()
        else emitEvent(BaseEditorEvent.ToolbarEvent(event))
    }

    protected fun setChartEdit(isChartEdit: Boolean) {
        lifecycleManager.isChartEdit = isChartEdit
    }

    private fun onDocumentModify(isModified: Boolean) {
        lifecycleManager.notifyModified(isModified)
    }

    /**
     * Reads the subject's current mode or its default; it is never cached here.
     */
    val viewMode: ViewMode get() = viewModeSubject.currentOrDefault

    /**
     * Returns whether anything was dismissed, unlike hideContextMenu, which ignores that result.
     */
    fun dismissContextMenu(): Boolean = contextMenuSubject.dismiss()

    protected fun hideContextMenu() {
        contextMenuSubject.dismiss()
    }

    /**
     * Elements that are not T are dropped, and a non-array argument throws ClassCastException. For
     * example, [1, "a", 2] cast with T = Int gives [1, 2].
     */
    protected inline fun <reified T> castArray(array: Any): Array<T?> = (array as Array<*>).filterIsInstance<T>().toTypedArray<T?>()

    protected fun getChartDataFromIntent(): String? = lifecycleManager.getChartDataFromIntent()

    protected fun setChartDataFromIntent(value: String?) {
        lifecycleManager.setChartDataFromIntent(value)
    }

    /**
     * Drops the fragment event subscription under TAG, disposes both managers and cancels
     * convertJob. Coroutines in viewModelScope are cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        super.onCleared()
        fragmentEventSubject.unsubscribe(TAG)
        autoSaveManager.dispose()
        lifecycleManager.dispose()
        convertJob?.cancel()
    }

    enum class StatesAction {
        NONE, CONVERTING, SAVING, FINISHING
    }

    /**
     * stateOpen starts at NONE. Back presses treat NONE, PREPARE and UNSUPPORTED alike.
     */
    enum class StatesOpen {
        NONE, PREPARE, UNSUPPORTED, READY
    }

    companion object {
        /**
         * Key used in onCleared to unsubscribe from fragment events.
         */
        val TAG: String = BaseEditorViewModel::class.java.simpleName

        @JvmField
        val EMPTY_FOLDER_NAME = "Empty"

        @JvmField
        val EMPTY_BIN_FILE_NAME = "Editor.bin"

        /**
         * Request code sent with the read/write permission request that the converter triggers.
         */
        const val REQUEST_PERMISSION_OPEN = 1

        /**
         * Compared with the action in init to choose the chart-editing path.
         */
        const val ACTION_CHART_DATA = "ACTION_CHART_DATA"

        // dialogs tags
        const val TAG_EXIST_DIALOG = "TAG_EXIST_DIALOG"
        const val TAG_PASSWORD_DIALOG = "TAG_PASSWORD_DIALOG"
        const val TAG_COAUTH_PASSWORD_DIALOG = "TAG_COAUTH_PASSWORD_DIALOG"
        const val TAG_SAVE_COPY_DIALOG = "TAG_SAVE_COPY_DIALOG"
        const val TAG_IMPORT_ERROR = "TAG_IMPORT_ERROR"
        const val TAG_SAVE_DIALOG = "TAG_SAVE_DIALOG"
        const val TAG_COLLAB_SAVE_DIALOG = "TAG_COLLAB_SAVE_DIALOG"
        /**
         * JvmField exposes these as static fields to Java callers. Of these four tags, only the
         * cancel and not-found tags are matched in onCancelDialog.
         */
        @JvmField
        val TAG_SAVE_UNSUPPORTED_DIALOG = "TAG_SAVE_UNSUPPORTED_DIALOG"
        @JvmField
        val TAG_CANCEL_DIALOG = "TAG_CANCEL_DIALOG"
        @JvmField
        val TAG_SAVE_AS_PDF_DIALOG = "TAG_SAVE_AS_PDF_DIALOG"
        @JvmField
        val TAG_NOT_FOUND_DIALOG = "TAG_NOT_FOUND_DIALOG"
    }
}
