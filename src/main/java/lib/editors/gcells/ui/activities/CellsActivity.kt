/*
 * Hosts the spreadsheet editor screen. It starts a Koin container if none is running, inflates the
 * layout, and then wires the formula bar, sheet tabs, popups and bottom panel in init. View-model
 * events arrive through handleEvent and are routed to dialog, keyboard and sheet methods.
 * Sheet-protection changes from the native engine arrive through NativeEvents once a converted
 * file has been opened. The shared UI state lives in the view binding, the two binders and the
 * optional popups, so init must run after setContentView and before any callback that touches
 * formulaBinder or sheetsBinder.
 */
package lib.editors.gcells.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cells.databinding.CellsActivityBinding
import app.files.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.NativeEvents
import lib.editors.base.data.Scroll
import lib.editors.base.events.InternalEvent
import lib.editors.cells.CoreExtCells
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.view.CellNativeView
import lib.editors.gbase.managers.ui.Property
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.mvp.models.EncodingDelimiterSettings
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.ui.activities.BaseEditorsActivity
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gbase.ui.fragments.collaboration.CollaborationFragment
import lib.editors.gbase.ui.fragments.common.dialogs.SettingsEncodingDialog
import lib.editors.gbase.ui.fragments.common.fragments.SettingsEncoding
import lib.editors.gbase.ui.fragments.common.fragments.property.base.StackPropertyPagerFragment
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.routing.BaseFragmentEventRouter
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import lib.editors.gcells.mvp.models.cells.LocalizedFormulaDesc
import lib.editors.gcells.mvvm.EditorViewModel
import lib.editors.gcells.mvvm.FormulaViewModel
import lib.editors.gcells.mvvm.base.CellsViewModel
import lib.editors.gcells.mvvm.base.CellsEncodingSettingsDialogState
import lib.editors.gcells.mvvm.base.CellsFilterDialogState
import lib.editors.gcells.mvvm.base.KeyboardEditorShowEvent
import lib.editors.gcells.mvvm.base.PanelEvent
import lib.editors.gcells.mvvm.base.ShowCellEditorEvent
import lib.editors.gcells.mvvm.base.ShowSheetListEvent
import lib.editors.gcells.mvvm.base.ShowSheetMoveEvent
import lib.editors.gcells.mvvm.base.ShowTabColorChooserEvent
import lib.editors.gcells.mvvm.base.CellsTryMergeQuestionDialogState
import lib.editors.gcells.ui.binders.cells.CellsSheetsBinder
import lib.editors.gcells.ui.binders.cells.FormulaBinder
import lib.editors.gcells.ui.binders.cells.FormulaSuggestionView
import lib.editors.gcells.ui.fragments.cells.dialogs.CellsBottomDialog
import lib.editors.gcells.ui.fragments.cells.dialogs.CellsDialog
import lib.editors.gcells.ui.fragments.cells.dialogs.SheetListFragment
import lib.editors.gcells.ui.fragments.cells.dialogs.SheetSelectDialog
import lib.editors.gcells.ui.fragments.cells.editor.AutoFilterFragment
import lib.editors.gcells.ui.fragments.cells.editor.ProtectSheetDialogFragment
import lib.editors.gcells.ui.fragments.cells.editor.add.AddCellsPagerFragment
import lib.editors.gcells.ui.fragments.cells.editor.formulas.FormulaGroupFragment
import lib.editors.gcells.ui.fragments.cells.search.CellsSearchFragment
import lib.editors.gcells.ui.fragments.cells.settings.SettingsFragment2
import lib.editors.gcells.ui.popup.cells.FormulaSuggestionPopup
import lib.editors.gcells.ui.popup.cells.SheetActionPopup
import app.localization.CellStyleStrings
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.cells.resources.LayoutIds
import app.cells.resources.StringIds
import lib.editors.gcells.ui.routing.CellsFragmentEventRouter
import app.sheet.SheetEditorView
import theme.ColorResources
import app.util.DeviceUtils
import app.util.isTouchInside

/**
 * Implements SheetEditorView and FormulaSuggestionView so that the editor core and the formula
 * binder can call back into this screen. Most overrides turn those callbacks into dialogs, bottom
 * sheets or visibility changes.
 */
