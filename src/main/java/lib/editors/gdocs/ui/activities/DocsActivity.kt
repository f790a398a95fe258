/*
 * Hosts the text document editor screen. It starts the Koin container if needed, reads the file
 * format from the launch intent to choose the theme and editor type, hands one format off to a
 * separate PDF activity, and otherwise inflates the layout and wires the toolbar, quick panel and
 * word counter. View-model UI events arrive in handleEvent and go to handlers that open bottom
 * sheets, tablet-anchored dialogs or side panels, adjust paddings of the native document view and
 * its overlay, and keep the edit floating button in step with the view mode. The format field is
 * set by checkOformPdf before super.onCreate and read later by editorType and onOrientation. After
 * conversion, onConvertSuccess opens the document and subscribes to native focus and
 * content-control events, which are released when the lifecycle is destroyed.
 */
package lib.editors.gdocs.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import theme.ColorResources
import dialogs.DialogManager
import app.files.UiEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.NativeEvents
import lib.editors.base.cvalue.callJs
import lib.editors.base.data.Scroll
import lib.editors.base.events.InternalEvent
import lib.editors.docs.CoreExtDocs
import lib.editors.docs.view.DocNativeView
import lib.editors.gbase.R
import lib.editors.gbase.di.baseModule
import lib.editors.gbase.di.toolsModule
import lib.editors.gbase.models.toFormRoleList
import lib.editors.gbase.models.types.CContentControlPr
import lib.editors.gbase.models.types.CRoleSettings
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.mvp.models.EncodingSettings
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.activities.BaseEditorsActivity
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gbase.ui.fragments.collaboration.CollaborationFragment
import lib.editors.gbase.ui.fragments.common.dialogs.SettingsEncodingDialog
import lib.editors.gbase.ui.fragments.common.fragments.SettingsEncoding
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.base.StackPropertyPagerFragment
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.interfaces.IReviewActivity
import lib.editors.gbase.ui.routing.BaseFragmentEventRouter
import lib.editors.gbase.ui.views.common.ComposeToolbar
import lib.editors.gdocs.databinding.DocsActivityBinding
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.di.docsModule
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.managers.tools.FormFieldType
import lib.editors.gdocs.managers.tools.WordCounterState
import lib.editors.gdocs.mvp.models.docs.LocalizedString
import lib.editors.gdocs.mvp.models.views.DocsFragmentEvent
import lib.editors.gdocs.mvvm.base.DocsEvent
import lib.editors.gdocs.mvvm.base.DocsViewModel
import lib.editors.gdocs.ui.fragments.docs.collaboration.ReviewsFragment
import lib.editors.gdocs.ui.fragments.docs.dialogs.DocsBottomDialog
import lib.editors.gdocs.ui.fragments.docs.dialogs.DocsDialog
import lib.editors.gdocs.ui.fragments.docs.editor.DocsSignatureFragment
import lib.editors.gdocs.ui.fragments.docs.editor.add.DocsAddPagerFragment
import lib.editors.gdocs.ui.fragments.docs.editor.headings.DocsNavigationSideFragment
import lib.editors.gdocs.ui.fragments.docs.settings.DocsSettings
import lib.editors.gdocs.ui.fragments.docs.settings.DocsStatisticsFragment
import lib.editors.gdocs.ui.interfaces.IDocsEventHandler
import lib.editors.gdocs.ui.routing.DocsFragmentEventRouter
import lib.editors.gdocs.ui.views.MobileViewNotificationPopup
import lib.toolkit.base.ui.dialogs.base.AnchorGravity
import lib.x2t.X2t
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.util.ClipboardImeUtils
import app.util.DeviceUtils
import commondialog.CommonDialogFragment
import lib.toolkit.base.managers.utils.FileUtils
import app.util.FragmentTransactions
import app.util.getGlobalVisibleRect
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * viewBinding is assigned only in onCreate, after the format check. Members that read it,
 * including several overridden properties, must not run before that point or on the path that
 * forwards to the PDF activity.
 */
