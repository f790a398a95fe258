/*
 * Hosts the slides editor screen. It inflates the layout binding, starts Koin when no global
 * context exists, and wires the native slide view, the thumbnail preview strip, the toolbar, the
 * quick panel and a SlideShowController for presentation mode. While the activity is at least
 * STARTED, state from SlidesViewModel flows into updateState, which refreshes the slide counter
 * and closes panels when no slides remain. Play mode is toggled by an event to
 * SlideEventComponent; its callback reports the new mode, and the activity then hides or restores
 * editing controls, paddings and system bar colors. Outgoing internal events pass through
 * sendEvent, which reroutes image events to shape events while the selection stack holds a shape.
 */
package lib.editors.gslides.ui.activities

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import lib.editors.gslides.ui.interfaces.EditorCallbacks
import app.slides.resources.ColorResources
import app.slideshow.binding.SlidesActivityBinding
import app.weldetix.SlideEventComponent
import app.weldetix.slideModule
import lib.editors.gslides.ui.fragments.slides.dialogs.SlidesBottomDialog
import lib.editors.gslides.ui.fragments.slides.dialogs.SlidesDialog
import app.files.UiEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.editors.base.data.Scroll
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.di.getBaseModule
import lib.editors.gbase.di.getToolsModule
import lib.editors.gbase.managers.utils.setSystemBarsColor
import lib.editors.gbase.managers.utils.showSystemBars
import lib.editors.gbase.managers.utils.toggleSystemBars
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.ui.activities.BaseEditorsActivity
import lib.editors.gbase.ui.fragments.collaboration.CollaborationFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.base.StackPropertyPagerFragment
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.routing.BaseFragmentEventRouter
import lib.editors.gslides.R as SlidesR
import lib.editors.gslides.managers.PreviewLayoutHelper
import lib.editors.gslides.mvvm.SlideShowViewModel
import lib.editors.gslides.mvvm.base.FragmentReadyEvent
import lib.editors.gslides.mvvm.base.PromptEvent
import lib.editors.gslides.mvvm.base.RefreshEvent
import lib.editors.gslides.mvvm.base.SlidesState
import lib.editors.gslides.mvvm.base.SlidesViewModel
import lib.editors.gslides.ui.fragments.slides.editors.add.AddElementPagerFragment
import lib.editors.gslides.ui.fragments.slides.editors.add.AddSlideFragment
import lib.editors.gslides.ui.fragments.slides.editors.add.SlidesPreviewFragment
import lib.editors.gslides.ui.fragments.slides.settings.SettingsMenuFragment
import lib.editors.slides.CoreExtSlides
import lib.editors.slides.view.SlideNativeView
import lib.toolkit.base.managers.utils.EditType
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import lib.editors.gslides.ui.routing.SlidesFragmentEventRouter
import app.slides.controls.SlideShowController
import lib.editors.gslides.mvp.models.LocalizedString

/**
 * Acts as the click listener for the add and preview buttons and as the listener the slide show
 * controller calls back into.
 */
class SlidesActivity : BaseEditorsActivity(), EditorCallbacks, SlideShowController.SlideShowListener {

    /**
     * Assigned in onCreate before init runs; every getter below that reads it throws if accessed
     * earlier.
     */
    private lateinit var viewBinding: SlidesActivityBinding
    private val slidesViewModel: SlidesViewModel by viewModel()

    /**
     * Read live from the toolbar, so it is zero until the toolbar has been laid out.
     */
    override val topPadding: Int get() = viewBinding.composeToolbar.height

    override val bottomView: FrameLayout get() = viewBinding.fragmentContainer

    override val nativeView: SlideNativeView get() = viewBinding.slidesView

    override val viewModel: BaseEditorViewModel get() = slidesViewModel

    override val baseIntColor: Int get() = ColorResources.BASE_COLOR

    /**
     * Resolved from Koin on each access, not cached.
     */
    override val colorSchemeIndex: Int get() = get<SlideEventComponent>().colorSchemeIndex

    override val editorType: EditorType get() = EditorType.Slides

    /**
     * Stays null until initBinders runs, which is why every use goes through a safe call.
     */
    private var slideShowBinder: SlideShowController? = null