class CellsActivity : BaseEditorsActivity(), SheetEditorView, FormulaSuggestionView {
    companion object {
        val TAG: String = CellsActivity::class.java.simpleName

        /**
         * Launches the editor for uri as an ACTION_VIEW intent. The caller gets the outcome back
         * in onActivityResult under requestCode.
         */
        @JvmStatic
        fun show(
            activity: Activity,
            uri: Uri,
            requestCode: Int,
        ) {
            val intent = Intent(activity, CellsActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override val editorType: EditorType
        get() = EditorType.Cells
    /**
     * Resolved through Koin against this activity's ViewModelStore. The viewModel override returns
     * this same instance as the base type, so base-class code and this class share one state.
     */
    private val cellsViewModel: CellsViewModel by viewModel()
    override val viewModel: BaseEditorViewModel
        get() = cellsViewModel

    private lateinit var viewBinding: CellsActivityBinding
    override val nativeView: CellNativeView
        get() = viewBinding.cellsView
    /**
     * Read on every access, so it stays zero until the toolbar has been laid out.
     */
    override val topPadding: Int
        get() = viewBinding.composeToolbar.height
    override val baseIntColor: Int
        get() = ColorResources.base_color

    private lateinit var formulaBinder: FormulaBinder
    private lateinit var sheetsBinder: CellsSheetsBinder
    override val aiView: ComposeView
        get() = viewBinding.aiAssistantPanel
    override val bottomView: FrameLayout
        get() = viewBinding.fragmentContainer
    private var encodingSettingsDialog: SettingsEncodingDialog? = null
    /**
     * Casts the second argument to EncodingDelimiterSettings?. A non-null value of any other type
     * throws ClassCastException here.
     */
    private val onEncodingsSettingsListener: (Int, Any?) -> Unit =
        { i, delimiterSettings -> cellsViewModel.setEncodingSettings(i, delimiterSettings as EncodingDelimiterSettings?) }
    private var formulaPopup: FormulaSuggestionPopup? = null
    /**
     * Fetched from the Koin component on every read rather than cached.
     */
    override val colorSchemeIndex: Int
        get() = get<CellActionsComponent>().getColorSchemeIndex()

    /**
     * Assigned in initSettingsContext during init, so it must not be touched before onCreate
     * finishes.
     */
    private lateinit var contextSheetPopup: SheetActionPopup

    override fun createFragmentEventRouter(): BaseFragmentEventRouter {
        return CellsFragmentEventRouter()
    }

    /**
     * Main-thread handler that holds the delayed keyboard hides posted by onKeyboardHide, so that
     * onKeyboardEditorShow can cancel them.
     */
    private val closeKeyboardHandler = Handler(Looper.getMainLooper())

    /**
     * The order matters. formulaBinder must exist before initFormulaControlLayout and
     * initSettingsContext use it. sheetsBinder must exist before the initBottomState collector
     * calls setUpBottomPanel. onOrientation is called with isInit true so the bottom size is set
     * up for the first layout.
     */
    private fun init() {
        getArgs()
        initViews()
        initBinders()
        initFormulaControlLayout()
        initSettingsContext()
        setViewTopPadding(getAppbarHeightDefault())
        onOrientation(isPortrait, true)
        initBottomState()
    }

    private fun initBinders() {
        val formulaViewModel: FormulaViewModel by viewModel()
        // The trailing lambda forwards each formula-bar update to the suggestion popup. It does
        // nothing when formulaPopup was not created.
        formulaBinder = FormulaBinder(viewBinding.cellsFormulaLayout.root, formulaViewModel, this) {
            formulaPopup?.update(it)
        }.apply {
            this.funcText.setOnClickListener {
                showDialog(FormulaGroupFragment.newInstance(), formulaBinder.labelsLayout)
            }

            // The formula bar starts with the current view mode's editability. Later,
            // onViewModeChange keeps it in step with the view mode.
            this.isEditMode = cellsViewModel.viewMode.isEditable()
        }

        val editorViewModel: EditorViewModel by viewModel()
        // The binder gets isTablet so it can lay out the sheet tabs per device class.
        sheetsBinder = CellsSheetsBinder(viewBinding.cellsSheetViewLayout.root, editorViewModel, isTablet)
    }

    private fun initBottomState() {
        // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
        // when it drops below, so panel changes are applied only while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cellsViewModel.bottomPanelState.collect(::setUpBottomPanel)
            }
        }
    }

    private fun initFormulaControlLayout() {
        // The Done/Close control row is visible only while the formula edit has focus.
        formulaBinder.setOnFocusChangeListener { hasFocus ->
            viewBinding.controlLayout.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        viewBinding.controlDone.setOnClickListener {
            formulaBinder.onControlDoneClick()
        }
        viewBinding.controlClose.setOnClickListener {
            formulaBinder.onControlCloseClick()
        }
    }

    private fun initSettingsContext() {
        contextSheetPopup = SheetActionPopup(this, LayoutIds.cells_sheet_popup_layout)

        val binding = viewBinding.cellsFormulaLayout
        // Equivalent to isTablet || !isLandscape. The popup is created on tablets in any
        // orientation, and on phones only when init runs in portrait. Otherwise formulaPopup stays
        // null and every later use goes through ?., so suggestions are skipped.
        if (!isTablet && !isLandscape || isTablet) {
            formulaPopup = FormulaSuggestionPopup(this, binding.cellsEditFormulaText,
                { formula -> get<FormulaManager>().insertFormula(formula) },
                { formula ->
                    val desc = formula.desc ?: LocalizedFormulaDesc("", "", "")
                    val message = formula.name + desc.args + "\n\n" + desc.desc
                    showDialog(DialogConfig.Alert(StringIds.cells_formulas_description, message))
                }
            )
        }
    }

    private fun initViews() {
        viewBinding.composeToolbar.init(editorType)
        viewBinding.quickPanel.init(editorType)

        // Runs on every layout pass, keeping the context-menu overlay no taller than the native
        // sheet view.
        nativeView.viewTreeObserver.addOnGlobalLayoutListener {
            viewBinding.contextMenuOverlay.maxHeight = nativeView.height
        }
    }

    /**
     * Used right after opening a file in chart-insert mode, so that only the chart editing UI
     * remains.
     */
    private fun setChartEdit() {
        sheetsBinder.setVisible(false)
        viewBinding.quickPanel.visibility = View.GONE
    }

    /**
     * The quick panel is shown only for QuickPanelEvent and the sheet tabs only for
     * SheetsPanelEvent. The formula bar is hidden only for AiPanelEvent, so any other state hides
     * both panels and shows the formula bar.
     */
    private fun setUpBottomPanel(state: PanelEvent) {
        viewBinding.quickPanel.visibility = if (state == PanelEvent.QuickPanelEvent) View.VISIBLE else View.GONE
        sheetsBinder.setVisible(state == PanelEvent.SheetsPanelEvent)
        viewBinding.cellsFormulaLayout.root.visibility = if (state == PanelEvent.AiPanelEvent) View.GONE else View.VISIBLE
    }

    private fun subscribeToChangeProtection() {
        val eventName = "asc_onChangeProtectWorksheet"
        require(eventName.isNotBlank()) { "Event name cannot be blank" }
        // subscribe returns a pair whose second element is the id that the destroy observer passes
        // to unsubscribe.
        val eventId = NativeEvents.subscribe<Unit>(eventName).second

        // If no flow is registered under eventName, the coroutine returns without collecting, but
        // the observer below still unsubscribes.
        val job = lifecycle.coroutineScope.launch {
            @Suppress("UNCHECKED_CAST")
            val flow = NativeEvents.eventFlows[eventName] as MutableSharedFlow<Unit>? ?: return@launch
            flow.collect {
                // Only process when activity is active
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // Exceptions are caught so that one failing update does not end the collection
                    // for later events.
                    try {
                        cellsViewModel.onChangeSheetProtection()
                    } catch (ex: Exception) {
                        Log.e("NativeEvents", "Error processing lifecycle-aware event", ex)
                    }
                }
            }
        }

        // Clean up flow when activity is destroyed
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                job.cancel()
                NativeEvents.unsubscribe(eventName, eventId)
            }
        })
    }

    /**
     * A down event that the binder claims for an in-progress tab rename is swallowed, so no view
     * in the window receives it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (sheetsBinder.checkIsRenaming(event)) {
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun handleEvent(event: UiEvent) {
        // BaseEditorEvent is checked first and goes to the base handler. Cells-specific states and
        // singleton events map to their show methods, and anything else is ignored.
        when (event) {
            is BaseEditorEvent -> super.handleEvent(event)
            is CellsEncodingSettingsDialogState -> onEncodingSettingsShowDialog(
                event.codes,
                event.delimiters
            )

            is CellsFilterDialogState -> onFilterDialog(event.value)
            is CellsTryMergeQuestionDialogState -> onShowTryMergeQuestionDialog(event.onConfirm)
            ShowTabColorChooserEvent -> onShowTabColorChooser()
            KeyboardEditorShowEvent -> onKeyboardEditorShow()
            ShowSheetListEvent -> onShowSheetList()
            ShowSheetMoveEvent -> onShowSheetMove()
            ShowCellEditorEvent -> CoreExtCells.showCellEditor()
            else -> {}
        }
    }

    @SuppressLint("MissingPermission")
    override fun onBackPressed() {
        if (viewModel.dismissContextMenu()) return

        // Closing the encoding dialog also notifies the view model, which plain dismissal would
        // not do.
        if (encodingSettingsDialog?.isVisible == true) {
            encodingSettingsDialog?.dismiss()
            cellsViewModel.onBackPressed()
            return
        }
        // Any active dialog, or a CellsDialog found by its class-name tag, is handed to the base
        // implementation before the editor and popup checks below.
        if (activeDialog?.isAdded == true || supportFragmentManager.findFragmentByTag(
                CellsDialog::class.java.simpleName
            ) != null
        ) {
            super.onBackPressed()
            return
        }

        // While the cell editor is open, back sends empty event 1028 through the component and
        // goes no further.
        if (get<CellActionsComponent>().isCellEditorOpen()) {
            get<CellActionsComponent>().sendEmptyEvent(1028)
            return
        }

        formulaPopup?.let {
            if (it.isShowing()) {
                it.hide()
                return
            }
        }

        super.onBackPressed()
    }

    override fun onChangeSheet() {
        cellsViewModel.updateSheetProtection(200L)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Bottom-container sizing is redone only if it is currently shown. The popup is hidden on
        // phones in landscape, matching the creation rule in initSettingsContext.
        if (bottomView.visibility == View.VISIBLE) onBottomContainerEvent()
        if (!isTablet && isLandscape) formulaPopup?.hide()
    }

    @SuppressLint("MissingPermission")
    override fun onConvertSuccess(path: String) {
        // The file is opened first, then chart mode is applied, and only then does the protection
        // subscription start, so events only reach a loaded document.
        viewBinding.cellsView.open(path)
        if (cellsViewModel.isChartInsert()) setChartEdit()
        subscribeToChangeProtection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Koin is started only when no global container exists, and startedKoin records that this
        // activity started it. This must happen before super.onCreate and init, which resolve view
        // models and call get().
        if (GlobalContext.getOrNull() == null) {
            val cellsModules = lib.editors.gcells.di.cellsModule
            val baseModules = lib.editors.gbase.di.getBaseModule()
            val toolsModule = lib.editors.gbase.di.getToolsModule()

            startKoin {
                androidLogger(Level.NONE)
                androidContext(this@CellsActivity.applicationContext)
                modules(cellsModules, baseModules, toolsModule)
            }
            startedKoin = true
        }
        super.onCreate(savedInstanceState)
        viewBinding = CellsActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        init()
    }

    override fun onEncodingSettingsShowDialog(
        encodingCodes: List<EncodingCodeSettings>,
        delimiters: List<EncodingDelimiterSettings>?
    ) {
        // Builds the CSV encoding page. The selection flows back through
        // onEncodingsSettingsListener into the view model.
        val fragmentEncoding = SettingsEncoding.newInstance(SettingsEncoding.Extension.CSV)
        fragmentEncoding.listener = onEncodingsSettingsListener
        fragmentEncoding.encodings = encodingCodes
        fragmentEncoding.delimiters = delimiters

        // The dialog reference is kept so that onBackPressed can check and dismiss it. It is shown
        // with no tag.
        encodingSettingsDialog = SettingsEncodingDialog.newInstance()
        encodingSettingsDialog?.fragment = fragmentEncoding
        encodingSettingsDialog?.show(supportFragmentManager, null)
    }

    override fun onFilterDialog(value: AutoFilterOptions) {
        showBottom(AutoFilterFragment.newInstance(), Rect())
    }

    override fun onInit() {
        // Sends the localized cell-style strings to the core as object event 1005.
        get<CellActionsComponent>().sendObjectEvent(
            1005,
            CellStyleStrings.getLocalizedStrings(this)
        )
    }

    override fun onKeyboardEditorShow() {
        // A hide queued by onKeyboardHide is removed here. For example, a hide posted at t=0 runs
        // at t=100 ms, but a show at t=50 ms cancels it, so the new keyboard stays open.
        closeKeyboardHandler.removeCallbacksAndMessages(null) // Cancel pending keyboard closes
        showKeyboard(formulaBinder.formulaEdit)
        hideBottom()
    }

    override fun onKeyboardHide() {
        // The hide is delayed by 100 ms. It uses the view that has focus at that moment, falling
        // back to the formula edit when nothing is focused.
        closeKeyboardHandler.postDelayed({
            currentFocus?.let {
                hideKeyboard(it)
            } ?: hideKeyboard(formulaBinder.formulaEdit)
        }, 100)
    }

    override fun onKeyboardShow() {
        showKeyboard()
    }

    override fun onMessage(
        message: String,
        button: String?,
        action: (() -> Unit)?
    ) {
        super.onMessage(message, button, action)
    }

    override fun onOrientation(isVertical: Boolean, isInit: Boolean) {
        // Only isInit is passed on; the orientation flag itself does not change the sizing call.
        setBottomSize(isInit)
    }

    override fun onScroll(scroll: Scroll) {
        // Each custom scroll bar gets its own axis size and position from the core scroll state.
        viewBinding.cellsOverlay.cellsVerticalScroll.setToolbar(
            scroll.scrollSizeY,
            scroll.scrollPositionY
        )
        viewBinding.cellsOverlay.cellsHorizontalScroll.setToolbar(
            scroll.scrollSizeX,
            scroll.scrollPositionX
        )
    }

    override fun onSearchSettings(rect: Rect) {
        showDialog(CellsSearchFragment.newInstance(), rect)
    }

    override fun setViewBottomPadding(padding: Int) {
    }

    override fun onShowFormulaSuggestion(formulas: List<LocalizedFormula>) {
        formulaPopup?.setFormulas(formulas)
    }

    override fun onShowSheetList() {
        // Tablets anchor the dialog to the sheet-list button, while phones show it as a standalone
        // fragment dialog under its TAG. onShowSheetMove follows the same split.
        if (isTablet) showDialog(
            SheetSelectDialog.newInstance(),
            sheetsBinder.sheetListButton
        ) else SheetSelectDialog.newInstance()
            .show(supportFragmentManager, SheetSelectDialog.TAG)
    }

    override fun onShowSheetMove() {
        if (isTablet) showDialog(
            SheetListFragment.newInstance(),
            sheetsBinder.sheetListButton
        ) else SheetListFragment.newInstance()
            .show(supportFragmentManager, SheetListFragment.TAG)
    }

    override fun onShowTabColorChooser() {
        // Opens the property pager directly at the tab-colour page, anchored to the sheet-list
        // button.
        val fragmentStackPropertyFragment = StackPropertyPagerFragment.newInstance(Property.TabColor)

        showBottom(fragmentStackPropertyFragment, sheetsBinder.sheetListButton)
    }

    override fun onShowTryMergeQuestionDialog(onConfirm: () -> Unit) {
        // Accept runs onConfirm. Cancel has no listener, so it only dismisses, and the merge is
        // not attempted.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(StringIds.cells_merge_cells_data_lost)
            .setPositiveButton(lib.editors.gcells.R.string.common_accept) { _, _ -> onConfirm() }
            .setNegativeButton(lib.editors.gcells.R.string.common_cancel, null)
            .show()
    }

    override fun onTouchAction(event: MotionEvent) {
        // A down touch outside a visible bottom container hides it. The event is not consumed, so
        // the sheet still receives it.
        if (event.action == MotionEvent.ACTION_DOWN && isBottomViewVisible() && !bottomView.isTouchInside(event)
        ) {
            hideBottom()
        }
    }

    override fun onViewModeChange(viewMode: ViewMode) {
        // Entering an editable mode shows both scroll bars and enables the formula bar. A
        // read-only mode only disables the formula bar and leaves the scroll-bar visibility as it
        // was.
        if (viewMode.isEditable()) {
            viewBinding.cellsOverlay.cellsVerticalScroll.visibility = View.VISIBLE
            viewBinding.cellsOverlay.cellsHorizontalScroll.visibility = View.VISIBLE
            formulaBinder.isEditMode = true
        } else {
            formulaBinder.isEditMode = false
        }
    }

    override fun openSheetProtectionMenu(rect: Rect) {
        // There are three cases. A protected sheet with a password opens the dialog in its true
        // mode. A protected sheet without a password is unprotected at once. An unprotected sheet
        // opens the dialog in its false mode, anchored at rect on tablets and shown through the
        // fragment manager on phones.
        if (cellsViewModel.isSheetProtected() && cellsViewModel.isSheetPassword()) {
            ProtectSheetDialogFragment.show(supportFragmentManager, true)
        } else if (cellsViewModel.isSheetProtected()) {
            cellsViewModel.unprotectSheet()
        } else {
            if (DeviceUtils.isTablet(this)) {
                showDialog(ProtectSheetDialogFragment.newInstance(false), rect)
            } else {
                ProtectSheetDialogFragment.show(supportFragmentManager, false)
            }
        }
    }

    override fun sendEvent(event: InternalEvent) {
        return get<CellActionsComponent>().sendEvent(event)
    }

    override fun setViewTopPadding(padding: Int) {
        // While the keyboard state is active, padding changes are ignored. Otherwise the same top
        // padding goes to the native view, the overlay (keeping its other three paddings) and the
        // context menu.
        if (state === States.KEYBOARD) return

        viewBinding.cellsView.viewPaddingTop = padding
        viewBinding.cellsOverlay.root.setPadding(
            viewBinding.cellsOverlay.root.paddingLeft,
            padding,
            viewBinding.cellsOverlay.root.paddingRight,
            viewBinding.cellsOverlay.root.paddingBottom
        )
        viewBinding.contextMenuOverlay.topPadding = padding
    }

    override fun showAddDialog() {
        showDialog(AddCellsPagerFragment.newInstance(), Rect())
    }

    override fun showCollaborationDialog() {
        showBottom(
            CollaborationFragment.newInstance(sheetsBinder.getActiveSheetId()),
            Rect()
        )
    }

    override fun showSettingsDialog() {
        // Sends the same empty event 1028 used by the back path when the cell editor is open, then
        // opens the property pager.
        get<CellActionsComponent>().sendEmptyEvent(1028)
        showBottom(StackPropertyPagerFragment.newInstance(), Rect())
    }

    override fun showSettingsFragment(rect: Rect) {
        // The help URL is an optional intent extra and is null when it is absent.
        val helpUrl = intent.extras?.getString("KEY_HELP_URL")
        showDialog(SettingsFragment2.newInstance(helpUrl), rect)
    }

    /**
     * Each read creates a new instance, so callers must keep the reference they got instead of
     * reading the property again.
     */
    override val dialog: CellsDialog
        get() = CellsDialog.newInstance()

    override val bottomDialog: CellsBottomDialog
        get() = CellsBottomDialog.newInstance()

    override fun updateSheetList(index: Int) {
        // Scrolls the sheet tab list so that the tab at index comes into view.
        sheetsBinder.scrollToPosition(index)
    }
}