class DocsActivity : BaseEditorsActivity(), IDocsEventHandler, IReviewActivity {

    private val docsViewModel: DocsViewModel by koinViewModel()

    /**
     * Stays -1 until checkOformPdf runs in onCreate. When reading a content URI fails inside
     * readFormat, its return value of 0 is what checkOformPdf stores here.
     */
    private var format: Int = -1

    private lateinit var viewBinding: DocsActivityBinding
    /**
     * Kept so onBackPressed can tell whether it is showing and dismiss it. Each call to
     * onEncodingSettingsShowDialog replaces it.
     */
    private var encodingSettingsDialog: SettingsEncodingDialog? = null
    /**
     * Null until onInit creates it. onConfigurationChanged dismisses it on every configuration
     * change.
     */
    private var mobileViewNotificationPopup: MobileViewNotificationPopup? = null

    /**
     * Only the selected encoding index is used; the second argument is ignored. The view model
     * applies the encoding.
     */
    private val onEncodingsSettingsListener: (Int, Any?) -> Unit = { encodingIndex, _ ->
        docsViewModel.setEncodingSettings(encodingIndex)
    }

    override val bottomView: FrameLayout get() = viewBinding.fragmentContainer

    override val viewModel: BaseEditorViewModel get() = docsViewModel

    override val aiView: ComposeView get() = viewBinding.aiAssistantPanel

    override fun createFragmentEventRouter(): BaseFragmentEventRouter {
        return DocsFragmentEventRouter()
    }

    override val nativeView: DocNativeView
        get() = viewBinding.docsView

    /**
     * Each read builds a new dialog instance, so code that configures it must keep the reference
     * it got, as showStatisticsDialog does by storing it in activeDialog.
     */
    override val dialog: DocsDialog
        get() = DocsDialog.newInstance()

    override val bottomDialog: DocsBottomDialog
        get() = DocsBottomDialog.newInstance()

    /**
     * Read at call time, so it is 0 while the toolbar has not yet been laid out.
     */
    override val topPadding: Int
        get() = viewBinding.composeToolbar.height

    override val baseIntColor: Int
        get() = ColorResources.docsColor

    /**
     * Resolved from Koin on every access, so these work only after onCreate has started or reused
     * the container.
     */
    override val colorSchemeIndex: Int
        get() = get<EventComponent>().colorSchemeIndex

    override val isForm: Boolean
        get() = get<DocsPreferenceTool>().isForm

    override fun showCollaborationDialog() {
        showBottom(CollaborationFragment.newInstance(), Rect())
    }

    /**
     * Init all activity view components
     * */
    @SuppressLint("MissingPermission")
    private fun init() {
        // Order matters: intent arguments first, then views that need the binding, then the top
        // padding, and orientation sizing last so that setFormViewSize finds fillFormView already
        // set up.
        getArgs()
        initViews()
        setViewTopPadding(getAppbarHeightDefault())
        onOrientation(isPortrait, true)
    }

    /**
     * Init views and add click listeners
     * */
    private fun initViews() {
        viewBinding.composeToolbar.init(editorType)
        viewBinding.quickPanel.init(editorType)
        viewBinding.wordCounterLayout.setOnClickListener { showStatisticsDialog(it) }
    }

    /**
     * Compute and returns file format
     * */
    @SuppressLint("MissingPermission")
    private fun readFormat(): Int {
        // For a content URI with resolvable file info, the format comes from that info's path and
        // the file at that path is then deleted. Otherwise the URI's own path is used. Any
        // throwable is passed to onError and 0 is returned without touching format.
        try {
            if (intent.data?.scheme == ContentResolver.SCHEME_CONTENT) {
                val info = FileUtils.getFileInfo(this, intent.data ?: Uri.EMPTY)
                if (info != null) {
                    format = X2t.getFormat(info.path ?: "")
                    FileUtils.deleteFile(info.path ?: "")
                    return format
                }
            }
        } catch (throwable: Throwable) {
            onError(throwable.message ?: "")
            return 0
        }

        // Reached for non-content URIs and when getFileInfo returns null. A missing data URI or
        // path gives X2t.getFormat an empty string.
        format = X2t.getFormat(intent.data?.path ?: "")
        return format
    }

