/*
 * Drives an editor screen from launch to close: it reads the launch intent, has the
 * DocumentConverter convert or fetch the document, reacts to converter results and native editor
 * events, and tells the view what to show through viewState. Native events come in through
 * subscribeNativeEvent and are routed by type into subjects such as fonts, colors, tables, images
 * and users, which other screens observe. Requests to the editor core go out as InternalEvent
 * objects, sent through viewState.sendEvent or eventComponent. Two state fields coordinate the
 * flow: stateOpen decides what back does until the core reports the file ready, and stateAction
 * keeps a save dialog from opening while a save or finish is running. Closing paths converge on
 * prepareToFinish, which deletes temp files and shuts the core down before the view finishes.
 */
package lib.editors.gbase.mvp.presenters.base

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.textservice.TextServicesManager
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.editors.base.CoreExtBase
import lib.editors.base.data.Chart
import lib.editors.base.data.ClipboardFormats
import lib.editors.base.data.Color
import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.Hyperlink
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.Rect
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.Scroll
import lib.editors.base.data.SearchFindText
import lib.editors.base.data.SearchReplaceText
import lib.editors.base.data.StatisticInfo
import lib.editors.base.data.StyleImage
import lib.editors.base.data.TableInsertDeleteRowColumn
import lib.editors.base.data.TablePr
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.base.view.NativeEvent
import lib.editors.gbase.R
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.comments.CommentsController
import lib.editors.gbase.managers.tools.ActionEvent
import lib.editors.gbase.managers.tools.ActionsHandler
import lib.editors.gbase.managers.tools.ConvertError
import lib.editors.gbase.managers.tools.ConverterEvent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.EditorSpellChecker
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.managers.utils.checkLicense
import lib.editors.gbase.mvp.models.ActionData
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.mvp.models.OnlineUser
import lib.editors.gbase.mvp.models.Permissions
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvp.views.base.BasePresenterView
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.ColorPaletteSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StatisticInfoSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.interfaces.EditorType
import lib.toolkit.base.managers.tools.ClipboardPreferences
import lib.toolkit.base.managers.tools.FileExtensions
import lib.toolkit.base.managers.tools.FileGroup
import lib.toolkit.base.managers.utils.AsyncRoutines
import lib.toolkit.base.managers.utils.ContentResolverUtils
import lib.toolkit.base.managers.utils.EditType
import lib.toolkit.base.managers.utils.FileUtils
import lib.toolkit.base.managers.utils.PathUtils
import lib.toolkit.base.managers.utils.StringUtils
import lib.toolkit.base.managers.utils.UiUtils
import lib.x2t.X2t
import moxy.MvpPresenter
import moxy.presenterScope
import org.koin.java.KoinJavaComponent

/**
 * Generic base for the concrete editor presenters. Most constructor subjects are only emit targets
 * here: the presenter pushes core data into them and leaves rendering to whatever observes them.
 * The presenter also listens to CommentsController, which reports a new comment through
 * onAddComment.
 */
