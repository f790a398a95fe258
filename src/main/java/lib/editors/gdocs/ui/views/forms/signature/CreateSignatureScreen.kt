/*
 * Builds the Compose screen for creating a signature: a top bar with a save button, three tabs
 * (draw, font, image) in a swipeable pager, a bottom sheet whose content depends on the tab, a
 * bottom panel, and a loading dialog. CreateSignatureScreen makes one coordinator and hands that
 * same instance to all four view models through Koin parameters. Events from the create view model
 * are collected only while the screen is at least STARTED, and are routed to saving, loading,
 * enabling save, messages or closing. The selected tab moves both ways: the view model's
 * currentTab scrolls the pager, and the pager's settled page is reported back through
 * setCurrentTab. Each switch clears the content of the tab that is current.
 */
package lib.editors.gdocs.ui.views.forms.signature

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.managers.tools.FontPathResolver
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gdocs.managers.tools.BaseImageBackgroundRemover
import lib.editors.gdocs.mvp.models.views.signature.BaseSignatureCoordinator
import lib.editors.gdocs.mvp.models.views.signature.SignatureEvent
import lib.editors.gdocs.mvp.models.views.signature.SignaturePanelAction
import lib.editors.gdocs.mvvm.signature.SignatureCreateViewModel
import lib.editors.gdocs.mvvm.signature.SignatureDrawViewModel
import lib.editors.gdocs.mvvm.signature.SignatureFontViewModel
import lib.editors.gdocs.mvvm.signature.SignatureImageViewModel
import lib.editors.gdocs.mvvm.signature.SignaturePagerState
import lib.editors.gdocs.ui.views.forms.LoadingDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.files.ResourcesProvider
import app.ui.ScaffoldWithContent
import app.ui.AppTopBar
import app.ui.AppBarTextButton
import app.resources.CommonStrings

/**
 * Preview that builds the view models by hand instead of through Koin; each one gets its own
 * BaseSignatureCoordinator, so they share nothing, unlike on the real screen.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
private fun CreateSignaturePreview() {
    val context = LocalContext.current

    PreviewScope {
        CreateSignatureContent(
            signaturePagerState = SignaturePagerState(),
            drawVM = SignatureDrawViewModel(BaseSignatureCoordinator()),
            imageVM = SignatureImageViewModel(
                ResourcesProvider(context),
                BaseSignatureCoordinator(),
                BaseImageBackgroundRemover()
            ),
            fontVM = SignatureFontViewModel(
                BaseSignatureCoordinator(),
                SystemFontsSubject(),
                FontPathResolver(context)
            ),
            setCurrentTab = {}
        )
    }
}

/**
 * Same content as the other preview, but wrapped in ScaffoldWithContent.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
private fun CreateSignaturePreviewDark() {
    val context = LocalContext.current
    PreviewScope {
        ScaffoldWithContent {
            CreateSignatureContent(
                signaturePagerState = SignaturePagerState(),
                drawVM = SignatureDrawViewModel(BaseSignatureCoordinator()),
                imageVM = SignatureImageViewModel(
                    ResourcesProvider(context),
                    BaseSignatureCoordinator(),
                    BaseImageBackgroundRemover()
                ),
                fontVM = SignatureFontViewModel(
                    BaseSignatureCoordinator(),
                    SystemFontsSubject(),
                    FontPathResolver(context)
                ),
                setCurrentTab = {}
            )
        }
    }
}

/**
 * Entry point of the screen: wires the create view model's state and events to the top bar and the
 * tab content, and reports messages, back and close to the caller.
 */