    override fun showSettingsDialog() {
        // In form mode the view model restores its form state instead of opening the property
        // pager.
        if (!isForm) {
            val fragment = StackPropertyPagerFragment.newInstance()
            showBottom(fragment, Rect())
        } else {
            docsViewModel.restoreFormState()
        }
    }

    /**
     * Set the fill form view size according to the tablet and phone mode
     *
     * @param isVertical specify if display is vertical or not
     * */
    private fun setFormViewSize(isVertical: Boolean) {
        // Tablets keep their layout height. Phones use the vertical or horizontal bottom-dialog
        // height dimension.
        if (!DeviceUtils.isTablet(this)) {
            val resId =
                if (isVertical) R.dimen.dialogs_bottom_height_vertical
                else R.dimen.dialogs_bottom_height_horizontal
            val size = resources.getDimension(resId).toInt()

            with(viewBinding.fillFormView) {
                // The height is assigned only when it differs from the current one.
                if (layoutParams.height != size) {
                    layoutParams.height = size
                }

            }
        }
    }

    /**
     * Load settings fragment
     *
     * @see DocsSettings
     * */
    override fun showSettingsFragment(rect: Rect) {
        // The help URL is null when the extra is absent, and it is passed on as is.
        val helpUrl = intent.extras?.getString("KEY_HELP_URL")
        val docsSettings = DocsSettings.newInstance(helpUrl)
        showDialog(docsSettings, rect)
    }

    /**
     * Show headings navigation side dialog or hide it if it is already shown
     *
     * @see DocsNavigationSideFragment
     * */
    private fun showHeadingsSideDialog() {
        val docsNavigationTag = DocsNavigationSideFragment.TAG
        val headingsFragment = supportFragmentManager.findFragmentByTag(docsNavigationTag)
        // Acts as a toggle. With no fragment under the tag, a new panel is shown; an existing one
        // is asked to hide. A fragment of another type found under that tag is left alone.
        if (headingsFragment == null) {
            val headingsSideDialogFragment = DocsNavigationSideFragment.newInstance()
            showSideDialog(headingsSideDialogFragment, docsNavigationTag)
        } else {
            (headingsFragment as? DocsNavigationSideFragment)?.hide()
        }
    }

    /**
     * Perform a fragment transaction by inserting the fragment into a side container
     *
     * @param fragment the fragment
     * @param tag the fragment tag
     * */
    private fun showSideDialog(fragment: Fragment, tag: String? = null) {
        // The side container transaction happens only on tablets. On phones the call just hides
        // the keyboard. The same slide-left pair is used for enter, exit and pop animations.
        if (isTablet) {
            FragmentTransactions.performTransaction(
                supportFragmentManager,
                fragment,
                lib.editors.gdocs.R.id.sideFragmentContainer,
                tag,
                false,
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
        }
        hideKeyboard(window.decorView.windowToken)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. Only RESULT_OK continues, completing the form with
     * disconnect set to true.
     */
    private val startFillingActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            completePreparingOForm(true)
        }
    }

    override fun onStartFillingComplete() {
        hideKeyboard()
        setResult(4001)
        finish()
    }

    /**
     * Start the filling activity with the form roles
     * */
    override fun showStartFillingFragment(formRoles: List<CRoleSettings>?) {

        // Targets the filling activity by class name string, so that name must match the activity
        // in the host app. Null roles become an empty list before JSON encoding. Room and item IDs
        // are copied from this activity's own intent and may be null.
        val intent = Intent().apply {
            setClassName(this@DocsActivity, "app.editors.manager.ui.activities.main.StartFillingActivity")
            putExtra(
                "EXTRA_FORM_ROLES",
                formRoles.orEmpty().toFormRoleList().toJson()
            )
            putExtra("EXTRA_THEME_COLOR", getColor(editorType.primaryColor))
            putExtra("EXTRA_ROOM_ID", getIntent().getStringExtra("EXTRA_ROOM_ID"))
            putExtra("EXTRA_ITEM_ID", getIntent().getStringExtra("EXTRA_ITEM_ID"))
        }

        startFillingActivityLauncher.launch(intent)
    }