abstract class BasePresenter<PresenterView : BasePresenterView>(
    val context: Context,
    private val statisticInfoSubject: StatisticInfoSubject,
    private val systemFontsSubject: SystemFontsSubject,
    private val colorPaletteSubject: ColorPaletteSubject,
    private val stylePreferences: StylePreferences,
    private val hyperlinkSubject: HyperlinkSubject,
    private val tableSubject: TableSubject,
    private val drawSubject: DrawSubject,
    private val usersSubject: UsersSubject,
    private val editorsPreferenceTool: EditorsPreferenceTool,
    private val imagePropertySubject: ImagePropertySubject,
    protected val eventComponent: BaseEventComponent,
    protected val stackSubject: StackSubject,
    protected val chartSubject: ChartSubject,
    protected val shapeSubject: ShapeSubject,
    protected val styleImagesSubject: StyleImagesSubject,
    internal val documentConverter: DocumentConverter,
    protected val viewModeSubject: ViewModeSubject,
    protected val fragmentEventSubject: FragmentEventSubject,
) : MvpPresenter<PresenterView>(), CommentsController.CommentsListener {

    companion object {
        val TAG: String = BasePresenter::class.java.simpleName

        /**
         * Suffix constant kept alongside the dialog tags.
         */
        private const val FILE_NAME_MODIFY_MARKER = ".modify"

        /**
         * Debounce window, in milliseconds, that setModifiedState waits before it copies the
         * modified flag into documentConverter.
         */
        const val DELAY_FILE_SAVE = 3000L

        /**
         * Request code passed to onPermissionReadWrite; onRequestPermissionsResult matches on it
         * to resume or abandon the conversion.
         */
        const val REQUEST_PERMISSION_OPEN = 1

        /**
         * Dialog tags. onAcceptDialog and onCancelDialog switch on these strings, so a dialog
         * shown with one of them must be answered through those two methods.
         */
        const val TAG_PASSWORD_DIALOG = "TAG_PASSWORD_DIALOG"
        const val TAG_COAUTH_PASSWORD_DIALOG = "TAG_COAUTH_PASSWORD_DIALOG"
        const val TAG_EXIST_DIALOG = "TAG_EXIST_DIALOG"
        const val TAG_NOT_FOUND_DIALOG = "TAG_NOT_FOUND_DIALOG"
        const val TAG_CANCEL_DIALOG = "TAG_CANCEL_DIALOG"
        const val TAG_SAVE_DIALOG = "TAG_SAVE_DIALOG"
        const val TAG_SAVE_COPY_DIALOG = "TAG_SAVE_COPY_DIALOG"
        const val TAG_IMPORT_ERROR = "TAG_IMPORT_ERROR"
        const val TAG_SAVE_AS_PDF_DIALOG = "TAG_SAVE_AS_PDF_DIALOG"
        const val TAG_SAVE_UNSUPPORTED_DIALOG = "TAG_SAVE_UNSUPPORTED_DIALOG"

        /**
         * Fixed names exposed to other classes for an empty folder and the editor binary file.
         */
        const val EMPTY_FOLDER_NAME = "Empty"
        const val EMPTY_BIN_FILE_NAME = "Editor.bin"
    }

    /**
     * Modified flag as last reported by the core. It changes at once, while
     * documentConverter.isModified follows it only after the DELAY_FILE_SAVE debounce.
     */
    private var isModified: Boolean = false

    /**
     * Lazy, so the controller is built on first use with presenterScope, and its jobs end with the
     * presenter. subscribeNativeEvent clears it before each new subscription.
     */
    protected val commentController: CommentsController by lazy {
        CommentsController(presenterScope, this)
    }

    /**
     * Callback from CommentsController; the new comment id is passed straight to the view.
     */
    override fun onAddComment(commentId: String) {
        viewState.onAddComment(commentId)
    }

    /**
     * Current view mode from the subject, or its default when none has been set yet.
     */
    val viewMode: ViewMode
        get() = viewModeSubject.currentOrDefault

    /**
     * Either flag counts as modified, so a change made within the debounce window, before the
     * converter's flag is updated, is still seen by the back and save-dialog checks.
     */
    private val isModifiedState: Boolean
        get() = isModified || documentConverter.isModified

    /**
     * Built once from the converter's encoding table. mapNotNull drops entries without a display
     * name, so this list can be shorter than X2t.encodings, and a null table gives an empty list.
     */
    protected val encodings: List<EncodingCodeSettings> by lazy {
        X2t.encodings.orEmpty().mapNotNull { it.displayName?.let { name -> EncodingCodeSettings(name, it.index) } }
    }

    // Coroutines
    private var finishJob: Job? = null
    /**
     * Collector of documentConverter.converterEvents; it is cancelled in setFileReady once the
     * document is open and in onDestroy.
     */
    private var convertJob: Job? = null
    /**
     * Pending background write of the modified flag; each debounced write cancels the one before
     * it.
     */
    private var saveFileJob: Job? = null
    /**
     * Background runner for file work. prepareToFinish cancels it after finishing, on success and
     * on failure.
     */
    protected val ioRoutines = AsyncRoutines(Dispatchers.IO)
    /**
     * Current cut, copy or paste job; each new clipboard action cancels the previous one first.
     */
    protected var clipboardJob: Job? = null

    // param file
    protected var stateOpen = StatesOpen.NONE

    /**
     * Opening states checked by onBackPressed; only READY lets back go through the save checks.
     */
    enum class StatesOpen {
        NONE, PREPARE, UNSUPPORTED, READY
    }

    /**
     * Main-thread handler used only for the modified-flag debounce. saveFile sets it to null for
     * good, after which setModifiedState schedules nothing.
     */
    private var fileSaveHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Long action in progress. SAVING is set by saveFile and FINISHING by prepareToFinish; both
     * reset to NONE on completion or error. While it is not NONE, back is not intercepted and
     * showSaveDialog does nothing.
     */
    private var stateAction = StatesAction.NONE
        set(value) {
            field = value
        }

    /**
     * Long actions tracked by stateAction.
     */
    enum class StatesAction {
        NONE, CONVERTING, SAVING, FINISHING
    }

    /**
     * Valid until init handles ACTION_VIEW and calls checkLicense(context); checkLicense() later
     * drops to read-only view when it is anything else.
     */
    var licenseStatus: LicenseStatus = LicenseStatus.Valid

    /**
     * Chart data from an ACTION_CHART_DATA intent. isChartEdit is only set when this is non-null,
     * which is why prepareToFinish may use checkNotNull on it.
     */
    protected var chartDataFromIntent: String? = null
    /**
     * Last clipboard content copied in this session; getContextMenuPaste reuses its insertImage.
     */
    private var clipboardFormats: ClipboardFormats? = null

    /**
     * Edit type and access read from the intent in init; initViewMode passes them to
     * viewModeSubject, with access replaced by document permissions when those exist.
     */
    protected var editType: EditType = EditType.Edit()
    protected var access: EditAccess = EditAccess.None
    /**
     * Set once the user accepts the save dialog; prepareToFinish passes it to onFinishPrepared to
     * say whether the file was saved.
     */
    protected var isSave: Boolean = false
    internal var isChartEdit: Boolean = false
    /**
     * Set by editChartData's callback; onActivityResult uses it to choose between addChartData and
     * setChartData.
     */
    private var isChartAdd: Boolean = false

    /**
     * Hyperlink at the caret as last reported by the core; clickHyperlink opens it.
     */
    protected var hyperlink: Hyperlink? = null

    //Spell-Checker
    private val spellChecker =
        EditorSpellChecker(KoinJavaComponent.get(TextServicesManager::class.java)) {
            // Spell-check results are sent back to the core as a spellcheck-message event carrying
            // the checker's result.
            viewState.sendEvent(
                InternalEvent.ObjectEvent(
                    Events.KTEventTypeSpellcheckMessage.value, it
                )
            )
        }

    /**
     * Parses nothing itself: checkObjectEvent hands long-action and API-error messages to this
     * handler, which turns them into ActionEvent values for checkActionEvent.
     */
    private val actionHandler = ActionsHandler { checkActionEvent(it) }

    /**
     * Casts an untyped core payload to Array<T>. Elements of other types are dropped, so the
     * result can be shorter than the input; a payload that is not an array throws
     * ClassCastException.
     */
    protected inline fun <reified T> castArray(array: Any): Array<T> {
        return (array as Array<*>).filterIsInstance<T>().toTypedArray()
    }

    /**
     * Starts listening to fragment events under TAG; onDestroy unsubscribes with the same TAG.
     */
    override fun onFirstViewAttach() {
        fragmentEventSubject.subscribe(::onFragmentEvent, TAG)
    }

    /**
     * Cancels the three tracked jobs so no converter collector, debounced write or finish work
     * outlives the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        fragmentEventSubject.unsubscribe(TAG)
        convertJob?.cancel()
        saveFileJob?.cancel()
        finishJob?.cancel()
    }

    /**
     * Init editor view mode and get document file uri
     */
    open fun init(intent: Intent, documentInfo: DocumentInfo? = null) {
        // On SDK 33 and later the typed overload is used; older versions need the deprecated
        // untyped call and a safe cast, which yields null for a wrong type.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("KEY_EDIT_TYPE", EditType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("KEY_EDIT_TYPE") as? EditType
        }
        // No edit type in the intent means edit mode; a missing access extra reads as 0 for
        // EditAccess.fromContract.
        editType = type ?: EditType.Edit()
        access = EditAccess.fromContract(intent.getIntExtra("KEY_EDIT_ACCESS", 0))
        // Only two actions are handled; any other action leaves the presenter waiting, with no
        // conversion started.
        when (intent.action) {
            "ACTION_CHART_DATA" -> {
                // Chart editing starts only when the extra is present; without it nothing is
                // opened.
                chartDataFromIntent = intent.getStringExtra("EXTRA_CHART_DATA")
                chartDataFromIntent?.let { openChartEdit() }
            }

            Intent.ACTION_VIEW -> {
                // The license is checked only on this path, so chart editing keeps the default
                // Valid status.
                licenseStatus = checkLicense(context)
                if (intent.data != null) {
                    // Converter events are collected before the conversion starts, so its results,
                    // errors and path events all reach checkConverterEvents.
                    convertJob = presenterScope.launch {
                        documentConverter.converterEvents.filterNotNull().collect(::checkConverterEvents)
                    }
                    documentConverter.convert(intent.data!!)
                    // open only shows the waiting dialog; the editor is ready later, when the core
                    // sends the ready event handled in checkEmptyEvent.
                    open()
                } else if (documentInfo != null) {
                    // With no file URI the document comes from DocumentInfo. The converter's
                    // dependencies are set up inside the coroutine, before collecting, so the Path
                    // event that sets isSetAssets can still arrive; setDocumentInfo waits on that
                    // flag.
                    convertJob = presenterScope.launch {
                        documentConverter.setDependencies()
                        documentConverter.converterEvents.filterNotNull().collect(::checkConverterEvents)
                    }
                    // Failures while starting setDocumentInfo are reported to the view as a failed
                    // opening instead of propagating.
                    try {
                        setDocumentInfo(documentInfo)
                    } catch (e: Exception) {
                        viewState.onOpeningFailed()
                    }
                }
            }
        }
    }

    /**
     * Prepares the converter for a chart and, in its callback, marks chart-edit mode and shows the
     * waiting dialog. isChartEdit is what later makes prepareToFinish return the chart data
     * instead of a file.
     */
    private fun openChartEdit() {
        convertJob = presenterScope.launch {
            documentConverter.converterEvents.filterNotNull().collect(::checkConverterEvents)
        }
        documentConverter.setChart {
            isChartEdit = true
            open()
        }
    }

    /**
     * Returns whether back was consumed. Before READY it is always consumed and the editor
     * finishes; once READY the answer comes from onBackPressedAction, which returns false while an
     * action is running.
     */
    open fun onBackPressed(): Boolean {
        var isIntercepted = true
        when (stateOpen) {
            StatesOpen.NONE,
            StatesOpen.PREPARE,
            StatesOpen.UNSUPPORTED,
            -> prepareToFinish()

            StatesOpen.READY -> isIntercepted = onBackPressedAction()
        }
        return isIntercepted
    }

    /**
     * Marks the converter's control as initialized and sends the screen density, density dpi and
     * x/y dpi to the core as four doubles under event 1010.
     */
    private fun setIsControlInit(value: Boolean) {
        documentConverter.isControlInit = value
        val metrics = context.resources.displayMetrics
        viewState.sendEvent(
            InternalEvent.ArgumentsEvent(
                1010,
                arrayOf(
                    metrics.density.toDouble(),
                    metrics.densityDpi.toDouble(),
                    metrics.xdpi.toDouble(),
                    metrics.ydpi.toDouble()
                )
            )
        )
    }

    /**
     * Routes fragment requests: the listed events only open their fragment, while chart-data,
     * search, replace, toolbar and keyboard events are handled here. Events in none of these
     * branches are ignored.
     */
    internal open fun onFragmentEvent(event: FragmentEvent) {
        when (event) {
            in listOf(
                FragmentEvent.HighlightColor,
                FragmentEvent.FontColor,
                FragmentEvent.ChartType,
                FragmentEvent.ChartStyle,
                FragmentEvent.ShapeStyle,
                FragmentEvent.ImageReplace,
                FragmentEvent.ShapeReplace,
                FragmentEvent.Font,
                FragmentEvent.FontSize,
                FragmentEvent.AdvancedFontSettings,
                FragmentEvent.Numbering,
                FragmentEvent.Alignment,
                FragmentEvent.LineSpacing,
                FragmentEvent.Paragraph,
                FragmentEvent.InsertHyperlink,
                FragmentEvent.PageNumbering,
                FragmentEvent.Footnotes,
                FragmentEvent.InsertChart,
                FragmentEvent.InsertImage,
                FragmentEvent.InsertShape,
                FragmentEvent.InsertTable,
                FragmentEvent.AddComment,
                FragmentEvent.Orientation,
                FragmentEvent.Format,
                FragmentEvent.Columns,
                FragmentEvent.ShapeAlign,
                FragmentEvent.TableFillColor,
                FragmentEvent.WrapStyle,
                FragmentEvent.Users,
                FragmentEvent.BrushSettings,
            ) -> viewState.showFragmentFromEvent(event)

            FragmentEvent.Comments ->
                viewState.showFragmentFromEvent(event)

            FragmentEvent.ChartEditData ->
                editChartData(false)

            is FragmentEvent.Search ->
                search(event.value, event.isNext, event.onCount)

            is FragmentEvent.Replace ->
                searchReplace(event.value, event.replaceValue, event.replaceAll)

            is FragmentEvent.Toolbar ->
                onToolbarEvent(event)

            is FragmentEvent.Keyboard ->
                if (event.show) viewState.onKeyboardShow()
                else viewState.onKeyboardHide()
        }
    }

    /**
     * Exit goes through the normal back handling, so it gets the same save prompt. Undo and redo
     * go straight to the core; other toolbar actions are left to the view.
     */
    private fun onToolbarEvent(event: FragmentEvent.Toolbar) {
        when (event.actionId) {
            is ToolbarAction.ActionId.Exit -> onBackPressed()
            is ToolbarAction.ActionId.Accept -> if (!UiUtils.isTablet(context)) {
                // On phones the stopDrawing result decides it: only when it returns false does the
                // editor switch to read-only and hide the keyboard. On tablets it switches at once
                // without touching the drawing.
                if (!drawSubject.stopDrawing()) {
                    viewModeSubject.setEditAccess(EditAccess.ReadOnly)
                    viewState.onKeyboardHide()
                }
            } else {
                viewModeSubject.setEditAccess(EditAccess.ReadOnly)
                viewState.onKeyboardHide()
            }

            is ToolbarAction.ActionId.Undo -> eventComponent.sendEvent(Events.KTEventTypeUndo.value)
            is ToolbarAction.ActionId.Redo -> eventComponent.sendEvent(Events.KTEventTypeRedo.value)
            else -> viewState.onToolbarEvent(event)
        }
    }

    /**
     * Hooks each editor supplies: loading encodings, applying or adding chart data, and telling
     * the core where assets and cache live.
     */
    protected abstract fun getEncodings()

    protected abstract fun setChartData(data: String)

    protected abstract fun addChartData(data: String)

    internal abstract fun setAssetsPath(path: String)

    internal abstract fun setCachePath(path: String)

    /**
     * Single entry point for converter events, called on the collector started in init,
     * openChartEdit or onActivityResult.
     */
    internal suspend fun checkConverterEvents(event: ConverterEvent) {
        when (event) {
            is ConverterEvent.ConvertResult -> checkConverterResult(event.result)
            is ConverterEvent.Error -> checkConverterError(event.error)
            is ConverterEvent.Path -> {
                // Paths are set on the main thread; the custom-fonts path goes to CoreExtBase.
                withContext(Dispatchers.Main) {
                    setAssetsPath(event.assetsPath)
                    setCachePath(event.cachePath)
                    setCustomFontsPath(event.userFonts)
                }
                // Polls every 10 ms until the core reports its assets loaded. Only then is
                // isSetAssets set, and setDocumentInfo's own wait loop depends on this flag.
                while (CoreExtBase.isAssetsEmpty()) delay(10)
                withContext(Dispatchers.Main) {
                    documentConverter.isSetAssets = true
                }
            }

            // The converter needs an encoding choice, so the waiting dialog is hidden and the
            // subclass loads encodings for the user.
            ConverterEvent.Encoding -> {
                viewState.onHideDialog()
                getEncodings()
            }

            // The converter lacks read/write permission; the request's answer comes back in
            // onRequestPermissionsResult with REQUEST_PERMISSION_OPEN.
            ConverterEvent.ReadWritePermission -> viewState.onPermissionReadWrite(
                REQUEST_PERMISSION_OPEN,
            )
        }
    }

    /**
     * On success the view opens the converted output path, or an empty string when the result has
     * none. On failure the branch depends on the result code; every branch but code 1 deletes the
     * result's root folder when one is set.
     */
    private fun checkConverterResult(result: X2t.ConvertResult) {
        if (result.isSuccess) {
            viewState.onConvertSuccess(result.to ?: "")
        } else {
            when (result.code) {
                // Code 88 hides the dialog and shows the extension-specific conversion message.
                88 -> {
                    viewState.onHideDialog()
                    viewState.onMessage(context.getString(R.string.converter_failed_ext))
                    result.root?.let { FileUtils.asyncDeletePath(it) }
                }

                // Code 90 asks for a password with no error text; accepting goes to
                // TAG_PASSWORD_DIALOG in onAcceptDialog.
                90 -> {
                    viewState.onShowPasswordDialog(null)
                    result.root?.let { FileUtils.asyncDeletePath(it) }
                }

                // Code 91 asks again for the password and shows the wrong-password text.
                91 -> {
                    viewState.onShowPasswordDialog(getString(R.string.dialog_edit_error_password))
                    result.root?.let { FileUtils.asyncDeletePath(it) }
                }

                // Code 1 keeps the output and asks whether to restore changes. Yes reopens
                // documentConverter.convertToResult as modified; no reconverts with overwrite set
                // (see onAcceptDialog and onCancelDialog).
                1 -> {
                    viewState.onShowQuestionDialog(
                        getString(R.string.dialog_restore_changes),
                        TAG_EXIST_DIALOG,
                        getString(R.string.common_yes),
                        getString(R.string.common_no),
                    )
                }

                else -> {
                    // Any other failure code gets the generic conversion-failed message.
                    viewState.onHideDialog()
                    viewState.onMessage(context.getString(R.string.converter_failed))
                    result.root?.let { FileUtils.asyncDeletePath(it) }
                }
            }
        }
    }

    /**
     * A thrown error ends in a generic failure message. An unsupported format is shown both as an
     * unsupported-format state and as an info dialog with a cancel button.
     */
    private fun checkConverterError(error: ConvertError) {
        when (error) {
            is ConvertError.ThrowableError -> {
                viewState.onHideDialog()
                viewState.onMessage(getString(R.string.converter_failed))
            }

            ConvertError.Unsupported -> {
                viewState.onUnsupportedFormat(getString(R.string.snackbar_unsupported_format))
                viewState.onShowInfo(
                    getString(R.string.snackbar_unsupported_format),
                    getString(lib.toolkit.base.R.string.common_cancel),
                )
            }
        }
    }

    open fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Result code 108 reopens a document from the returned URI. Result code 1001 carries
        // edited chart data.
        var handled = false
        when (requestCode) {
            108 -> {
                // Reopening restarts the converter-event collector and then the conversion, the
                // same order as in init.
                data?.data?.let {
                    convertJob = presenterScope.launch {
                        documentConverter.converterEvents.filterNotNull().collect(::checkConverterEvents)
                    }
                    documentConverter.convert(it)
                    open()
                }
            }

            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK but no chart data in the result the editor finishes without a
                    // dialog. Other result codes for 1001 are ignored.
                    data?.getStringExtra("EXTRA_CHART_DATA")?.let { chartData ->
                        if (isChartAdd) addChartData(chartData) else setChartData(chartData)
                        handled = true
                    }
                    if (!handled) {
                        prepareToFinish(isDialog = false)
                    }
                }
            }
        }
    }

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            REQUEST_PERMISSION_OPEN -> {
                // Both permissions must be granted: exactly two results, each PERMISSION_GRANTED.
                // For example, results [granted, denied] or an empty array end the editor through
                // prepareToFinish.
                if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    // Conversion is retried without an argument, so the converter uses its own
                    // state from before the permission request.
                    documentConverter.convert()
                } else {
                    prepareToFinish()
                }
            }
        }
    }

    open fun onAcceptDialog(
        value: String?,
        tag: String?,
    ) {
        when (tag) {
            // Stores the password and reconverts the same URI; conversion codes 90 and 91 lead
            // back here until it succeeds.
            TAG_PASSWORD_DIALOG -> {
                documentConverter.password = value
                documentConverter.convert(documentConverter.fileUri)
                viewState.onShowWaitingDialog(getString(R.string.dialog_prepare_to_open))
            }

            // Accepting the save prompt records isSave, which prepareToFinish later passes to
            // onFinishPrepared, then saves with no callback, so the editor closes after saving.
            TAG_SAVE_DIALOG -> {
                isSave = true
                saveFile()
            }

            // Co-authoring password: no reconversion, the password is sent to the core directly.
            TAG_COAUTH_PASSWORD_DIALOG -> {
                documentConverter.password = value
                viewState.onShowWaitingDialog(getString(R.string.dialog_prepare_to_open))
                viewState.sendEvent(
                    InternalEvent.ObjectEvent(
                        Events.KTEventTypeSetPassword.value,
                        value,
                    ),
                )
            }
            // Restore the kept output: the converter is marked modified so a later back prompts to
            // save, then the view opens the restored file. A missing result leaves things as they
            // are.
            TAG_EXIST_DIALOG -> {
                documentConverter.convertToResult?.to?.let {
                    documentConverter.isModified = true
                    viewState.onShowWaitingDialog(getString(R.string.dialog_restore_to_open))
                    viewState.onConvertSuccess(it)
                }
            }

        }
    }

    @CallSuper
    open fun onCancelDialog(tag: String?) {
        when (tag) {
            // Declining the restore sets overwrite and converts the original URI again.
            TAG_EXIST_DIALOG -> {
                documentConverter.overwrite = true
                documentConverter.convert(documentConverter.fileUri)
                viewState.onShowWaitingDialog(getString(R.string.dialog_prepare_to_open))
            }

            // Cancelling a save-copy dialog still saves; a cancelled save dialog closes without
            // saving and without a waiting dialog.
            TAG_SAVE_COPY_DIALOG -> saveFile()
            TAG_IMPORT_ERROR -> prepareToFinish()
            // Not-found and cancel dialogs close with no further action. Any other or null tag is
            // treated as a back press.
            TAG_NOT_FOUND_DIALOG -> return
            TAG_CANCEL_DIALOG -> return
            TAG_SAVE_DIALOG -> prepareToFinish(isDialog = false)
            else -> onBackPressed()
        }
    }

    /**
     * Formats a string resource with the application context passed to the constructor.
     */
    fun getString(
        @StringRes stringRes: Int,
        vararg formatArgs: Any?,
    ): String = context.getString(stringRes, *formatArgs)

    /**
     * Shows a message with an action button whose click opens the given folder URI through
     * MessageActionOpenPath.
     */
    protected fun onMessageActionOpen(path: Uri, message: Int = R.string.snackbar_open_file) {
        viewState.onMessage(
            getString(message),
            getString(R.string.snackbar_action_button),
            MessageActionOpenPath(path),
        )
    }

    /**
     * Message preparation for converting. Waiting for the end of conversion
     */
    protected open fun open() {
        // Clears stored DocumentInfo so later checks treat this as a file-based document: back may
        // prompt to save and permissions come from the intent.
        editorsPreferenceTool.documentInfo = null
        viewState.onShowWaitingDialog(getString(R.string.dialog_prepare_to_open))
    }

    /**
     * Method storage in memory
     */
    open fun saveFile(onSave: ((Uri) -> Unit)? = null) {
        // Marks saving first, so back and showSaveDialog stay inactive until the save finishes or
        // fails.
        stateAction = StatesAction.SAVING
        viewState.onShowWaitingDialog(getString(R.string.dialog_saving_file), false)

        // Stops the debounced modified-flag write for good: pending callbacks are removed and the
        // handler dropped, so later edits no longer schedule writes.
        fileSaveHandler?.let {
            fileSaveHandler = null
            it.removeCallbacksAndMessages(null)
        }

        // Asks the core, through event 1006, whether the document can be saved; the Boolean reply
        // decides between saving and the failure message.
        viewState.sendEvent(
            InternalEvent.Event(1006) { isSave ->
                if (isSave as Boolean) {
                    // An empty convertType shows a notice about the unsupported format; the save
                    // call below runs in either case.
                    if (documentConverter.convertType.isEmpty()) {
                        viewState.onShowInfo(
                            getString(R.string.dialog_save_format_unsupported),
                            getString(lib.toolkit.base.R.string.common_ok),
                            TAG_SAVE_UNSUPPORTED_DIALOG
                        )
                    }
                    // The success callback writes the result back to the file's location; the
                    // failure callback resets the action state and reports the failure.
                    documentConverter.save(
                        { result1 ->
                            checkSaveResult(result1, onSave)
                        },
                        {
                            stateAction = StatesAction.NONE
                            viewState.onHideDialog()
                            viewState.onMessage(getString(R.string.converter_failed))
                        },
                    )
                } else {
                    stateAction = StatesAction.NONE
                    viewState.onHideDialog()
                    viewState.onMessage(getString(R.string.converter_failed))
                }
            },
        )
    }

    /**
     * Copies the converted output back to the document's URI, then either closes the editor (no
     * onSave) or hands the URI to onSave. A failed conversion, a failed file replace or a failed
     * rename throws IllegalStateException to the caller.
     */
    internal fun checkSaveResult(
        result1: X2t.ConvertResult,
        onSave: ((Uri) -> Unit)? = null,
    ) {
        if (!result1.isSuccess) {
            throw IllegalStateException("Failed to convert file")
        }

        // file: URIs are replaced in place and then renamed to the converter's save name; other
        // schemes are written through the content resolver.
        when (documentConverter.fileUri.scheme) {
            ContentResolver.SCHEME_FILE -> {
                val toUri = ContentResolverUtils.getFileUri(
                    context,
                    File(getFilePath())
                )
                if (!FileUtils.replaceFile(context, toUri, result1.to ?: "")) {
                    throw IllegalStateException("Failed to update file")
                }
                val fileSaveName = documentConverter.getFileSaveName()
                if (!ContentResolverUtils.rename(context, documentConverter.fileUri, fileSaveName)) {
                    throw IllegalStateException("Failed to rename file")
                }
            }

            else -> {
                // isWritten is cleared by the error callback only for FileNotFoundException, which
                // shows its own message. Any other throwable is rethrown and lands in the catch
                // below, which offers export instead.
                try {
                    var isWritten = true
                    FileUtils.writeToUri(
                        context,
                        documentConverter.fileUri,
                        result1.to ?: "",
                        { throwable ->
                            if (throwable !is FileNotFoundException) {
                                throw throwable
                            } else {
                                isWritten = false
                                viewState.onMessage(context.getString(R.string.error_write_export))
                            }
                        }
                    )
                    // A missing target ends the save here: the state is reset, the dialog hidden,
                    // and the editor stays open.
                    if (!isWritten) {
                        stateAction = StatesAction.NONE
                        viewState.onHideDialog()
                        return
                    }
                } catch (e: Exception) {
                    stateAction = StatesAction.NONE
                    viewState.onHideDialog()
                    viewState.onMessage(
                        context.getString(R.string.snackbar_error_write_permission),
                        context.getString(R.string.context_settings_main_export),
                        {
                            // The message's action exports the document in its current extension's
                            // format.
                            export(FileExtensions.fromExtension(documentConverter.fileExt))
                        }
                    )
                    return
                }
            }
        }

        // Without onSave the editor closes. With onSave it stays open, the callback gets the file
        // URI, and saving ends by resetting stateAction.
        when (onSave) {
            null -> {
                prepareToFinish()
            }

            else -> {
                viewState.onHideDialog()
                onSave.invoke(documentConverter.fileUri)
                stateAction = StatesAction.NONE
            }
        }
    }

    /**
     * Complete the editor after completion of preparation
     */
    @CallSuper
    protected open fun prepareToFinish(
        isDialog: Boolean = true,
        uri: Uri? = null,
        isSendForm: Boolean = false,
    ) {
        // A finish already running makes repeat calls no-ops, for example a second back press
        // during the close.
        if (finishJob?.isActive == true) return

        // For DocumentInfo-based documents the core is told to close (event 1001) and the view
        // finishes at once, with no temp cleanup and with saved reported as false.
        if (editorsPreferenceTool.documentInfo != null) {
            viewState.sendEvent(InternalEvent.Event(1001))
            viewState.onFinishPrepared(uri ?: documentConverter.fileUri, false, isSendForm)
            return
        }

        // Temp deletion and the core close event run in parallel on IO; both must finish before
        // the success block runs.
        finishJob = ioRoutines.run(
            { routines ->
                stateAction = StatesAction.FINISHING
                // isDialog only controls the closing wait dialog; back from onBackPressedAction
                // passes false to skip it.
                if (isDialog) {
                    launch {
                        viewState.onShowWaitingDialog(getString(R.string.dialog_prepare_to_close))
                    }
                }
                val delete = routines.async {
                    documentConverter.deleteTemp()
                }
                val destroy = routines.async {
                    viewState.sendEvent(InternalEvent.Event(1001))
                }
                delete.await()
                destroy.await()
            },
            {
                // Success resets the state and cancels the remaining IO routines. A chart edit
                // returns the original intent chart data instead of a file URI and leaves
                // chart-edit mode.
                stateAction = StatesAction.NONE
                ioRoutines.cancel()
                viewState.onHideDialog()
                if (isChartEdit) {
                    viewState.onChartEditFinish(checkNotNull(chartDataFromIntent))
                    isChartEdit = false
                } else {
                    viewState.onFinishPrepared(uri ?: documentConverter.fileUri, isSave)
                }
            },
            {
                // On failure the view still finishes, with saved reported as false, so a close
                // error never leaves the user stuck in the editor.
                stateAction = StatesAction.NONE
                ioRoutines.cancel()
                viewState.onHideDialog()
                viewState.onFinishPrepared(uri ?: documentConverter.fileUri, false)
                isChartEdit = false
            },
        )
    }

    /**
     * Alert dialog window check
     */
    protected fun showSaveDialog() {
        // Closes without a prompt when the mode cannot save, or when the document was neither
        // restored nor modified.
        if (!viewMode.canSaveDocument) {
            prepareToFinish()
            return
        }

        if (!documentConverter.isRestored && !isModifiedState) {
            prepareToFinish()
            return
        }

        // Does nothing while another action runs, so repeated back presses cannot stack prompts or
        // saves.
        if (stateAction != StatesAction.NONE) return

        // The prompt names the file that will be written. For the listed formats the name comes
        // from the temp export path built for the extension FileExtensions.toOOXML gives; html and
        // epub use a docx temp path; other formats keep the document's own name.
        val fileName = when (documentConverter.fileExt) {
            "numbers",
            "md",
            "key",
            "odg",
            "odp",
            "ods",
            "odt",
            "otp",
            "ots",
            "ott",
            "pages",
            -> {
                val tempExt = FileExtensions.toOOXML(documentConverter.fileExt)
                val tempPath = documentConverter.getTempPathToExport(tempExt)
                FileUtils.getFileName(tempPath, true)
            }

            "html",
            "epub",
            -> FileUtils.getFileName(documentConverter.getTempPathToExport("docx"), true)

            else -> documentConverter.fileName
        }
        viewState.onShowQuestionDialog(
            getString(lib.toolkit.base.R.string.app_title),
            TAG_SAVE_DIALOG,
            getString(R.string.common_yes),
            getString(R.string.common_no),
            getString(R.string.editors_dialog_save, fileName),
        )
    }

    /**
     * Track a back button click
     */
    protected fun onBackPressedAction(): Boolean {
        // Only an idle presenter handles back: it returns true and either prompts or closes.
        // During saving or finishing it returns false, so back is not consumed.
        return when (stateAction) {
            StatesAction.NONE -> {
                // The save prompt needs a modified document, no chart edit and no DocumentInfo;
                // otherwise the editor closes with no waiting dialog.
                if (isModifiedState && !isChartEdit && editorsPreferenceTool.documentInfo == null) {
                    showSaveDialog()
                } else {
                    prepareToFinish(isDialog = false)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Editing state check
     */
    private fun setModifiedState(isModified: Boolean) {
        // Debounce: each call removes the pending callback, so only the last report within
        // DELAY_FILE_SAVE reaches the converter. For example, reports of true at 0 ms and false at
        // 1000 ms write only false, at 4000 ms.
        fileSaveHandler?.let { handler ->
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                saveFileJob?.cancel()
                // The flag is written on IO, and a still-running earlier write is cancelled first.
                saveFileJob = ioRoutines.run(
                    {
                        documentConverter.isModified = isModified
                    },
                )
            }, DELAY_FILE_SAVE)
        }
    }

    /**
     * The local flag changes at once so isModifiedState is current, while the converter's flag
     * follows after the debounce.
     */
    private fun onDocumentModify(isModified: Boolean) {
        this.isModified = isModified
        setModifiedState(isModified)
    }

    /**
     * Runs when the core reports the document loaded. The converter collector stops, then the view
     * mode is set up. checkLicense comes after initViewMode so an invalid license can override the
     * mode with read-only.
     */
    protected open fun setFileReady() {
        stateOpen = StatesOpen.READY
        convertJob?.cancel()
        viewState.onHideDialog()
        initViewMode()
        checkLicense()
    }

    /**
     * Sets the dialog text: send shows the saving text, otherwise the text depends on isPdfa.
     */
    fun saveToPdf(send: Boolean = false, isPdfa: Boolean = false) {
        viewState.onShowWaitingDialog(
            when {
                send -> getString(R.string.dialog_saving_file)
                !isPdfa -> getString(R.string.dialog_export_to_pdf)
                else -> getString(R.string.dialog_export_to_pdfa)
            },
        )
        // On IO, creates the temp PDF path's folder and sends event 1007 with the path, the PDF/A
        // flag and false. The returned path then goes to the send screen or, by file name, to the
        // export screen.
        ioRoutines.run(
            {
                val tempPathToExport = documentConverter.getTempPathToExport("pdf")
                FileUtils.createPath(File(tempPathToExport).parent ?: "")
                viewState.sendEvent(
                    InternalEvent.ArgumentsEvent(1007, arrayOf<Any>(tempPathToExport, isPdfa, false))
                )
                tempPathToExport
            },
            { path ->
                viewState.onHideDialog()
                if (send) {
                    viewState.onShowSendActivity(R.string.context_settings_main_export, path)
                } else {
                    viewState.onShowExportActivity(FileUtils.getFileName(path, true))
                }
            },
        )
    }

    /**
     * Resolves the document URI to a filesystem path. A URI PathUtils rejects with
     * IllegalArgumentException falls back to the converter's file copy path, and a null result
     * becomes an empty string.
     */
    private fun getFilePath() =
        documentConverter.fileUri
            .let {
                try {
                    PathUtils.getPath(context, it)
                } catch (exception: IllegalArgumentException) {
                    documentConverter.fileCopy.to
                }
            } ?: ""

    /**
     * Wraps the document URI as a single DocumentFile; what it returns for the URI is up to
     * DocumentFile.fromSingleUri.
     */
    fun getFile(): DocumentFile? {
        return DocumentFile.fromSingleUri(context, documentConverter.fileUri)
    }

    /**
     * ContextMenu functionality
     */
    open fun getContextMenuCutCopy(isCut: Boolean) {
        // Cancels any clipboard job still running, so only the latest cut or copy reports back.
        clipboardJob?.cancel()
        clipboardJob = ioRoutines.execute(
            {
                // The core answers the cut or copy event with its clipboard formats; a reply that
                // is not ClipboardFormats reaches setClipboardData as null and is ignored.
                viewState.sendEvent(
                    InternalEvent.Event(
                        if (isCut) Events.KTEventTypeContextMenuCut.value else Events.KTEventTypeContextMenuCopy.value
                    ) { data ->
                        setClipboardData(data as? ClipboardFormats, isCut)
                    }
                )
            },
            onError = {
                viewState.onPopupHide()
                viewState.onMessage(getString(R.string.popup_copied_fail))
            },
        )
    }

    internal fun setClipboardData(data: ClipboardFormats?, isCut: Boolean) {
        if (data == null) return
        if (data.isEmpty()) {
            viewState.onPopupHide()
            viewState.onMessage(getString(R.string.popup_copied_empty))
        } else {
            clipboardFormats = data
            presenterScope.launch(Dispatchers.IO) {
                ClipboardPreferences.setClipboard(
                    context,
                    GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(data)
                )
                withContext(Dispatchers.Main) {
                    viewState.onPopupHide()
                }
            }
        }
    }

    /**
     * Reads the saved clipboard JSON and sends it to the core as a paste event; an error is logged
     * and reported as a failed paste.
     */
    open fun getContextMenuPaste() {
        clipboardJob?.cancel()
        clipboardJob = ioRoutines.execute(
            {
                // A missing clipboard becomes an empty string; Gson parses an empty string to
                // null, which ends in the popup being hidden with no paste.
                val json = ClipboardPreferences.getClipboard(context) ?: ""
                val formats = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    .fromJson(json, ClipboardFormats::class.java)
                // The insertImage of the last copy made in this session replaces the parsed one
                // when both exist.
                clipboardFormats?.insertImage?.let { insertImage ->
                    if (formats != null) {
                        formats.insertImage = insertImage
                    }
                }
                if (formats != null) {
                    if (!formats.isEmpty()) {
                        viewState.sendEvent(
                            InternalEvent.ObjectEvent(Events.KTEventTypeContextMenuPaste.value, formats)
                        )
                    } else {
                        // Empty or unparsed formats only hide the popup, launched from the IO
                        // routine.
                        launch { viewState.onPopupHide() }
                    }
                } else {
                    launch { viewState.onPopupHide() }
                }
            },
            onError = {
                Log.e(TAG, "getContextMenuPaste()", it)
                viewState.onPopupHide()
                viewState.onMessage(getString(R.string.popup_paste_fail))
            },
        )
    }

    /**
     * Sends event 1011 with the fixed arguments 8, false, false, false.
     */
    open fun deleteKey() {
        viewState.sendEvent(
            InternalEvent.ArgumentsEvent(
                1011,
                arrayOf<Any>(8, false, false, false),
            ),
        )
    }

    /**
     * The hyperlink is both emitted to observers and kept locally for clickHyperlink.
     */
    private fun setContextHyperlink(hyperlink: Hyperlink) {
        hyperlinkSubject.emit(hyperlink)
        this.hyperlink = hyperlink
    }

    private fun setStatisticInfo(item: StatisticInfo) {
        statisticInfoSubject.emit(item)
    }

    private fun setAvailableFonts(fonts: Array<String>) {
        systemFontsSubject.emit(fonts)
    }

    open fun clickHyperlink() {
        // Only links that StringUtils.isValidUrl accepts open in the browser; other values are
        // ignored.
        hyperlink?.value?.let { url ->
            if (StringUtils.isValidUrl(url)) {
                viewState.onBrowserActivity(url)
            }
        }
    }

    /**
     * Builds a PDF path in the cache folder from the document name without its extension, creates
     * the folder, and asks the core to write it through event 1007 with true as the third
     * argument. The path then goes to the view's print flow with the original file name.
     */
    fun printDocument() {
        ioRoutines.run(
            {
                launch {
                    viewState.onShowWaitingDialog(getString(R.string.dialog_saving_file))
                }
                val path = FileUtils.getCachePath(context) + "/" +
                    StringUtils.removeExtension(documentConverter.fileName) + ".pdf"
                FileUtils.createPath(File(path).parent!!)
                viewState.sendEvent(
                    InternalEvent.ArgumentsEvent(1007, arrayOf<Any>(path, false, true))
                )
                path
            },
            { path ->
                viewState.onHideDialog()
                viewState.onPrintDocument(documentConverter.fileName, path)
            },
        )
    }

    private fun setColorPalette(colors: Array<Color>) {
        colorPaletteSubject.emit(colors)
    }

    /**
     * Turns the core's int stack into objects through StackSubject.getObjects and emits them.
     * setContextMenu and other checks read the stack back through stackSubject.
     */
    open fun setStack(stack: IntArray) {
        stackSubject.emit(StackSubject.getObjects(stack))
    }

    private fun setColorSchemes(colorSchemes: Array<SColorScheme>) {
        stylePreferences.setColorSchemes(colorSchemes)
    }

    private fun setThemeColors(themeColors: String) {
        stylePreferences.setThemeColors(themeColors)
    }

    /**
     * Raises the menu anchor above the selection: by 100 for a shape or chart and by 15 otherwise.
     * For example, a rect top of 500 becomes 400 for a chart and 485 for text. A null rect becomes
     * all zeros.
     */
    private fun setContextMenu(contextMenuInfo: ContextMenuInfo) {
        if (stackSubject.isShape() || stackSubject.isChart()) {
            contextMenuInfo.rect =
                Rect(
                    contextMenuInfo.rect?.left ?: 0,
                    contextMenuInfo.rect?.top?.minus(100) ?: 0,
                    contextMenuInfo.rect?.right ?: 0,
                    contextMenuInfo.rect?.bottom ?: 0,
                )
        } else {
            contextMenuInfo.rect =
                Rect(
                    contextMenuInfo.rect?.left ?: 0,
                    contextMenuInfo.rect?.top?.minus(15) ?: 0,
                    contextMenuInfo.rect?.right ?: 0,
                    contextMenuInfo.rect?.bottom ?: 0,
                )
        }
        // Comments are offered in the menu only when the stack holds a paragraph.
        contextMenuInfo.comment = stackSubject.isParagraph()
        viewState.onContextMenu(
            contextMenuInfo,
            stackSubject.isHyperlink(),
            stackSubject.isTable(),
            stackSubject.isChart()
        )
    }

    /**
     * Native Events
     */
    fun subscribeNativeEvent(flow: SharedFlow<NativeEvent>) {
        // Comments are cleared before collecting, so comments from an earlier subscription do not
        // mix with the new stream. Each event is routed by its kind to one of three handlers.
        commentController.clear()
        presenterScope.launch {
            flow.collect {
                when (it) {
                    is NativeEvent.EmptyEvent -> checkEmptyEvent(it)
                    is NativeEvent.CommentEvent -> checkCommentEvent(it)
                    is NativeEvent.ObjectEvent -> checkObjectEvent(it)
                }
            }
        }
    }

    /**
     * Comment events are passed whole to the CommentsController.
     */
    protected open fun checkCommentEvent(event: NativeEvent.CommentEvent) {
        commentController.onEvent(event)
    }

    /**
     * Dispatches object events by type, casting each payload to the type expected for it; a
     * payload of another type throws ClassCastException. Types not listed are ignored.
     */
    protected open fun checkObjectEvent(event: NativeEvent.ObjectEvent) {
        when (event.type) {
            Events.KTEventTypeAdvancedOptions.value -> checkAdvanceOptions(event.obj as Int)
            Events.KTEventTypeDocumentModifity.value -> onDocumentModify(event.obj as Boolean)
            Events.KTEventTypeStatisticInfo.value -> setStatisticInfo(event.obj as StatisticInfo)
            // Undo and redo availability is applied inside presenterScope coroutines.
            Events.KTEventTypeCanUndo.value -> presenterScope.launch { eventComponent.setUndoEnabled(event.obj as Boolean) }
            Events.KTEventTypeCanRedo.value -> presenterScope.launch { eventComponent.setRedoEnabled(event.obj as Boolean) }
            Events.KTEventTypeHyperlink.value -> setContextHyperlink(event.obj as Hyperlink)
            // Array payloads are filtered by element type, so stray elements are dropped rather
            // than failing the cast.
            Events.KTEventTypeColorSchemes.value -> setColorSchemes(
                (event.obj as Array<*>).filterIsInstance<SColorScheme>().toTypedArray(),
            )

            Events.KTEventTypeThemeColors.value -> setThemeColors(event.obj as String)
            60009 -> setAvailableFonts(
                (event.obj as Array<*>).filterIsInstance<String>().toTypedArray(),
            )

            Events.KTEventTypeStackObjects.value -> setStack(event.obj as IntArray)
            60010 -> setColorPalette(
                (event.obj as Array<*>).filterIsInstance<Color>().toTypedArray(),
            )

            Events.KTEventTypeContextMenuShow.value -> setContextMenu(event.obj as ContextMenuInfo)
            // An image event also carries optional shape and chart properties, each emitted to its
            // own subject when present.
            Events.KTEventTypeImage.value -> {
                val imageProperty = event.obj as ImageProperty
                imagePropertySubject.emit(imageProperty)
                imageProperty.shapeProperty?.let(shapeSubject::emit)
                imageProperty.chartProperty?.let(chartSubject::emit)
            }

            Events.KTEventTypeTable.value -> setTable(event.obj as TablePr)
            // Chart style images are added to the style-images subject under key 3.
            Events.KTEventTypeDocumentChartstyles.value -> styleImagesSubject.add(
                3,
                (event.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray()
            )

            // Participant lists come as a JSON string and are parsed into OnlineUser objects.
            Events.KTCoauthEventTypeParticipantsChanged.value -> usersSubject.emit(
                Gson().fromJson(
                    event.obj as String,
                    Array<OnlineUser>::class.java
                )
            )

            // Long-action begin, end and API-error payloads are JSON strings parsed into
            // ActionData and passed to actionHandler with the event type as the message type.
            Events.KTEventLongActionEnd.value,
            Events.KTEventLongActionBegin.value,
            Events.KTEventApiError.value,
            -> {
                actionHandler.obtainMessage(
                    event.type,
                    Gson().fromJson(event.obj as String, ActionData::class.java)
                )
            }

            60005 -> viewState.onScroll(event.obj as Scroll)
            // Event 60006 is matched explicitly and ignored.
            60006 -> {}
            // Text from event 60022 goes to the spell checker, which answers the core through the
            // callback set up with it.
            60022 -> spellChecker.check(event.obj as String)
        }
    }

    /**
     * Option 2 asks for the co-authoring password unless the converter already has one set; other
     * options are ignored. The answer goes through TAG_COAUTH_PASSWORD_DIALOG.
     */
    protected open fun checkAdvanceOptions(option: Int) {
        when (option) {
            2 -> {
                when {
                    documentConverter.isSetPassword -> {}

                    else -> {
                        presenterScope.launch(Dispatchers.Main) {
                            viewState.onShowPasswordDialog(
                                null,
                                TAG_COAUTH_PASSWORD_DIALOG
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches events that have no payload; types not listed are ignored.
     */
    protected open fun checkEmptyEvent(event: NativeEvent.EmptyEvent) {
        when (event.type) {
            // Event 60003 sends the display metrics to the core first and only then tells the view
            // the editor is initialized.
            60003 -> {
                setIsControlInit(true)
                viewState.onInit()
            }

            // Event 60000 marks the file ready; event 60001 shows the keyboard only in an editable
            // mode.
            60000 -> setFileReady()
            60001 -> if (viewMode.isEditable()) viewState.onKeyboardShow()
            60002 -> viewState.onKeyboardHide()
            Events.KTEventTypeContextMenuUnShow.value -> viewState.onPopupHide()
            // After losing the co-authoring connection the core is switched to view mode and the
            // user is told of the connection error.
            Events.KTCoauthEventTypeLostConnection.value -> {
                FunctionObject.call("asc_setViewMode", true)
                viewState.onHideDialog()
                viewState.onMessage(context.getString(R.string.error_connection))
            }
        }
    }

    /**
     * Table
     */
    fun addColumn() {
        // The four table methods differ only in their last two arguments: true inserts and false
        // deletes, while 1 is used for columns and 2 for rows.
        viewState.sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeTableInsertDeleteRowColumn.value,
                TableInsertDeleteRowColumn(false, true, 1)
            )
        )
    }

    fun addRow() {
        viewState.sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeTableInsertDeleteRowColumn.value,
                TableInsertDeleteRowColumn(false, true, 2)
            )
        )
    }

    fun deleteColumn() {
        viewState.sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeTableInsertDeleteRowColumn.value,
                TableInsertDeleteRowColumn(false, false, 1)
            )
        )
    }

    fun deleteRow() {
        viewState.sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeTableInsertDeleteRowColumn.value,
                TableInsertDeleteRowColumn(false, false, 2)
            )
        )
    }

    /**
     * Chart
     */
    fun setChart(chart: Chart) {
        chartSubject.emit(chart)
    }

    private fun setTable(tablePr: TablePr) {
        tableSubject.emit(tablePr)
    }

    /**
     * Asks the core for chart data: the item index when adding, -1 when editing. The reply records
     * isAdd for onActivityResult and opens the chart-data screen with the returned string.
     */
    fun editChartData(isAdd: Boolean, item: Int = 0) {
        viewState.sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeGetChartData.value,
                if (isAdd) item else -1,
                {
                    isChartAdd = isAdd
                    viewState.onShowCharDataActivity(it as String)
                },
            )
        )
    }

    /**
     * Convert
     */
    fun export(
        format: FileExtensions = FileExtensions.fromExtension(documentConverter.fileExt),
        rootFolder: Boolean = false,
        send: Boolean = false,
    ) {
        // Exports through the core: a cache file named after the document is created, then event
        // 1006 with its path asks whether export can go on.
        viewState.onShowWaitingDialog(getString(R.string.dialog_saving_file), false)

        val path = FileUtils.createCacheFile(context, documentConverter.fileName, false)

        viewState.sendEvent(
            InternalEvent.ObjectEvent(
                1006,
                path?.absolutePath ?: "",
                { isSave ->
                    if (isSave as Boolean) {
                        // On a true reply the converter exports in the given format; its callback
                        // opens the send screen or the export screen, both for tempExportPath.
                        documentConverter.export(
                            format,
                            path?.absolutePath,
                            {
                                viewState.onHideDialog()
                                if (send) {
                                    viewState.onShowSendActivity(
                                        R.string.context_settings_main_export,
                                        documentConverter.tempExportPath
                                    )
                                } else {
                                    viewState.onShowExportActivity(
                                        FileUtils.getFileName(documentConverter.tempExportPath, true)
                                    )
                                }
                            },
                        )
                    } else {
                        // A false reply hides the dialog and reports an export error.
                        viewState.onHideDialog()
                        viewState.onMessage(context.getString(R.string.error_export))
                    }
                },
            ),
        )
    }

    /**
     * Copies the last export at tempExportPath to the chosen URI. FileNotFoundException shows a
     * message; other errors are rethrown from the callback.
     */
    fun export(
        uri: Uri,
        send: Boolean = false,
    ) {
        FileUtils.writeToUri(
            context,
            uri,
            documentConverter.tempExportPath,
            { throwable ->
                if (throwable !is FileNotFoundException) {
                    throw throwable
                } else {
                    viewState.onMessage(context.getString(R.string.error_write_export))
                }
            }
        ) {
            // After the copy, HTML-group, Markdown and open-format documents refresh the view;
            // without send the editor then finishes, reporting the target URI.
            val extension = FileExtensions.fromExtension(documentConverter.fileExt)
            if (extension.group == FileGroup.HTML ||
                extension == FileExtensions.MD ||
                FileExtensions.isOpenFormat(extension.extension)
            ) {
                viewState.setRefresh(true)
                if (!send) {
                    prepareToFinish(true, uri)
                } else {
                    viewState.onShowSendActivity(
                        R.string.context_settings_main_export,
                        documentConverter.tempExportPath
                    )
                }
            }
        }
        // The temp files are deleted right after the writeToUri call returns.
        documentConverter.deleteTemp()
    }

    /**
     * Draw Fragment
     */
    fun stopDrawing() = if (UiUtils.isTablet(context)) false else drawSubject.stopDrawing()

    /**
     * Search string
     */
    @CallSuper
    open fun searchReplace(
        searchText: String,
        replaceText: String,
        replaceAll: Boolean,
    ) {
        // Sends the search and replace texts and the replace-all flag, with false as the last
        // argument.
        eventComponent.sendObjectEvent(
            Events.KTEventTypeSearchReplaceText.value,
            SearchReplaceText(searchText, replaceText, replaceAll, false),
        )
    }

    @CallSuper
    open fun search(
        text: String,
        isNext: Boolean,
        onResult: (sentResult: Int?) -> Unit,
    ) {
        // An empty query sends nothing and reports null at once. Otherwise the core's reply is
        // passed to onResult as an Int, or null.
        if (text.isNotEmpty()) {
            eventComponent.sendEvent(
                InternalEvent.ObjectEvent(
                    Events.KTEventTypeSearchFindText.value,
                    SearchFindText(text, isNext, false)
                ) { onResult(it as Int?) },
            )
        } else {
            onResult(null)
        }
    }

    internal fun setCustomFontsPath(userFonts: String?) {
        CoreExtBase.setCustomFonts(userFonts)
    }

    /**
     * Opens a document from DocumentInfo: the info is stored, which switches back and finish
     * handling to their DocumentInfo branches, and handed to the converter.
     */
    fun setDocumentInfo(info: DocumentInfo) {
        viewState.onShowWaitingDialog(getString(R.string.dialog_prepare_to_open))

        presenterScope.launch {
            editorsPreferenceTool.documentInfo = info
            documentConverter.setDocumentInfo(info)

            // Waits in 10 ms steps until the converter Path event has loaded the core assets and
            // set isSetAssets.
            while (!documentConverter.isSetAssets) {
                delay(10)
            }

            // Missing fields are passed as empty strings. Permissions are serialized with a
            // nullable TypeToken, and the last argument is true only when the editor mode is
            // exactly "view".
            when (CoreExtBase.setDocumentInfo(
                true,
                info.url ?: "",
                info.document?.key ?: "",
                info.document?.url ?: "",
                info.editorConfig?.user?.id ?: "",
                info.editorConfig?.user?.name ?: "",
                info.editorConfig?.user?.name?.replaceAfter("", "") ?: "",
                info.editorConfig?.user?.name?.replaceBefore("", "") ?: "",
                info.token ?: "",
                Gson().toJson(
                    info.document?.permissions,
                    object : TypeToken<Permissions?>() {}.type,
                ),
                info.editorConfig?.mode == "view",
            )) {
                // On success the view opens the cache path; a false return hides the dialog and
                // reports an unknown internal error.
                true -> viewState.onConvertSuccess(FileUtils.getCachePath(context, false))
                false -> {
                    viewState.onHideDialog()
                    viewState.onMessage(context.getString(R.string.error_internal_unknown))
                }
            }
        }
    }

    /**
     * Begin shows a waiting dialog with the action's message, end hides the dialog with the given
     * id, and an error hides it and shows the error message.
     */
    private fun checkActionEvent(event: ActionEvent) {
        when (event) {
            is ActionEvent.Begin -> viewState.onShowWaitingDialog(context.getString(event.message), false)
            is ActionEvent.End -> viewState.onHideDialog(event.id)
            is ActionEvent.Error -> {
                viewState.onHideDialog()
                viewState.onMessage(context.getString(event.message))
            }
        }
    }

    @CallSuper
    open fun initViewMode(editorType: EditorType? = null): ViewMode {
        // Starts forwarding view-mode changes to the view. viewState is read once before
        // collecting, and null modes are skipped.
        presenterScope.launch {
            val view = viewState
            viewModeSubject.subject
                .filterNotNull()
                .collect { view.onViewModeChange(it) }
        }

        // Permissions from DocumentInfo take priority over the intent's access; without
        // DocumentInfo the intent's access is used. The returned mode is viewModeSubject.init's
        // result.
        val access = checkPermissions() ?: access
        return viewModeSubject.init(editType, access, editorType)
    }

    /**
     * Maps stored document permissions to an access level, or null when there is no DocumentInfo,
     * document or permissions.
     */
    private fun checkPermissions(): EditAccess? =
        editorsPreferenceTool.documentInfo
            ?.document
            ?.permissions
            ?.let { EditAccess.fromPermissions(it) }

    /**
     * Any status other than Valid is reported to the view and the mode is forced to read-only
     * view; Valid changes nothing.
     */
    protected fun checkLicense() {
        when (licenseStatus != LicenseStatus.Valid) {
            true -> {
                viewState.onLicenseStatus(licenseStatus)
                viewModeSubject.init(EditType.View(), EditAccess.ReadOnly)
            }

            false -> {}
        }
    }

    /**
     * Click listener that opens the saved folder: it sends ACTION_VIEW with the directory MIME
     * type and read and write URI grants through a chooser titled with the converted-file string.
     */
    protected class MessageActionOpenPath(private val path: Uri) : View.OnClickListener {

        override fun onClick(v: View) {
            val context = v.context
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(path, "vnd.android.document/directory")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, v.context.getString(R.string.chooser_converted)))
        }
    }
}
