/*
 * Each editor subclass supplies the views, dialogs and hooks declared abstract here, and this base
 * class wires them together. The view model's events arrive as BaseEditorEvent and are dispatched
 * in handleEvent to one handler method each. Those handlers show snackbars, dialogs through
 * DialogPresenter, fragments through the router and coordinator, or launch other activities.
 * Results come back through launchers registered at construction and through the presenter's
 * accept and cancel callbacks, which pass the dialog tag to the view model. A global layout
 * listener, added in onContentChanged, recomputes States on every layout pass and adjusts the
 * native view's paddings.
 */
package lib.editors.gbase.ui.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.print.PrintManager
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.files.DocumentFormat
import app.files.UiEvent
import app.util.ClipboardImeUtils
import app.util.DeviceUtils
import lib.toolkit.base.managers.utils.EditType
import com.google.android.material.snackbar.Snackbar
import commondialog.CommonDialogFragment.DialogButton
import commondialog.CommonDialogFragment.DialogListener
import dialogs.DialogPresenter
import dialogtypes.DialogType
import androidx.documentfile.provider.DocumentFile
import java.io.File
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.NativeEvents
import lib.editors.base.data.Scroll
import lib.editors.base.events.BaseEventsController
import lib.editors.base.events.InternalEvent
import lib.editors.base.view.BaseNativeView
import lib.editors.gbase.R
import lib.editors.gbase.ai.ui.AiProviderSelectionFragment
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.models.types.asc_CSelectedObject
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.AiSubject
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gbase.ui.fragments.base.BaseEditorsBottomDialog
import lib.editors.gbase.ui.fragments.base.BaseEditorsDialog
import lib.editors.gbase.ui.fragments.common.fragments.SearchSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseSettingsFragment
import lib.editors.gbase.ui.interfaces.IEditorEventHandler
import lib.editors.gbase.ui.routing.BaseFragmentEventRouter
import lib.editors.gbase.utils.BottomSheetCoordinator
import lib.editors.gbase.utils.EditorInitParams
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import lib.editors.gbase.ui.printing.PdfPrintAdapter

/**
 * Host screen shared by the three editors: it turns the view model's events into UI, keeps the
 * bottom container and the editor dialogs (through BottomSheetCoordinator), the keyboard and the
 * paddings of the native view in step with the layout.
 */