    /**
     * showBottom hides the edit floating button on phones. This method and hideBottom restore it
     * from the current view mode.
     */
    override fun closeFragmentDialog() {
        super.closeFragmentDialog()
        viewBinding.editModeFloatingActionButton.isVisible = viewModel.viewMode.shouldShowEditFab
    }

    override fun hideBottom() {
        super.hideBottom()
        viewBinding.editModeFloatingActionButton.isVisible = viewModel.viewMode.shouldShowEditFab
    }

    override fun showBottom(fragment: Fragment, rect: Rect?) {
        super.showBottom(fragment, rect)
        if (!isTablet) {
            viewBinding.editModeFloatingActionButton.isVisible = false
        }
    }

    /**
     * Rendering of the native view is paused while the signature dialog is open, and the dismiss
     * callback resumes it.
     */
    private fun showSignatureDialog() {
        nativeView.setPause(true)
        DocsSignatureFragment.show(supportFragmentManager, this) {
            nativeView.setPause(false)
        }
    }

    private fun showStatisticsDialog(view: View) {
        val fragment = DocsStatisticsFragment.newInstance()
        if (isTablet) {
            val margin = resources.getDimensionPixelSize(R.dimen.default_margin_large)
            val anchor = view.getGlobalVisibleRect()
            // The anchor rectangle's bottom is moved up by the view height plus the margin. For
            // example, an anchor spanning 100..148 with height 48 and margin 24 gives a bottom of
            // 76.
            val safeArea = Rect(anchor.left, anchor.top, anchor.right, anchor.bottom - view.height - margin)

            dialog.apply {
                setFragment(fragment)
                setAnchor(safeArea, AnchorGravity.Center)
                show(supportFragmentManager, fragment.javaClass.simpleName)
                // Stored so that onCloseSettingDialog can dismiss this particular instance.
                activeDialog = this
            }
        } else {
            showBottom(fragment)
        }
    }

    /**
     * Resize the fill form view for the current orientation
     *
     * @see DocsEvent.FillFormViewSize
     * */
    override fun onFillFormViewSize() {
        // Any orientation other than landscape counts as vertical.
        val isVertical = !DeviceUtils.isLandscape(this)
        setFormViewSize(isVertical)
    }