@Composable
fun CreateSignatureScreen(
    isClose: Boolean,
    onShowMessage: (Int) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit
) {
    // remember keeps one coordinator across recompositions; it is passed as the creation parameter
    // to the create, draw, image and font view models, which is how they reach the same shared
    // object.
    val coordinator = remember { BaseSignatureCoordinator() }
    val model = koinViewModel<SignatureCreateViewModel>(
        parameters = { parametersOf(coordinator) }
    )
    // Collection pauses when the lifecycle drops below STARTED and resumes when it comes back.
    val state by model.state.collectAsStateWithLifecycle()

    // Saving goes through the events: SaveBitmap hands the bitmap and its bounds to model.save,
    // and SavedSuccessfully closes the screen. Any event kind not listed here is ignored.
    EventCollector(model.events) { event ->
        when (event) {
            is SignatureEvent.ShowMessage -> onShowMessage(event.msg)
            is SignatureEvent.SaveBitmap -> model.save(
                bitmap = event.bitmap,
                bounds = event.bounds
            )

            is SignatureEvent.ShowLoading -> model.setLoading(event.show)
            is SignatureEvent.ToggleSaveButton -> model.setCanSave(canSave = event.enable)
            is SignatureEvent.SavedSuccessfully -> onClose()
            else -> {}
        }
    }

    // Save is enabled only when canSave is true and no load is running, so a second tap during
    // saving does nothing.
    PdfTheme {
        ScaffoldWithContent(
            topBar = {
                CreateSignatureTopBar(
                    isClose = isClose,
                    canSave = !state.isLoading && state.canSave,
                    onBack = onBack,
                    onSave = model::onSaveClick
                )
            },
            content = {
                CreateSignatureContent(
                    signaturePagerState = state,
                    drawVM = koinViewModel(parameters = { parametersOf(coordinator) }),
                    imageVM = koinViewModel(parameters = { parametersOf(coordinator) }),
                    fontVM = koinViewModel(parameters = { parametersOf(coordinator) }),
                    setCurrentTab = model::setCurrentTab
                )
            }
        )
    }
}

/** Title bar of the create screen: back or close, and save while the state allows it. */
@Composable
private fun CreateSignatureTopBar(isClose: Boolean, canSave: Boolean, onBack: () -> Unit, onSave: () -> Unit) =
    AppTopBar(
        title = lib.editors.gdocs.R.string.forms_new_signature,
        isClose = isClose,
        onBackClick = onBack,
        actions = {
            AppBarTextButton(textRes = CommonStrings.save, enabled = canSave, onClick = onSave)
        }
    )

/**
 * Runs block for each event, but only while the lifecycle is at least STARTED; on stop the
 * collection is cancelled and restarted on the next start. Because LaunchedEffect is keyed on
 * events, passing a different flow instance cancels the old collector and starts a new one.
 */
@Composable
fun EventCollector(
    events: Flow<SignatureEvent>,
    block: suspend (SignatureEvent) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(events) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { event -> block(event) }
        }
    }
}