abstract class BaseEditorsActivity : AppCompatActivity(), IEditorEventHandler, BottomSheetHeightListener,
    View.OnClickListener, DialogListener {

    /**
     * Computed by checkLayoutState in priority order: a visible keyboard gives KEYBOARD even when
     * the bottom container is open, otherwise a visible container gives BOTTOM, otherwise DEFAULT.
     */
    enum class States { DEFAULT, BOTTOM, KEYBOARD }

    /**
     * Read in onContentChanged, so subclasses must have viewModel and nativeView usable by the
     * time setContentView runs.
     */
    abstract val viewModel: BaseEditorViewModel
    abstract val nativeView: BaseNativeView
    abstract val bottomView: FrameLayout
    /**
     * Nullable, so an editor without an AI panel can return null.
     */
    abstract val aiView: ComposeView?
    abstract val topPadding: Int
    /**
     * Reached by the coordinator through DialogFunction and BottomDialogFunction wrappers around
     * this activity, not captured directly.
     */
    abstract val dialog: BaseEditorsDialog
    abstract val bottomDialog: BaseEditorsBottomDialog

    /**
     * Called once, on first access of router, which happens when a fragment event is first turned
     * into a fragment.
     */
    abstract fun createFragmentEventRouter(): BaseFragmentEventRouter
    /**
     * Called only from checkLayoutState, and only with a positive topPadding that differs from the
     * last one applied.
     */
    abstract fun setViewTopPadding(padding: Int)
    /**
     * Receives the container height, the bottom sheet height, or the phone dimension from
     * setBottomSize, depending on which path calls it.
     */
    abstract fun setViewBottomPadding(padding: Int)
    abstract fun showCollaborationDialog()
    abstract fun showSettingsDialog()
    abstract fun showSettingsFragment(rect: Rect)
    abstract fun showAddDialog()
    /**
     * isVertical is true for any orientation that is not landscape, including an undefined one;
     * isInit is false when called from onConfigurationChanged.
     */
    abstract fun onOrientation(isVertical: Boolean, isInit: Boolean)

    /**
     * Written only by checkLayoutState; outside code can read it but not set it.
     */
    var state: States = States.DEFAULT
        private set

    /**
     * Lazy, so the abstract factory is not called during construction, before subclass fields
     * exist.
     */
    private val router by lazy { createFragmentEventRouter() }
    private val dialogPresenter = DialogPresenter()
    /**
     * Last height reported by onBottomSheetHeightChanged; zero means no bottom sheet covers the
     * editor.
     */
    private var bottomSheetHeight = 0
    /**
     * Starts at -1 so that the first positive topPadding always differs and is applied.
     */
    private var lastTopPadding = -1

    /** Set by the editor that started the global Koin context; a recreated activity keeps it. */
    protected var startedKoin = false

    /**
     * The lambdas are evaluated on each call, so the coordinator always sees the current tablet
     * flag, fragment manager, window token and decor width rather than values captured at
     * creation.
     */
    private val coordinator by lazy {
        BottomSheetCoordinator(
            isTablet = { isTablet },
            getFragmentManager = { supportFragmentManager },
            getBottomView = BottomViewFunction(this),
            getDialog = DialogFunction(this),
            getBottomDialog = BottomDialogFunction(this),
            hideKeyboard = { hideKeyboard(it) },
            getWindowToken = { window.decorView.windowToken },
            getDecorWidth = { window.decorView.width }
        )
    }

    /**
     * Registered as field initialisers, which meets the Activity Result API rule that launchers
     * are registered before the activity is started. A cancelled picker gives a null uri and
     * nothing is exported.
     */
    private val exportLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
        uri?.let { viewModel.export(it) }
    }

    /**
     * On cancel result.data is usually null, so the view model receives null chart data and must
     * handle that case.
     */
    private val chartDataLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onChartDataResult(result.data?.getStringExtra(EXTRA_CHART_DATA))
    }

    /**
     * True only if every requested permission was granted. For example, read granted and write
     * denied gives false. An empty result map gives true, because all on an empty collection is
     * true.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        viewModel.onOpenPermissionResult(result.values.all { it })
    }

    /**
     * Kept in the coordinator, so the back handling and hideCommentBottomDialog see the dialog the
     * coordinator last showed.
     */
    var activeDialog: DialogFragment?
        get() = coordinator.activeDialog
        set(value) {
            coordinator.activeDialog = value
        }

    /**
     * Recomputed on every read, so a value is never cached across configuration changes.
     */
    val isTablet: Boolean get() = DeviceUtils.isTablet(this)
    val isLandscape: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    /**
     * Any orientation other than landscape counts as portrait.
     */
    val isPortrait: Boolean get() = !isLandscape

    /** Collaboration info the file manager stored before launching the editor, null for a local file. */
    val documentInfo: DocumentInfo? get() = get<EditorsPreferenceTool>().documentInfo

    /**
     * Reads the view model's file on every access.
     */
    override val file: DocumentFile? get() = viewModel.getFile()

    /**
     * Launches event collection and registers the dialog listener; the native view is wired later
     * in onContentChanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and is ORed, so a true flag set earlier by a subclass
        // survives, and a recreated activity regains true from the saved bundle.
        startedKoin = startedKoin || savedInstanceState?.getBoolean(KEY_STARTED_KOIN) == true
        super.onCreate(savedInstanceState)
        // The listener lets onAcceptClick and onCancelClick receive the presenter's dialog
        // buttons.
        dialogPresenter.attachActivity(this)
        dialogPresenter.addDialogListener(this)
        // Applied only when the launching intent asks for it; onDestroy clears the flag.
        if (intent.getBooleanExtra(KEY_KEEP_SCREEN_ON, false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Collects for the whole lifetime of lifecycleScope, not just while started, so events are
        // still handled when the activity is stopped.
        lifecycleScope.launch { observeEvents() }
        lifecycleScope.launch {
            // AI state is collected only while STARTED; collection is cancelled on stop and
            // restarts from the subject on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                get<AiSubject>().subject.collect(AiViewCollector(this@BaseEditorsActivity))
            }
        }
    }

    /**
     * Called after setContentView, which is when nativeView's events can first be subscribed to.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        viewModel.subscribeNativeEvent(nativeView.eventsFlow)
        // Only ACTION_DOWN notifies the view model, but every event goes to onTouchAction.
        // Returning true consumes all touches, so the view's own click handling does not run.
        nativeView.touchListener = View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) viewModel.onNativeViewTouch()
            onTouchAction(event)
            true
        }
        // Runs on every layout pass, which is how keyboard and container changes are noticed.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener { checkLayoutState() }
    }

    /**
     * Rotation is handled in place when the manifest declares the change, so only the orientation
     * hook runs, not a recreation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onOrientation(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE, false)
    }

    /**
     * Removes the listener first, so no dialog callback reaches the activity during teardown.
     */
    override fun onDestroy() {
        dialogPresenter.removeDialogListener(this)
        super.onDestroy()
        // Clears the flag even if it was never set, which has no effect in that case.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Koin is stopped with the view models, so the next editor starts a fresh context; one the
        // host started is left running.
        if (startedKoin && !isChangingConfigurations) stopKoin()
    }

    /**
     * Stores the flag so a recreated activity still knows it owns the Koin context.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_STARTED_KOIN, startedKoin)
    }

    /**
     * Handled in priority order, and each step consumes the press.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // An added dialog closes first, then a visible bottom container. stopDrawing returning
        // true means drawing mode took the press. Only if the view model's onBackPressed returns
        // false does the system back run.
        when {
            activeDialog?.isAdded == true -> closeFragmentDialog()
            isBottomViewVisible() -> hideBottom()
            viewModel.stopDrawing() -> Unit
            !viewModel.onBackPressed() -> super.onBackPressed()
        }
    }

    /** Builds the start parameters from the intent and hands them to the view model. */
    fun getArgs(): EditorInitParams {
        // A missing edit type falls back to EditType.Edit(), and a missing access code passes 0 to
        // EditAccess.fromContract.
        @Suppress("DEPRECATION")
        val params = EditorInitParams(
            editType = intent.getSerializableExtra(KEY_EDIT_TYPE) as? EditType ?: EditType.Edit(),
            editAccess = EditAccess.fromContract(intent.getIntExtra(KEY_EDIT_ACCESS, 0)),
            action = intent.action,
            data = intent.data,
            chartData = intent.getStringExtra(EXTRA_CHART_DATA),
            documentInfo = documentInfo,
            keepScreenOn = intent.getBooleanExtra(KEY_KEEP_SCREEN_ON, false)
        )
        // Each call initialises the view model again, so getArgs has this side effect and is not
        // just a getter.
        viewModel.init(params)
        return params
    }

    /**
     * Resolves actionBarSize from the current theme. For example, 56dp on a density-2 screen gives
     * 112 px. It returns 0 if the theme lacks the attribute.
     */
    fun getAppbarHeightDefault(): Int {
        // A new TypedValue per call; resolveAttribute fills it in place.
        val value = TypedValue()
        return if (theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        } else 0
    }

    // Events

    open fun handleEvent(event: UiEvent) {
        // Events of other types are left for subclass overrides, which can handle their own events
        // and call super for the rest.
        if (event !is BaseEditorEvent) return
        // A message event's action is wrapped in a new lambda, and a null action stays null, so no
        // snackbar button appears.
        when (event) {
            BaseEditorEvent.Init -> onInit()
            BaseEditorEvent.HideKeyboard -> onKeyboardHide()
            BaseEditorEvent.ShowKeyboard -> onKeyboardShow()
            BaseEditorEvent.HideCommentBottomDialog -> hideCommentBottomDialog()
            is BaseEditorEvent.ShowEditorMessage -> onMessage(event.message, event.button, event.action?.let { { it.invoke() } })
            is BaseEditorEvent.SendInternalEvent -> sendEvent(event.event)
            is BaseEditorEvent.ShowDialog -> showDialog(event.config)
            is BaseEditorEvent.HideDialog -> onHideDialog(event.id)
            is BaseEditorEvent.ToolbarEvent -> onToolbarEvent(event.event)
            is BaseEditorEvent.ShowFragment -> showFragmentFromEvent(event.fragmentEvent)
            is BaseEditorEvent.ShowSendActivity -> onShowSendActivity(event.title, event.path)
            is BaseEditorEvent.ShowExportActivity -> onShowExportActivity(event.fileName)
            is BaseEditorEvent.ShowAutoSaveDialog -> onShowCollabCloseDialog(event.fileName)
            is BaseEditorEvent.PrintDocument -> onPrintDocument(event.fileName, event.path)
            is BaseEditorEvent.UnsupportedFormat -> onUnsupportedFormat(event.message)
            is BaseEditorEvent.ShowChartDataActivity -> onShowCharDataActivity(event.chartData)
            is BaseEditorEvent.OpenBrowser -> onBrowserActivity(event.url)
            is BaseEditorEvent.Refresh -> setRefresh(event.isRefresh)
            is BaseEditorEvent.ViewModeChanged -> onViewModeChange(event.viewMode)
            is BaseEditorEvent.ChartEditFinish -> onChartEditFinish(event.chartData)
            is BaseEditorEvent.UiScroll -> onScroll(event.value)
            is BaseEditorEvent.RequestPermissionReadWrite -> onPermissionReadWrite(event.requestCode)
            // These two cases are objects, so they match by equality rather than by type check.
            BaseEditorEvent.OpeningFailed -> onOpeningFailed()
            BaseEditorEvent.CloseBottomDialog -> onCloseBottomDialog()
            is BaseEditorEvent.ShowLicenseStatus -> onLicenseStatus(event.status)
            is BaseEditorEvent.ConvertSuccess -> onConvertSuccess(event.path)
            is BaseEditorEvent.AddComment -> onAddComment(event.commentId)
            is BaseEditorEvent.FinishPrepared -> onFinishPrepared(event.fileUri, event.isModified, event.isSendForm)
        }
    }

    /**
     * For Question dialogs, a null tag, accept title or cancel title is passed on as an empty
     * string.
     */
    fun showDialog(config: DialogConfig) {
        // Routes each DialogConfig variant to its own handler method.
        when (config) {
            is DialogConfig.Waiting -> onShowWaitingDialog(config.message, config.isBackPress)
            is DialogConfig.Info -> onShowInfo(config.info, config.cancel, config.tag)
            is DialogConfig.Alert -> showInfoAlertDialog(config.title, config.message, config.buttonListener)
            is DialogConfig.Password -> onShowPasswordDialog(config.error, config.tag)
            is DialogConfig.Question -> onShowQuestionDialog(config.title, config.tag.orEmpty(), config.acceptTitle.orEmpty(), config.cancelTitle.orEmpty(), config.question)
            DialogConfig.SplitSettings -> onShowSplitSettingsDialog()
        }
    }

    /**
     * Uses the content view as the snackbar anchor. The action button appears only when both the
     * label and the action are non-null.
     */
    override fun onMessage(message: String, button: String?, action: (() -> Unit)?) {
        val snackbar = Snackbar.make(contentView(), message, Snackbar.LENGTH_LONG)
        if (button != null && action != null) snackbar.setAction(button) { action() }
        snackbar.show()
    }

    /**
     * Resolves the string resource and shows it through onMessage without a button.
     */
    fun showMessage(@StringRes message: Int) {
        onMessage(getString(message))
    }

    /** A snackbar shown at the top of the screen, offsetPx below the top edge. */
    fun showTopSnackBar(message: String, button: String?, offsetPx: Int, listener: View.OnClickListener?) {
        // Created at the bottom like any snackbar, then moved below.
        val snackbar = Snackbar.make(contentView(), message, Snackbar.LENGTH_LONG)
        if (button != null && listener != null) snackbar.setAction(button, listener)
        (snackbar.view.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // Moved to the top only when the snackbar view uses FrameLayout params; otherwise it
            // stays in its default place.
            params.topMargin = offsetPx
            snackbar.view.layoutParams = params
        }
        snackbar.show()
    }

    /**
     * Only writes to the log; the user sees nothing.
     */
    fun onError(message: String) {
        Log.e(TAG, message)
    }

    /**
     * Only Expired and Invalid show a message; every other status is ignored.
     */
    override fun onLicenseStatus(status: LicenseStatus) {
        when (status) {
            is LicenseStatus.Expired -> showMessage(R.string.license_expired)
            LicenseStatus.Invalid -> showMessage(R.string.license_invalid)
            else -> Unit
        }
    }

    /**
     * The message is only logged and nothing is shown to the user.
     */
    override fun onUnsupportedFormat(message: String) {
        Log.w(TAG, message)
    }

    /**
     * Hides any presenter dialog, such as a waiting spinner, before showing the failure message.
     */
    override fun onOpeningFailed() {
        hideDialog()
        showMessage(R.string.converter_failed)
    }

    /**
     * Returns the file uri and both flags to the caller, then closes the editor.
     */
    override fun onFinishPrepared(fileUri: Uri?, isModified: Boolean, isSendForm: Boolean) {
        setResult(RESULT_OK, Intent().apply {
            data = fileUri
            putExtra(EXTRA_IS_MODIFIED, isModified)
            putExtra(EXTRA_IS_SEND_FORM, isSendForm)
        })
        finish()
    }

    /**
     * Dismisses the presenter dialog even when there is nothing to print; a null path ends here.
     */
    override fun onPrintDocument(fileName: String, path: String?) {
        hideDialog()
        path ?: return
        (getSystemService(PRINT_SERVICE) as PrintManager).print(fileName, PdfPrintAdapter(this, path) {}, null)
    }

    /**
     * If no app can open the url, the exception is only logged.
     */
    override fun onBrowserActivity(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, e)
        }
    }

    /**
     * fileName is only the suggested name in the system save picker; the chosen uri comes back
     * through exportLauncher.
     */
    override fun onShowExportActivity(fileName: String) {
        exportLauncher.launch(fileName)
    }

    /**
     * The authority "$packageName.provider" must match a FileProvider declared for this app.
     * getUriForFile throws IllegalArgumentException for a file outside its configured paths.
     */
    override fun onShowSendActivity(title: Int, path: String) {
        hideDialog()
        val file = File(path)
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(contentResolver.getType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(title)))
    }

    /**
     * Shows a fixed not-found message that does not include findText.
     */
    override fun onEmptyFindResult(findText: String) {
        showMessage(R.string.dialog_search_not_found)
    }

    /**
     * An error text, when given, replaces the default password explanation; input is not
     * validated, and no symbols are forbidden.
     */
    override fun onShowPasswordDialog(error: String?, tag: String) {
        dialogPresenter.showEditDialog(
            title = getString(R.string.dialog_edit_password_title),
            value = null,
            description = error ?: getString(R.string.dialog_edit_password_info),
            tag = tag,
            placeHolder = null,
            hint = null,
            validate = false,
            storageKey = null,
            requestKey = null,
            suffix = null,
            forbiddenSymbols = ""
        )
    }

    /**
     * The answer comes back through onAcceptClick or onCancelClick with TAG_COLLAB_SAVE_DIALOG, so
     * the view model can tell it apart from other question dialogs.
     */
    override fun onShowCollabCloseDialog(fileName: String) {
        onShowQuestionDialog(
            getString(R.string.dialog_question_save_file),
            BaseEditorViewModel.TAG_COLLAB_SAVE_DIALOG,
            getString(R.string.common_yes),
            getString(R.string.common_no),
            getString(R.string.editors_dialog_save, fileName)
        )
    }

    /**
     * requestCode is not passed on; the result reaches the view model through permissionLauncher
     * as a single granted flag.
     */
    override fun onPermissionReadWrite(requestCode: Int) {
        permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /** No split settings screen exists in the shared layer; editors that have one override this. */
    override fun onShowSplitSettingsDialog() = Unit

    /**
     * setClassName with this context resolves the class in this app's package. The result arrives
     * in chartDataLauncher.
     */
    override fun onShowCharDataActivity(chartData: String?) {
        chartDataLauncher.launch(Intent(BaseEditorViewModel.ACTION_CHART_DATA).apply {
            setClassName(this@BaseEditorsActivity, CHART_DATA_ACTIVITY)
            putExtra(EXTRA_CHART_DATA, chartData)
        })
    }

    /**
     * Used when this activity was itself opened for chart data: it returns the edited data to the
     * caller and closes.
     */
    override fun onChartEditFinish(chartData: String?) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_CHART_DATA, chartData))
        finish()
    }

    /**
     * Opens the comments screen; commentId is not passed to it.
     */
    override fun onAddComment(commentId: String) {
        showFragmentFromEvent(FragmentEvent.Comments)
    }

    /**
     * The info dialog gets no title, and its only button uses the cancel text.
     */
    override fun onShowInfo(info: String, cancel: String, tag: String?) {
        dialogPresenter.showInfoDialog(info, null, cancel, tag)
    }

    /**
     * The question text is shown as the dialog body, and the tag identifies the answer later.
     */
    override fun onShowQuestionDialog(title: String, tag: String, acceptTitle: String, cancelTitle: String, question: String?) {
        dialogPresenter.showQuestionDialog(title, question, acceptTitle, cancelTitle, tag, false)
    }

    /**
     * Dismisses the active dialog only if it is a BaseEditorsBottomDialog that is still added.
     */
    override fun hideCommentBottomDialog() {
        (activeDialog as? BaseEditorsBottomDialog)?.takeIf { it.isAdded }?.dismiss()
    }

    /**
     * A false flag does nothing.
     */
    override fun setRefresh(isRefresh: Boolean) {
        if (isRefresh) nativeView.requestRender()
    }

    /**
     * Closes whatever dialog the coordinator tracks, not only a bottom dialog.
     */
    override fun onCloseBottomDialog() {
        closeFragmentDialog()
    }

    /**
     * Settings and search settings get an empty Rect, so they open without an anchor; unlisted
     * action ids are ignored.
     */
    override fun onToolbarEvent(event: FragmentEvent.Toolbar) {
        when (event.actionId) {
            ToolbarAction.ActionId.Settings -> showSettingsFragment(Rect())
            ToolbarAction.ActionId.Add -> showAddDialog()
            ToolbarAction.ActionId.Collaboration -> showCollaborationDialog()
            ToolbarAction.ActionId.SearchSettings -> onSearchSettings(Rect())
            ToolbarAction.ActionId.Edit -> showSettingsDialog()
            ToolbarAction.ActionId.AiSettings -> showFragmentFromEvent(FragmentEvent.AiSettings)
            else -> Unit
        }
    }

    /**
     * The AI provider picker is always shown as a dialog without an anchor. Other events go
     * through the router, and a null fragment shows nothing.
     */
    override fun showFragmentFromEvent(fragmentEvent: FragmentEvent) {
        if (fragmentEvent is FragmentEvent.AiSettings) showDialog(AiProviderSelectionFragment(), null as Rect?)
        else getFragmentFromEvent(fragmentEvent)?.let { showBottom(it) }
    }

    /**
     * Subclasses override this to map their own events before falling back to the router.
     */
    open fun getFragmentFromEvent(fragmentEvent: FragmentEvent): Fragment? = router.createFragment(fragmentEvent)

    /**
     * Shows a circular spinner with the message and no title.
     */
    override fun onShowWaitingDialog(message: String, isBackPress: Boolean) {
        dialogPresenter.showWaitingDialog(null, message, DialogType.ProgressType.CIRCLE, null, 0, 0, 0)
    }

    /**
     * Hides whichever presenter dialog is currently shown.
     */
    override fun onHideDialog(id: Int?) {
        hideDialog()
    }

    /**
     * Built directly rather than through dialogPresenter, so hideDialog does not dismiss it.
     */
    override fun showInfoAlertDialog(title: Int, message: String, buttonListener: (() -> Unit)?) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> buttonListener?.invoke() }
            .show()
    }

    /**
     * Affects only dialogs shown through dialogPresenter.
     */
    fun hideDialog() {
        dialogPresenter.hideDialog(false)
    }

    // Dialog buttons

    override fun onAcceptClick(dialogs: DialogButton?, value: String?, tag: String?) {
        // The tag tells the view model which dialog was answered, and value carries any entered
        // text, such as a password.
        viewModel.onAcceptDialog(value, tag)
    }

    override fun onCancelClick(dialogs: DialogButton?, tag: String?) {
        // Cancel also goes to the view model, keyed by tag.
        viewModel.onCancelDialog(tag)
    }

    /**
     * Closing a common dialog needs no handling here.
     */
    override fun onCloseCommonDialog() = Unit

    // Editor contract

    override fun reopen() {
        // Finishes first, then starts the same intent, so the new editor receives the same extras
        // and data.
        finish()
        startActivity(intent)
    }

    override fun sendCopy() {
        // Sends a copy using the view model's default format.
        viewModel.export(send = true)
    }

    override fun printDocument() {
        viewModel.printDocument()
    }

    override fun showShareSettings(extension: String?) {
        // An extension selects the export format; a null extension falls back to sendCopy.
        extension?.let { viewModel.export(DocumentFormat.fromExtension(it), send = true) } ?: sendCopy()
    }

    override fun convert(type: DocumentFormat, send: Boolean) {
        viewModel.export(type, send = send)
    }

    /** View events (BaseEventsController.VIEW_*): a new chart's data goes to the chart data editor; others to the event controller. */
    override fun sendViewEvent(event: InternalEvent.ViewEvent) {
        // Chart data editing expects arg[0] to be a Boolean and arg[1] an Int; other types make
        // the casts throw ClassCastException.
        if (event.type == BaseEventsController.VIEW_EDIT_CHART_DATA) viewModel.editChartData(event.arg[0] as Boolean, event.arg[1] as Int)
        else sendEvent(InternalEvent.ArgumentsEvent(event.type, event.arg))
    }

    /**
     * Shown without an anchor rectangle.
     */
    override fun showDialog(fragment: BaseSettingsFragment<*>) {
        showDialog(fragment, null as Rect?)
    }

    /**
     * The coordinator decides which container or dialog to close.
     */
    override fun closeFragmentDialog() {
        coordinator.closeFragmentDialog()
    }

    /**
     * Open so that editors can add steps around hiding.
     */
    open fun hideBottom() {
        coordinator.hideBottom()
    }

    /**
     * A null rect means no anchor; the coordinator places the fragment in the bottom container or
     * a dialog.
     */
    open fun showBottom(fragment: Fragment, rect: Rect? = null) {
        coordinator.showBottom(fragment, rect)
    }

    /**
     * Anchors at the view's visible rectangle in window coordinates.
     */
    fun showBottom(fragment: Fragment, view: View) {
        showBottom(fragment, view.globalRect())
    }

    /**
     * The rectangle is the anchor the coordinator uses when placing the dialog.
     */
    fun showDialog(fragment: Fragment, rect: Rect?) {
        coordinator.showDialog(fragment, rect)
    }

    /**
     * A null view gives a null rect, so the dialog has no anchor.
     */
    fun showDialog(fragment: Fragment, view: View?) {
        showDialog(fragment, view?.globalRect())
    }

    /**
     * Asks the coordinator, which owns the bottom container's visibility.
     */
    fun isBottomViewVisible(): Boolean = coordinator.isBottomViewVisible()

    /** True while a bottom sheet dialog covers the lower part of the editor. */
    fun isActivityOverlaped(): Boolean = bottomSheetHeight > 0

    /**
     * Prefers the container height. For example, a visible 300 px container gives 300 px; a hidden
     * container with a 200 px sheet gives 200 px; with neither it gives 0.
     */
    fun getBottomPadding(): Int = if (isBottomViewVisible()) bottomView.height else bottomSheetHeight

    /** Sizes the bottom container for the current orientation on phones; tablets show dialogs instead. */
    fun setBottomSize(isInit: Boolean) {
        // On tablets the container is never resized here.
        if (isTablet) return
        // The height depends on the orientation at the time of the call, so this runs again after
        // rotation.
        val size = resources.getDimensionPixelSize(
            if (isPortrait) R.dimen.dialogs_bottom_height_vertical else R.dimen.dialogs_bottom_height_horizontal
        )
        // The params object is reassigned so that the view re-lays out with the new height.
        bottomView.layoutParams = bottomView.layoutParams.apply { height = size }
        // During initial setup, or while the container is hidden, the native view's padding is
        // left unchanged.
        if (!isInit && isBottomViewVisible()) setViewBottomPadding(size)
    }

    /**
     * Stores the height for getBottomPadding and onDefaultEvent and applies it at once.
     */
    override fun onBottomSheetHeightChanged(height: Int) {
        bottomSheetHeight = height
        setViewBottomPadding(height)
    }

    /** The search bar's settings: match case, whole words (the spreadsheet editor shows its own). */
    open fun onSearchSettings(rect: Rect) = showDialog(SearchSettingsFragment.newInstance(), rect)

    /**
     * Receives every touch on the native view after the view model's ACTION_DOWN notice; the base
     * class ignores them.
     */
    open fun onTouchAction(event: MotionEvent) = Unit

    /**
     * Clicks are ignored unless a subclass overrides this.
     */
    override fun onClick(view: View) = Unit

    /** Called when the bottom container appears. */
    open fun onBottomContainerEvent() {
        // Uses getBottomPadding, so the container height wins while the container is visible.
        setViewBottomPadding(getBottomPadding())
    }

    /** Called when neither the keyboard nor the bottom container covers the editor. */
    open fun onDefaultEvent() {
        // Leaves room for a bottom sheet that is still open, or removes the padding when none is
        // open.
        setViewBottomPadding(bottomSheetHeight)
    }

    // Keyboard

    fun showKeyboard() {
        // Targets the native view, so typed input goes to the editor.
        ClipboardImeUtils.showKeyboard(nativeView)
    }

    fun showKeyboard(view: View) {
        ClipboardImeUtils.showKeyboard(view)
    }

    fun hideKeyboard() {
        ClipboardImeUtils.hideKeyboard(this)
    }

    fun hideKeyboard(token: IBinder?) {
        // A null token falls back to the decor view's window token.
        ClipboardImeUtils.hideKeyboardFromWindow(this, token ?: window.decorView.windowToken)
    }

    fun hideKeyboard(view: View) {
        ClipboardImeUtils.hideKeyboardFromView(view)
    }

    /** Passes the editor's focused objects from the native side to the view model while the activity lives. */
    fun subscribeToOnFocus() {
        // subscribe returns a pair, and only its second part, the subscription id, is kept.
        val eventId = NativeEvents.subscribe<List<asc_CSelectedObject>>(FOCUS_EVENT).second
        // Launched in lifecycleScope, so collection runs until the activity is destroyed.
        val job = lifecycleScope.launch { this@BaseEditorsActivity.subscribeToNativeEvent(FOCUS_EVENT, this@BaseEditorsActivity) }
        // The job and the subscription id are handed to FocusEventObserver, which is registered on
        // this activity's lifecycle.
        lifecycle.addObserver(FocusEventObserver(job, FOCUS_EVENT, eventId))
    }

    /**
     * Runs on every layout pass but calls the hooks only when the state changes. For example,
     * opening the keyboard over a visible container gives KEYBOARD and no hook; closing it gives
     * BOTTOM and onBottomContainerEvent.
     */
    private fun checkLayoutState() {
        // False when the root insets are not available yet.
        val keyboard = ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        val newState = when {
            keyboard -> States.KEYBOARD
            isBottomViewVisible() -> States.BOTTOM
            else -> States.DEFAULT
        }
        if (newState != state) {
            state = newState
            when (newState) {
                States.BOTTOM -> onBottomContainerEvent()
                States.DEFAULT -> onDefaultEvent()
                States.KEYBOARD -> Unit
            }
        }
        // A zero or negative top padding is never applied, and an unchanged one is not applied
        // again.
        val padding = topPadding
        if (padding > 0 && padding != lastTopPadding) {
            lastTopPadding = padding
            setViewTopPadding(padding)
        }
    }

    /**
     * Falls back to the decor view when the content frame is missing.
     */
    private fun contentView(): View = findViewById<View>(android.R.id.content) ?: window.decorView

    /**
     * Fills a new Rect with the view's visible area in window coordinates.
     */
    private fun View.globalRect(): Rect = Rect().also { getGlobalVisibleRect(it) }

    companion object {
        val TAG: String = BaseEditorsActivity::class.java.simpleName
        const val KEY_EDIT_TYPE = "KEY_EDIT_TYPE"
        const val KEY_EDIT_ACCESS = "KEY_EDIT_ACCESS"
        const val KEY_KEEP_SCREEN_ON = "KEY_KEEP_SCREEN_ON"
        const val EXTRA_CHART_DATA = "EXTRA_CHART_DATA"
        const val EXTRA_IS_MODIFIED = "EXTRA_IS_MODIFIED"
        const val EXTRA_IS_SEND_FORM = "EXTRA_IS_SEND_FORM"
        /**
         * The bundle key for the startedKoin flag across recreation.
         */
        private const val KEY_STARTED_KOIN = "KEY_STARTED_KOIN"
        /**
         * The native event name that subscribeToOnFocus listens to.
         */
        private const val FOCUS_EVENT = "asc_onFocusObject"
        /**
         * Launched by name through setClassName, so this module has no compile-time reference to
         * that class.
         */
        private const val CHART_DATA_ACTIVITY = "lib.editors.gcells.ui.activities.CellsActivity"
    }
}