    /**
     * BaseEditorEvent goes to the base activity. Each DocsEvent subtype goes to its own handler.
     * Any other event type falls through the when and is ignored.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is BaseEditorEvent -> super.handleEvent(event)
            is DocsEvent.ShowEncodingSettingsDialog -> onEncodingSettingsShowDialog(event.codes)
            is DocsEvent.CloseBottomContainer -> onCloseBottomContainer()
            is DocsEvent.FillFormViewSize -> onFillFormViewSize()
            is DocsEvent.FillForm -> onFillForm(event.type, event.isFormControl)
            is DocsEvent.ClearText -> onClearText()
            is DocsEvent.ShowProtectionDialog -> showProtectionDialog(event.protectionEditType)
            is DocsEvent.ShowStartFillingFragment -> showStartFillingFragment(event.formRoles)
            is DocsEvent.StartFillingComplete -> onStartFillingComplete()
            is DocsEvent.ShowTopMessage -> onTopMessage(event.message, event.button, event.action)
            is DocsEvent.SetWordCounterState -> setWordCounterState(event.state)
        }
    }

    override fun onScroll(scroll: Scroll) {
        // The Y size and position drive the vertical scroll bar and the X values drive the
        // horizontal one, both in the overlay.
        with(viewBinding.docsOverlay) {
            docsVerticalScroll.setToolbar(
                scroll.scrollSizeY,
                scroll.scrollPositionY
            )

            docsHorizontalScroll.setToolbar(
                scroll.scrollSizeX,
                scroll.scrollPositionX
            )
        }
    }

    /**
     * Adjust the keyboard, the bottom padding and the signature dialog for the focused form field
     * */
    override fun onFillForm(type: FormFieldType?, isFormControl: Boolean) {
        // A null field type changes nothing. FormFieldType.None shows the keyboard 150 ms later
        // via the native view; every other type hides it.
        if (type != null) {
            if (type is FormFieldType.None) {
                nativeView.postDelayed(::showKeyboard, 150)
            } else {
                ClipboardImeUtils.hideKeyboard(this)
            }

            if (!isTablet) {
                // On phones, drop-down lists, combo boxes and non-signature pictures reserve
                // fillFormView's height as bottom padding. Signature pictures and all other types
                // get 0. The same value is applied to the native view and the overlay.
                val viewPaddingBottom = when {
                    (type is FormFieldType.DropDownList || type is FormFieldType.ComboBox) -> viewBinding.fillFormView.height
                    (type is FormFieldType.Picture && type.isSignature.not()) -> viewBinding.fillFormView.height
                    type is FormFieldType.Picture -> 0
                    else -> 0
                }

                viewBinding.docsView.viewPaddingBottom = viewPaddingBottom
                viewBinding.docsOverlay.root.setPadding(
                    viewBinding.docsOverlay.root.paddingLeft,
                    viewBinding.docsOverlay.root.paddingTop,
                    viewBinding.docsOverlay.root.paddingRight,
                    viewPaddingBottom
                )
            }

            // Checked for any non-null type, so a signature field also pauses the native view and
            // opens the signature dialog.
            if (type.isSignature) {
                showSignatureDialog()
            }
        }
    }