/**
 * Tab row, pager, bottom sheet and panel for the three signature modes; the parent owns the
 * selected tab and only learns of changes through setCurrentTab.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun CreateSignatureContent(
    signaturePagerState: SignaturePagerState,
    drawVM: SignatureDrawViewModel,
    imageVM: SignatureImageViewModel,
    fontVM: SignatureFontViewModel,
    setCurrentTab: (Int) -> Unit
) {
    // The page count comes from the enum, and the pager and sheet match each page to a tab through
    // its index, so the indices have to run 0 to size minus one in the enum's order.
    val pagerState = rememberPagerState { CreateSignatureScreenTab.entries.size }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Hides the keyboard and drops focus, then clears only the view model of the current tab; a
    // currentTab that matches no tab index clears nothing.
    fun clearCanvas() {
        keyboard?.hide()
        focusManager.clearFocus()
        when (signaturePagerState.currentTab) {
            CreateSignatureScreenTab.Draw.index -> drawVM.clear()
            CreateSignatureScreenTab.Font.index -> fontVM.clear()
            CreateSignatureScreenTab.Image.index -> imageVM.clear()
        }
    }

    // Runs when the parent's tab changes, for example after a tab click. animateScrollToPage
    // suspends until the scroll ends, so the clear comes after it; if the tab changes again
    // mid-scroll, this run is cancelled and its clear is skipped.
    LaunchedEffect(signaturePagerState.currentTab) {
        pagerState.animateScrollToPage(page = signaturePagerState.currentTab)
        clearCanvas()
    }

    // Runs when a swipe settles on a page and reports it to the parent. A click first scrolls the
    // pager in the effect above, and then this effect sends the same index back once the pager
    // settles.
    LaunchedEffect(pagerState.settledPage) {
        setCurrentTab(pagerState.settledPage)
        clearCanvas()
    }

    val drawState by drawVM.panelState.collectAsStateWithLifecycle()
    val fontState by fontVM.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    // Starts hidden, and skipHalfExpanded makes show() open the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The Box lets the loading dialog draw on top of the sheet layout.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The sheet content follows the current tab. Each SetPenSettings carries both color and
        // size, so changing one resends the other unchanged from drawState.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            scrimColor = Color.Transparent,
            sheetContent = {
                BackHandler(enabled = sheetState.isVisible) {
                    // While the sheet is open, back closes the sheet instead of leaving the
                    // screen.
                    scope.launch { sheetState.hide() }
                }
                when (signaturePagerState.currentTab) {
                    // The panel keeps its pen color as a packed value; the sheet works with plain ints
                    CreateSignatureScreenTab.Draw.index -> DrawBottomSheetContent(
                        initialColor = drawState.currentColor.toArgb(),
                        initialWidth = drawState.currentSize,
                        onColorClick = {
                            drawVM.handleAction(
                                SignaturePanelAction.SetPenSettings(
                                    color = Color(it),
                                    size = drawState.currentSize
                                )
                            )
                        },
                        onWidthChange = {
                            drawVM.handleAction(
                                SignaturePanelAction.SetPenSettings(
                                    color = drawState.currentColor,
                                    size = it
                                )
                            )
                        }
                    )

                    // The font sheet shows the current font and passes the chosen one straight to
                    // the font view model.
                    CreateSignatureScreenTab.Font.index -> FontBottomSheetContent(
                        font = fontState.currentFont,
                        onSetFont = { fontVM.setCurrentFont(it) }
                    )

                    // Both image sources start hiding the sheet in a coroutine and begin loading
                    // the bitmap at once, without waiting for the sheet to close.
                    CreateSignatureScreenTab.Image.index -> ImageBottomSheetContent(
                        onLibraryImage = { uri ->
                            scope.launch { sheetState.hide() }
                            imageVM.getBitmapFromUri(uri)
                        },
                        onUrlImage = { url ->
                            scope.launch { sheetState.hide() }
                            imageVM.getBitmapFromUrl(url)
                        }
                    )
                }
            }
        ) {
            // SpaceBetween together with the weighted inner column keeps SignaturePanel pinned to
            // the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 0.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the tab row and pager all the height the panel leaves free.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The highlighted tab comes from the parent's state, not the pager. A click
                    // only calls setCurrentTab, and the pager follows through the currentTab
                    // effect. Tab labels use the enum constant names.
                    TabRow(
                        selectedTabIndex = signaturePagerState.currentTab,
                        backgroundColor = Color.Unspecified,
                        contentColor = MaterialTheme.colors.primary
                    ) {
                        CreateSignatureScreenTab.entries.forEach { tab ->
                            Tab(
                                selected = signaturePagerState.currentTab == tab.index,
                                onClick = { setCurrentTab(tab.index) },
                                text = { Text(text = tab.name) }
                            )
                        }
                    }
                    // Each page shows the tab whose index equals the page number.
                    HorizontalPager(state = pagerState) { page ->
                        when (page) {
                            CreateSignatureScreenTab.Draw.index -> DrawTab(drawVM)
                            CreateSignatureScreenTab.Font.index -> FontTab(
                                vm = fontVM,
                                keyboardController = keyboard,
                                focusManager = focusManager
                            )

                            // The image tab's add button opens the same bottom sheet, which then
                            // shows the image sources.
                            CreateSignatureScreenTab.Image.index -> ImageTab(
                                vm = imageVM,
                                onAddClick = { scope.launch { sheetState.show() } }
                            )
                        }
                    }
                }
                // The panel acts on the selected tab's handler. Before opening the sheet it hides
                // the keyboard and clears focus, which the font tab's input may be holding.
                SignaturePanel(
                    selectedTabId = signaturePagerState.currentTab,
                    drawHandler = drawVM,
                    imageHandler = imageVM,
                    fontHandler = fontVM,
                    showBottomSheet = {
                        keyboard?.hide()
                        focusManager.clearFocus()
                        scope.launch { sheetState.show() }
                    }
                )
            }
        }

        // The loading dialog covers the whole screen while isLoading is true, the same flag that
        // turns off save in the top bar.
        if (signaturePagerState.isLoading) {
            LoadingDialog()
        }
    }

}