    /**
     * onOrientation runs once with isInit = true to set up the preview strip and paddings before
     * state collection starts. repeatOnLifecycle cancels collection below STARTED and restarts it
     * on return, and collectLatest drops a pending state when a newer one arrives.
     */
    private fun init() {
        getArgs()
        initViews()
        initBinders()
        setViewTopPadding(getAppbarHeightDefault())
        onOrientation(isPortrait, isInit = true)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                slidesViewModel.state
                    .collectLatest { updateState(it) }
            }
        }
    }

    private fun initBinders() {
        // The delegate is lazy, so the view model is first resolved when it is passed to the
        // controller constructor.
        val slideShowViewModel: SlideShowViewModel by viewModel()
        slideShowBinder = SlideShowController(
            viewBinding.playPanel.root,
            viewBinding.playPanelBottom.root,
            slideShowViewModel,
            this,
            isTablet
        )

        viewBinding.slidesOverlay.addSlideButton.setOnClickListener(this)
        viewBinding.slidesOverlay.previewSlideButton.setOnClickListener(this)
    }

    private fun initViews() {
        viewBinding.composeToolbar.init(editorType)
        viewBinding.quickPanel.init(editorType)

        // The preview strip is shown only when the soft keyboard is hidden, the bottom panel is
        // closed and no presentation is playing. The insets are returned unconsumed so other inset
        // handling still sees them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
            val showPreview = !insets.isVisible(WindowInsetsCompat.Type.ime()) && !isBottomViewVisible() && !get<SlideEventComponent>().isPlay
            showSlidesPreview(showPreview)
            insets
        }
    }

    /**
     * Does nothing when there is no active dialog, and dismisses only one that is currently
     * visible.
     */
    private fun onCloseDialog() {
        activeDialog?.also {
            if (it.isVisible) it.dismiss()
        }
    }

    override fun onSlideShowClose() {
        setPlayMode()
    }

    override fun onSlideShowToggleFullscreen(isFullscreen: Boolean): Boolean {
        toggleSystemBars(isFullscreen)
        return isLandscape
    }

    override fun onEndPresentation() {
        slideShowBinder?.showEndPresentationOverlay()
    }

    /**
     * Vertical size and position go to the vertical bar, horizontal ones to the horizontal bar.
     */
    override fun onScroll(scroll: Scroll) {
        viewBinding.slidesOverlay.slidesVerticalScroll.setToolbar(
            scroll.scrollSizeY,
            scroll.scrollPositionY
        )
        viewBinding.slidesOverlay.slidesHorizontalScroll.setToolbar(
            scroll.scrollSizeX,
            scroll.scrollPositionX
        )
    }

    override val aiView: ComposeView? get() = null

    /**
     * Pushes the localized string table to the native side through SlideEventComponent when the
     * editor reports it is initialised.
     */
    override fun onInit() {
        get<SlideEventComponent>().sendObjectEvent(1005, LocalizedString.getLocalizedStrings(this))
    }

    /**
     * The else belongs to the inner if, so nothing happens at all during play. When the bottom
     * panel is open it is hidden first and the keyboard is shown on the next posted frame, after
     * the hide has been handled.
     */
    override fun onKeyboardShow() {
        if (!get<SlideEventComponent>().isPlay) if (bottomView.isVisible) {
            hideBottom()
            bottomView.post {
                showKeyboard()
            }
        } else showKeyboard()
    }

    override fun onKeyboardHide() {
        hideKeyboard()
    }

    @SuppressLint("SetTextI18n")
    private fun setPlayMode() {
        // Sends the toggle request and does all the UI work in the callback, using the mode the
        // callback reports. setViewPreviewPadding reads isPlay from the component rather than from
        // this value. When leaving play, the quick panel is hidden again for the View edit type,
        // overriding what updatePlayModeView just set.
        val events = get<SlideEventComponent>()
        // The callback receives whether play mode is active
        events.sendEvent(InternalEvent.Event(1019) { data ->
            if (data !is Boolean) {
                throw TypeCastException("$data is not ${Boolean::class.simpleName}")
            }
            val isPlay = data
            // A payload that is not a Boolean throws TypeCastException inside the callback.
            slideShowBinder?.setEnabled(isPlay, isLandscape)
            updatePlayModeView(isPlay)
            setViewPreviewPadding()
            events.sendEvent(1025)
            if (isPlay) {
                viewBinding.quickPanel.isVisible = false
                // Syncs the play panel counter with the preview strip's current position as soon
                // as play starts.
                onPosition(viewBinding.slidesOverlay.slidesPreview.position)
                setSystemBarsColor(ColorResources.PLAY_BAR_COLOR)
            } else {
                viewBinding.quickPanel.isVisible = slidesViewModel.viewMode.editType !is EditType.View
                showSystemBars()
                setSystemBarsColor(ColorResources.EDIT_BAR_COLOR)
            }
        })
    }

    @SuppressLint("MissingPermission")
    override fun onConvertSuccess(path: String) {
        // Opens the converted document in the native view, then subscribes to focus changes.
        viewBinding.slidesView.open(path)
        subscribeToOnFocus()
    }

    override fun onBottomSheetHeightChanged(height: Int) {

    }

    /**
     * Reassigning layoutParams, rather than only mutating them, makes the label request a new
     * layout with the start margin from resources.
     */
    private fun setSlidesNumberPaddings() {
        val view = viewBinding.slidesPlateText
        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = resources.getDimensionPixelSize(SlidesR.dimen.slide_frame_number_left_margin)
        }
    }

    /**
     * In portrait, the bottom padding is reapplied when the bottom panel is open or the activity
     * is overlapped, so the overlay does not sit under the panel.
     */
    private fun setLayoutOrientation(isVertical: Boolean) {
        PreviewLayoutHelper.setOrientation(viewBinding.slidesOverlay.root, isVertical)
        if (isVertical && (isBottomViewVisible() || isActivityOverlaped())) {
            setViewBottomPadding(getBottomPadding())
        }
    }

    /**
     * value is used only in landscape, as the left padding. During play both paddings are zero. In
     * portrait the bottom padding is the preview height, or the thumbnail container height when
     * the preview has not been measured yet (height 0). A value of 0 is used as given, because
     * only null falls back to the preview width.
     */
    private fun setViewPreviewPadding(value: Int? = null) {
        if (get<SlideEventComponent>().isPlay) {
            viewBinding.slidesView.viewPaddingLeft = 0
            viewBinding.slidesView.viewPaddingBottom = 0
        } else if (isPortrait) {
            viewBinding.slidesView.viewPaddingLeft = 0
            val previewHeight = viewBinding.slidesOverlay.slidesPreview.getPreviewHeight()
            viewBinding.slidesView.viewPaddingBottom = if (previewHeight > 0) previewHeight else resources.getDimensionPixelSize(R.dimen.thumbnail_container_height)
        } else if (!isPortrait) {
            viewBinding.slidesView.viewPaddingBottom = 0
            viewBinding.slidesView.viewPaddingLeft = value ?: viewBinding.slidesOverlay.slidesPreview.getPreviewWidth().let { previewWidth ->
                if (previewWidth > 0) previewWidth else resources.getDimensionPixelSize(R.dimen.thumbnail_container_height)
            }
        }
    }

    /**
     * When hiding, the add button's own visibility is left unchanged; when showing, it follows
     * whether the view mode is editable.
     */
    private fun showSlidesPreview(flag: Boolean) {
        viewBinding.slidesOverlay.slidesPreviewGroup.isVisible = flag
        if (flag) {
            viewBinding.slidesOverlay.addSlideButton.isVisible = slidesViewModel.viewMode.isEditable()
        }
    }

    /**
     * With no slides there is nothing to place an element on, so an add-slide event with argument
     * 0 is sent directly instead of opening the element pager.
     */
    override fun showAddDialog() {
        if (viewBinding.slidesOverlay.slidesPreview.isEmpty()) {
            get<SlideEventComponent>().sendObjectEvent(PEEvents.KTPEEventTypeAddSlide.value, 0)
        } else {
            showDialog(AddElementPagerFragment.newInstance(), Rect())
        }
    }

    /**
     * position is zero-based, so position 2 with 5 adapter items gives 3 of 5. A missing adapter
     * counts as 0 slides.
     */
    private fun onPosition(position: Int) {
        slideShowBinder?.setSlideCount(position + 1, viewBinding.slidesOverlay.slidesPreview.adapter?.itemCount ?: 0)
    }

    /**
     * Called when the slide count reaches zero; closes the bottom panel and any open dialog.
     */
    private fun onSlideEmpty() {
        hideBottom()
        onCloseDialog()
    }

    /**
     * The base class handles its own buttons first. Each dialog here is anchored to the button
     * that was pressed, and the preview dialog receives the strip's current items.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            SlidesR.id.addSlideButton -> {
                showDialog(AddSlideFragment.newInstance(), findViewById<View>(SlidesR.id.addSlideButton))
            }
            SlidesR.id.previewSlideButton -> {
                showDialog(
                    SlidesPreviewFragment.newInstance(viewBinding.slidesOverlay.slidesPreview.items),
                    findViewById<View>(SlidesR.id.previewSlideButton)
                )
            }
        }
    }

    /**
     * Sets the quick panel to the opposite of isPlay; setPlayMode may hide it again afterwards for
     * view-only documents.
     */
    private fun updatePlayModeView(isPlay: Boolean) {
        viewBinding.slidesPlateText.isVisible = !isPlay
        showSlidesPreview(!isPlay)
        viewBinding.composeToolbar.isVisible = !isPlay
        viewBinding.quickPanel.isVisible = !isPlay
    }

    /**
     * Paddings are recomputed before the overlay layout switches. The strip gets a top border when
     * vertical and a right border when horizontal. The slide show controller is told about
     * landscape only while CoreExtSlides reports play.
     */
    override fun onOrientation(isVertical: Boolean, isInit: Boolean) {
        setViewPreviewPadding()
        setLayoutOrientation(isVertical)
        viewBinding.slidesOverlay.slidesPreview.setOrientation(isVertical)
        viewBinding.slidesOverlay.slidesPreview.setBackgroundResource(
            if (isVertical) SlidesR.drawable.drawable_slides_preview_top_border else SlidesR.drawable.drawable_slides_preview_right_border
        )
        setBottomSize(isInit)
        setSlidesNumberPaddings()
        if (CoreExtSlides.isPlay()) {
            slideShowBinder?.setOrientation(!isVertical)
        }
    }

    /**
     * The counter text is updated even while the label is hidden. The position is shown one-based:
     * position 0 with 4 slides yields the string formatted with 1 and 4. A count of 0 also closes
     * panels through onSlideEmpty.
     */
    internal fun updateState(state: SlidesState) {
        viewBinding.slidesPlateText.isVisible = state.slidePlateCount > 0 && !state.isPlay
        viewBinding.slidesPlateText.text = getString(
            SlidesR.string.slides_plate,
            state.slidePlatePosition + 1,
            state.slidePlateCount
        )
        onPosition(state.slidePlatePosition)
        if (state.slidePlateCount == 0) {
            onSlideEmpty()
        }
    }

    /**
     * Sends the thumbnail height from resources. The preview size changes the paddings, so they
     * are recomputed once the width arrives. A non-Int reply throws TypeCastException.
     */
    override fun onThumbnailSize() {
        val thumbnailHeight = resources.getDimensionPixelSize(R.dimen.thumbnail_height)
        // The callback receives the thumbnail width for the given height
        get<SlideEventComponent>().sendEvent(InternalEvent.ObjectEvent(1026, thumbnailHeight) { data ->
            if (data !is Int) {
                throw TypeCastException("$data is not ${Int::class.simpleName}")
            }
            viewBinding.slidesOverlay.slidesPreview.setPreviewSize(thumbnailHeight, data)
            setViewPreviewPadding()
        })
    }

    /**
     * The Play action is fully handled here and never reaches the base class; the keyboard is
     * hidden as play toggles.
     */
    override fun onToolbarEvent(event: FragmentEvent.Toolbar) {
        if (event.actionId is ToolbarAction.ActionId.Play) {
            setPlayMode()
            hideKeyboard(null as IBinder?)
            return
        }
        super.onToolbarEvent(event)
    }

    /**
     * Only the add button follows a non-editable mode; the counter and scrollbars are shown when
     * editable and otherwise left as they were.
     */
    override fun onViewModeChange(viewMode: ViewMode) {
        viewBinding.slidesOverlay.addSlideButton.isVisible = viewMode.isEditable()
        when {
            viewMode.isEditable() -> {
                viewBinding.slidesPlateText.isVisible = true
                viewBinding.slidesOverlay.slidesVerticalScroll.isVisible = true
                viewBinding.slidesOverlay.slidesHorizontalScroll.isVisible = true
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onBackPressed() {
        // Back first closes a context menu if one is shown. During play it toggles play off
        // instead of leaving the activity.
        if (!viewModel.dismissContextMenu()) {
            if (get<SlideEventComponent>().isPlay) {
                setPlayMode()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Opens the property pager only when the preview strip holds at least one slide.
     * FragmentReadyEvent in handleEvent also leads here.
     */
    override fun showSettingsDialog() {
        if (!viewBinding.slidesOverlay.slidesPreview.isEmpty()) {
            showBottom(StackPropertyPagerFragment.newInstance(), Rect())
        }
    }

    override fun createFragmentEventRouter(): BaseFragmentEventRouter = SlidesFragmentEventRouter()

    override fun showCollaborationDialog() {
        showBottom(CollaborationFragment.newInstance(), Rect())
    }

    override fun showSettingsFragment(rect: Rect) {
        // The help URL extra may be absent, and null is passed on as is.
        val helpUrl = intent.extras?.getString("KEY_HELP_URL")
        showDialog(SettingsMenuFragment.newInstance(helpUrl), rect)
    }

    override fun handleEvent(event: UiEvent) {
        // Base editor events go only to the base class. Of the rest, only the three slide events
        // below are handled and any other event is ignored.
        if (event is BaseEditorEvent) {
            super.handleEvent(event)
            return
        }
        when (event) {
            is RefreshEvent -> onThumbnailSize()
            is PromptEvent -> onEndPresentation()
            is FragmentReadyEvent -> showSettingsDialog()
        }
    }

    override fun sendEvent(event: InternalEvent) {
        // An image event while a shape is selected is re-sent as a shape event carrying the same
        // object and callback. The cast assumes such an event is an ObjectEvent and throws
        // ClassCastException otherwise.
        if (event.type == Events.KTEventTypeImage.value && get<StackSubject>().isShape()) {
            get<SlideEventComponent>().sendEvent(
                InternalEvent.ObjectEvent(
                    Events.KTEventTypeShape.value,
                    (event as InternalEvent.ObjectEvent).obj,
                    event.block
                )
            )
        } else {
            get<SlideEventComponent>().sendEvent(event)
        }
    }

    /**
     * Both getters build a new dialog instance on every access.
     */
    override val dialog: SlidesDialog get() = SlidesDialog.newInstance()
    override val bottomDialog: SlidesBottomDialog get() = SlidesBottomDialog.newInstance()

    /**
     * While the bottom container is shown, the strip is hidden and the landscape left padding
     * drops to 0.
     */
    override fun onBottomContainerEvent() {
        super.onBottomContainerEvent()
        showSlidesPreview(false)
        setViewPreviewPadding(0)
    }

    override fun onDefaultEvent() {
        super.onDefaultEvent()
        showSlidesPreview(true)
        // Restores the landscape left padding to the measured preview width; an unmeasured width
        // of 0 is applied as 0, not the resource fallback.
        setViewPreviewPadding(viewBinding.slidesOverlay.slidesPreview.getPreviewWidth())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The native converter library is loaded before anything else runs.
        System.loadLibrary("x2tConverter")
        // Koin is started only when no global context exists, and startedKoin records that this
        // activity started it. Starting it before super.onCreate means any lookup the base class
        // makes during its onCreate finds a context.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidLogger(Level.NONE)
                androidContext(applicationContext)
                modules(slideModule, getBaseModule(), getToolsModule())
            }
            startedKoin = true
        }
        super.onCreate(savedInstanceState)
        viewBinding = SlidesActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        init()
    }

    override fun setViewTopPadding(padding: Int) {
        // During play the native view and overlay get no top padding, but the context menu overlay
        // always receives the full padding.
        val previewPadding = if (get<SlideEventComponent>().isPlay) 0 else padding
        viewBinding.slidesView.viewPaddingTop = previewPadding
        viewBinding.slidesOverlay.root.setPadding(viewBinding.slidesOverlay.root.paddingLeft, previewPadding, viewBinding.slidesOverlay.root.paddingRight, viewBinding.slidesOverlay.root.paddingBottom)
        viewBinding.contextMenuOverlay.topPadding = padding
    }

    override fun setViewBottomPadding(padding: Int) {
        // The overlay's bottom padding is always applied. The native view takes it only when the
        // bottom panel is open or the activity is overlapped, and then the strip stays visible
        // only in landscape; otherwise the strip is shown unless playing.
        viewBinding.slidesOverlay.root.setPadding(viewBinding.slidesOverlay.root.paddingLeft, viewBinding.slidesOverlay.root.paddingTop, viewBinding.slidesOverlay.root.paddingRight, padding)
        if (isActivityOverlaped() || isBottomViewVisible()) {
            viewBinding.slidesView.viewPaddingBottom = padding
            showSlidesPreview(!isPortrait)
        } else {
            showSlidesPreview(!get<SlideEventComponent>().isPlay)
        }
    }

    companion object {

        val TAG: String = SlidesActivity::class.java.simpleName
    }
}