    /**
     * Dismiss the context menu or the encoding dialog before the default back handling
     * */
    @SuppressLint("MissingPermission")
    override fun onBackPressed() {
        // Back is consumed by the first of these that applies: closing a context menu, then
        // dismissing a visible encoding dialog. Only when neither applies does default handling
        // run.
        if (viewModel.dismissContextMenu()) {
            return
        }

        val isVisibleDialog = encodingSettingsDialog?.isVisible == true
        if (isVisibleDialog) {
            encodingSettingsDialog?.dismiss()
            docsViewModel.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClearText() {
        nativeView.commitText.invoke(true)
    }

    override fun onCloseBottomContainer() {
        hideBottom()
    }

    override fun onOrientation(isVertical: Boolean, isInit: Boolean) {
        // Bottom container size is updated on every call. The fill form view is sized only for
        // format 87 or when the document is a form.
        setBottomSize(isInit)
        // 87 is the oform pdf format
        if (format == 87 || isForm) {
            setFormViewSize(isVertical)
        }
    }

    override fun onCloseSettingDialog() {
        // Only a visible activeDialog is dismissed; a hidden or null one is left as is.
        val isDialogExist = activeDialog?.isVisible == true
        if (isDialogExist) {
            activeDialog?.dismiss()
        }
    }

    /**
     * Show encoding settings dialog with a codes
     * */
    override fun onEncodingSettingsShowDialog(encodingCodes: List<EncodingCodeSettings>) {
        // A new dialog is built on each call with the TXT extension, the given codes and no
        // delimiters. Choices come back through onEncodingsSettingsListener.
        encodingSettingsDialog = SettingsEncodingDialog.newInstance()
        encodingSettingsDialog?.apply {
            fragment = SettingsEncoding.newInstance(SettingsEncoding.Extension.TXT).also {
                it.encodings = encodingCodes
                it.delimiters = null
                it.listener = onEncodingsSettingsListener
            }
            this.show(supportFragmentManager, null)
        }
    }

    override fun onAcceptClick(dialogs: CommonDialogFragment.DialogButton?, value: String?, tag: String?) {
        // The protection message dialog is closed with hideDialog. Every other tag goes to the
        // base handling.
        if (tag == "TAG_PROTECTION_DIALOG") {
            hideDialog()
        } else {
            super.onAcceptClick(dialogs, value, tag)
        }
    }

    override fun onHideDialog(id: Int?) {
        super.onHideDialog(id)

        // For dialog id 19 only, the view model finishes sending the form once the native view's
        // next post has run and a further 200 ms have passed.
        if (id == 19) {
            viewBinding.docsView.post {
                lifecycleScope.launch {
                    delay(200)
                    docsViewModel.finishSendForm()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        mobileViewNotificationPopup?.dismiss()
    }

    override fun onViewModeChange(viewMode: ViewMode) {
        // When the view mode calls for the edit floating button, both a double tap on the document
        // and a tap on the button set edit access to None. Otherwise the double-tap listener is
        // cleared and the button is hidden.
        if (viewMode.shouldShowEditFab) {
            viewBinding.docsView.doubleTapListener = {
                get<ViewModeSubject>().setEditAccess(EditAccess.None)
            }
            viewBinding.editModeFloatingActionButton.setOnClickListener {
                get<ViewModeSubject>().setEditAccess(EditAccess.None)
            }
            viewBinding.editModeFloatingActionButton.isVisible = true
        } else {
            viewBinding.docsView.doubleTapListener = null
            viewBinding.editModeFloatingActionButton.isVisible = false
        }

        // Entering read-only access also hides the keyboard.
        if (viewMode.editAccess == EditAccess.ReadOnly) {
            hideKeyboard()
        }
    }

    /**
     * Koin is started only when no global context exists yet, so an already running container is
     * reused; BaseEditorsActivity.onDestroy stops one started here, and the next onCreate starts it
     * again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidLogger(Level.NONE)
                androidContext(applicationContext)
                modules(docsModule, baseModule, toolsModule)
            }
            startedKoin = true
        }

        // The format must be known here because setTheme only takes effect before super.onCreate,
        // and editorType depends on it too.
        checkOformPdf()

        if (format == 87 || documentInfo?.isPdf() == true) {
            setTheme(R.style.PdfActivities)
        }

        super.onCreate(savedInstanceState)

        // open pdf in pdf editor
        if (format == 513) {
            // The same intent is forwarded to the PDF activity, which receives its data and
            // extras. This activity then reports RESULT_OK and finishes before the binding is
            // inflated, so init never runs.
            intent.setClassName(this, "lib.editors.gbase.ui.activities.PdfActivity")
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        viewBinding = DocsActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        init()
    }

    /**
     * Check is oform pdf document
     *
     * @return true if oform pdf else return false
     * */
    private fun checkOformPdf(): Boolean {
        // For content URIs, the stream is checked for an oform PDF and format becomes 87;
        // otherwise readFormat decides. For other URIs, the path's X2t format is stored and
        // compared with 87. Errors go to onError and return false, leaving format as it was.
        return try {
            if (intent.data?.scheme == ContentResolver.SCHEME_CONTENT) {
                return if (FileUtils.isOformPdf(contentResolver.openInputStream(intent.data ?: Uri.EMPTY))) {
                    format = 87
                    true
                } else {
                    format = readFormat()
                    false
                }
            }
            val path = intent.data?.path ?: ""
            return X2t.getFormat(path).apply {
                format = this
            } == 87
        } catch (throwable: Throwable) {
            onError(throwable.message ?: "")
            false
        }
    }

    override val editorType: EditorType
        get() {
            // Pdf is chosen for format 87 or when documentInfo reports a PDF; everything else is
            // Docs.
            val isPdf = format == 87 ||
                documentInfo?.isPdf() == true
            return if (isPdf) EditorType.Pdf else EditorType.Docs
        }

    /**
     * Complete preparing the oform in the editor and show the saving dialog
     *
     * @param disconnect passed to asc_CompletePreparingOForm
     * */
    private fun completePreparingOForm(disconnect: Boolean) {
        // The JS call is made at once, while the waiting dialog appears only 500 ms later on the
        // native view's thread.
        viewBinding.docsView.postDelayed({
            showDialog(DialogConfig.Waiting(getString(R.string.dialog_saving_file)))
        }, 500)
        callJs("asc_CompletePreparingOForm", disconnect)
    }

    override fun onKeyboardShow() {
        // In form mode this request is ignored, because onFillForm decides the keyboard for each
        // field.
        if (!isForm) {
            showKeyboard()
        }
    }

    override fun onKeyboardHide() {
        hideKeyboard()
    }

    @SuppressLint("MissingPermission")
    override fun onConvertSuccess(path: String) {
        // The mobile view preference is applied to the core before the document opens. Both event
        // subscriptions start only after opening.
        CoreExtDocs.setMobileView(get<DocsPreferenceTool>().mobileView)
        viewBinding.docsView.open(path ?: return)
        subscribeToOnFocus()
        subscribeToContentControl()
    }


    override fun onInit() {
        // The popup needs the native view and this activity's lifecycle scope. It is created here,
        // so it is null before editor initialisation.
        mobileViewNotificationPopup = MobileViewNotificationPopup(
            viewBinding.docsView,
            lifecycleScope
        )
        get<EventComponent>().sendObjectEvent(1005, LocalizedString.getLocalizedStrings(this))
    }

    /**
     * Subscribe to the native content control focus event while the activity is alive
     * */
    private fun subscribeToContentControl() {
        val eventName = "onFocusContentControlNative"
        require(eventName.isNotBlank()) { "Event name cannot be blank" }

        // A flow with no replay and one extra buffer slot is created only if none exists for the
        // name, so emits do not suspend while a value waits to be collected. The payload type is
        // recorded. The subscription id is added to the per-name id list and to the reverse map
        // that unsubscribe relies on.
        NativeEvents.eventFlows.getOrPut(eventName) {
            MutableSharedFlow<Any?>(replay = 0, extraBufferCapacity = 1)
        }
        NativeEvents.eventKTypes[eventName] = listOf(typeOf<CContentControlPr>())
        val subscriptionId = Native.subscribeToEvent(eventName)
        NativeEvents.eventIds.getOrPut(eventName) { ArrayList() }.add(subscriptionId)
        NativeEvents.eventIdToName[subscriptionId] = eventName

        // Events arriving while the lifecycle is below STARTED are dropped, not queued. Exceptions
        // from the view model are logged so that collection continues.
        val job = lifecycle.coroutineScope.launch {
            @Suppress("UNCHECKED_CAST")
            val flow = NativeEvents.eventFlows[eventName] as MutableSharedFlow<CContentControlPr>?
                ?: return@launch
            flow.collect { contentControlPr ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    try {
                        docsViewModel.setContentControlPr(contentControlPr)
                    } catch (e: Exception) {
                        Log.e("NativeEvents", "Error processing lifecycle-aware event", e)
                    }
                }
            }
        }

        // On destroy, the collector is cancelled and this specific subscription id is released.
        // Each call of this method adds its own subscription and observer.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                job.cancel()
                NativeEvents.unsubscribe(eventName, subscriptionId)
            }
        })
    }

    companion object {
        val TAG: String = DocsActivity::class.java.simpleName
    }

    override fun openReviewFragment(fragment: BaseSettingsFragment<*>) {
        fragment.showFragment(ReviewsFragment.newInstance())
    }

    override fun shouldShowReviewItem(): Boolean {
        // The review item is offered only when edit access is None or TrackedChanges.
        return listOf(EditAccess.None, EditAccess.TrackedChanges)
            .contains(docsViewModel.viewMode.editAccess)
    }

    override fun showAddDialog() {
        showDialog(DocsAddPagerFragment.newInstance(), Rect())
    }

    override fun sendEvent(event: InternalEvent) {
        get<EventComponent>().sendEvent(event)
    }

    override fun getFragmentFromEvent(fragmentEvent: FragmentEvent): Fragment? {
        return when (fragmentEvent) {
            is DocsFragmentEvent.Headings -> {
                // The side-dialog variant toggles the headings panel itself and returns null, so
                // the router has no fragment to show.
                if (fragmentEvent.sideDialog) {
                    showHeadingsSideDialog()
                    null
                } else {
                    super.getFragmentFromEvent(fragmentEvent)
                }
            }

            else -> super.getFragmentFromEvent(fragmentEvent)
        }
    }

    override fun setViewTopPadding(padding: Int) {
        // The same top padding goes to the native view, the overlay top and the context menu
        // overlay. The overlay's other padding sides are kept.
        viewBinding.docsView.viewPaddingTop = padding
        viewBinding.docsOverlay.root.setPadding(
            viewBinding.docsOverlay.root.paddingLeft,
            padding,
            viewBinding.docsOverlay.root.paddingRight,
            viewBinding.docsOverlay.root.paddingBottom
        )
        viewBinding.contextMenuOverlay.topPadding = padding
    }

    override fun setViewBottomPadding(padding: Int) {
        // Ignored in form mode, where onFillForm manages the bottom padding.
        if (!isForm) {
            viewBinding.docsView.viewPaddingBottom = padding
            viewBinding.docsOverlay.root.setPadding(
                viewBinding.docsOverlay.root.paddingLeft,
                viewBinding.docsOverlay.root.paddingTop,
                viewBinding.docsOverlay.root.paddingRight,
                padding
            )
        }
    }

    override fun showProtectionDialog(protectionEditType: EditAccess) {
        // None shows nothing. The four listed access types map to messages, and any other value
        // throws.
        if (protectionEditType == EditAccess.None) return

        val messageRes = when (protectionEditType) {
            EditAccess.ReadOnly -> lib.editors.gdocs.R.string.docs_protection_dialog_message_read_only
            EditAccess.Comments -> lib.editors.gdocs.R.string.docs_protection_dialog_message_comments
            EditAccess.TrackedChanges -> lib.editors.gdocs.R.string.docs_protection_dialog_message_tracked_change
            EditAccess.FillingForms -> lib.editors.gdocs.R.string.docs_protection_dialog_message_fill_forms
            else -> throw NullPointerException("There is no such protection type")
        }

        showMessage(messageRes)
    }

    override fun onTopMessage(message: String, button: String?, action: (() -> Unit)?) {
        // The snackbar is offset by the toolbar height plus the large margin. For example, a 56 px
        // toolbar and a 24 px margin give 80. A missing toolbar counts as 0.
        val toolbar = findViewById<ComposeToolbar>(lib.editors.gdocs.R.id.composeToolbar)
        showTopSnackBar(
            message,
            button,
            (toolbar?.height ?: 0) + resources.getDimensionPixelSize(R.dimen.default_margin_large),
            action?.let { onClick -> View.OnClickListener { onClick() } }
        )
    }

    fun setWordCounterState(state: WordCounterState) {
        val card = viewBinding.wordCounterLayout

        // The card fades in over 300 ms only when it is enabled and not already visible. It fades
        // out and becomes GONE only when it is disabled and visible. The text is updated in every
        // case, with the plural form chosen by state.value.
        if(state.enabled && card.visibility != View.VISIBLE) {
            card.alpha = 0f
            card.visibility = View.VISIBLE
            card.animate().alpha(1f).setDuration(300).start()
        } else if (state.enabled.not() && card.visibility == View.VISIBLE) {
            card.animate().alpha(0f).setDuration(300).withEndAction {
                card.visibility = View.GONE
            }.start()
        }

        viewBinding.wordCounterTextView.text = resources.getQuantityString(
            lib.editors.gdocs.R.plurals.word_counter_words,
            state.value,
            state.value
        )
    }
}
