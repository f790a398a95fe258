/*
 * Hosts the editor's top toolbar as Compose content inside an Android view. ComposeToolbar
 * collects state flows from a Koin-provided view model and passes them, with the model's handler
 * references, into ComposeToolbarContent. That composable decides whether the ribbon is shown and
 * where its tabs go, then lays out a navigation button, a title or search fields, centered tabs
 * and action buttons through a SubcomposeLayout whose slots are keyed by LayoutSlot. Icon buttons
 * pass their window bounds with each click so handlers know where the button sits. Search and
 * replace text live in MainToolbarContent and start empty each time search mode is entered or
 * left.
 */
package lib.editors.gbase.ui.views.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.util.isTablet
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lib.editors.gbase.R
import lib.editors.gbase.ai.ui.components.AIPromptGroupHost
import lib.editors.gbase.compose.onboardingTooltip
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.managers.ui.toolbar.ComposeToolbarViewModel
import lib.editors.gbase.mvp.models.RibbonPosition
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvp.models.ToolbarEvent
import lib.editors.gbase.mvp.models.ToolbarState
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.EditorsComposeView
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText
import lib.editors.gbase.ui.views.compose.ribbon.EditorsRibbonView
import lib.editors.gbase.ui.views.compose.ribbon.RibbonTabsRow
import lib.editors.gbase.utils.testing.TestTags
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import theme.toolbarTextColor

/**
 * View that renders the toolbar; the two-argument constructor is the one layout inflation calls,
 * so it can be declared in XML.
 */
@SuppressLint("ViewConstructor")
internal class ComposeToolbar(
    context: Context,
    attrs: AttributeSet
) : EditorsComposeView(context, attrs) {

    /**
     * Collects every toolbar flow here, so ComposeToolbarContent stays free of the view model and
     * can be driven by plain values, as the preview does.
     */
    @Composable
    override fun Content() {
        val toolbarViewModel = koinViewModel<ComposeToolbarViewModel>()

        // filterNotNull drops null emissions, so toolbarState is null only until the first real
        // state arrives and afterwards always holds the last non-null one.
        val toolbarState by toolbarViewModel.toolbarState.filterNotNull().collectAsState(initial = null)
        val ribbonTabs by toolbarViewModel.ribbonTabs.collectAsState(initial = emptyList())
        val fragmentEventSubject: FragmentEventSubject = koinInject()
        val isToolbarVisible by toolbarViewModel.toolbarVisible.collectAsState()
        // Kept as a State rather than a delegated value, so its value is read inside
        // ComposeToolbarContent rather than here.
        val isRibbonMenuVisible = toolbarViewModel.ribbonMenuVisible.collectAsState()
        val documentName by toolbarViewModel.documentName.collectAsState()
        val focusManager = LocalFocusManager.current

        val isAnimationEnabled = remember { mutableStateOf(false) }

        // Keyed on toolbarState, so the collection below starts on entering search mode and is
        // cancelled and not restarted on any other state; ClearSearchFocus events outside search
        // are never seen.
        LaunchedEffect(toolbarState) {
            if (toolbarState is ToolbarState.Search) {
                toolbarViewModel.toolbarEvent.collect { event ->
                    when (event) {
                        is ToolbarEvent.ClearSearchFocus -> {
                            focusManager.clearFocus()
                        }
                        else -> {}
                    }
                }
            }
        }

        // Only ever turns the flag on, so reveals before the toolbar has first been visible use no
        // enter animation, and all later ones expand and fade in.
        LaunchedEffect(isToolbarVisible) {
            if (isToolbarVisible) {
                isAnimationEnabled.value = true
            }
        }

        // While searching, Back leaves search mode instead of reaching other back handlers; in any
        // other state this handler is disabled.
        BackHandler(enabled = toolbarState is ToolbarState.Search) {
            toolbarViewModel.stopSearchMode()
        }

        EditorTheme {
            // A null state hides the toolbar even when the view model says visible; exits always
            // shrink and fade.
            AnimatedVisibility(
                visible = isToolbarVisible && toolbarState != null,
                enter = if (isAnimationEnabled.value) {
                            expandVertically(animationSpec = tween(300)) + fadeIn(
                                animationSpec = tween(200)
                            )
                        } else {
                            EnterTransition.None
                        },
                exit = shrinkVertically(animationSpec = tween(300)) + fadeOut(
                    animationSpec = tween(200)
                )
            ) {
                // View model methods are passed as references, so each UI event reaches the model
                // without this view holding any logic.
                ComposeToolbarContent(
                    ribbonTabs = ribbonTabs,
                    ribbonMenuVisible = isRibbonMenuVisible,
                    state = toolbarState,
                    documentName = documentName,
                    onSearch = toolbarViewModel::search,
                    onReplace = toolbarViewModel::searchReplace,
                    onRibbonClick = toolbarViewModel::onRibbonItemClick,
                    onActionClick = toolbarViewModel::onActionClick,
                    onRibbonTabChange = toolbarViewModel::onRibbonTabChange,
                    onRibbonMenuToggle = toolbarViewModel::onRibbonMenuToggle,
                    subject = fragmentEventSubject,
                )
            }
        }
    }

}

// Sample ribbon content used by the preview
internal val tabs: List<RibbonTab> = listOf(
    RibbonTab.Draw(
        listOf(
            QuickPanelButton.DrawPen(true),
            QuickPanelButton.DrawHighlighter(false),
            QuickPanelColoredButton.DrawBrush(Color.White),
            QuickPanelDivider,
            QuickPanelButton.DrawScroll(false)
        )
    ),
    RibbonTab.Main(
        listOf(
            QuickPanelButton.Font("Arial"),
            QuickPanelDivider,
            QuickPanelButton.FontSize("12 pt"),
            QuickPanelDivider,
            QuickPanelButton.TextStyle.Bold(true),
            QuickPanelButton.TextStyle.Italic(false),
            QuickPanelButton.TextStyle.Underline(false),
            QuickPanelButton.More(),
            QuickPanelDivider,
            QuickPanelColoredButton.TextColor(Color.Black),
            QuickPanelColoredButton.HighlightColor(Color.Black),
            QuickPanelDivider,
            QuickPanelButton.TextAlign.get(0, 0),
            QuickPanelButton.Numbering.get(0),
            QuickPanelDivider,
            QuickPanelButton.Clear()
        )
    ),
    RibbonTab.Insert(
        listOf(
            object : QuickPanelButton("ic_format_text", QuickPanelText("Section")) {},
            object : QuickPanelButton("ic_format_text", QuickPanelText("Page")) {},
            QuickPanelDivider,
            QuickPanelButton.InsertTable(),
            QuickPanelButton.InsertImage(),
            QuickPanelButton.InsertChart(),
            QuickPanelButton.InsertShape(),
            QuickPanelDivider,
            QuickPanelButton.AddComment(),
            QuickPanelButton.InsertHyperlink(),
            QuickPanelDivider,
            QuickPanelButton.AddComment(),
            QuickPanelButton.InsertHyperlink(),
            QuickPanelButton.AddComment()
        )
    ),
    RibbonTab.Layout(
        listOf(
            object : QuickPanelButton("ic_format_text", QuickPanelText("Margins")) {},
            object : QuickPanelButton("ic_format_text", QuickPanelText("Orientation")) {},
            object : QuickPanelButton("ic_format_text", QuickPanelText("Size")) {},
            object : QuickPanelButton("ic_format_text", QuickPanelText("Columns")) {},
            object : QuickPanelButton("ic_format_text", QuickPanelText("Break")) {},
            QuickPanelDivider,
            QuickPanelButton.TextAlign.get(0, 0),
            QuickPanelButton.WrapStyle.get(0),
            QuickPanelDivider,
            QuickPanelButton.Arrange.BringForward(true),
            QuickPanelButton.Arrange.SendBackward(),
            QuickPanelButton.Arrange.BringToForeground(),
            QuickPanelButton.Arrange.SendToBackground()
        )
    ),
    RibbonTab.Collaboration(
        listOf(
            object : QuickPanelButton("ic_format_text", QuickPanelText("Comments")) {},
            object : QuickPanelButton("ic_format_text", QuickPanelText("Reviews")) {},
            QuickPanelDivider,
            QuickPanelButton.Previous(),
            QuickPanelButton.Next(),
            QuickPanelColoredButton.AcceptChanges(),
            QuickPanelColoredButton.DeclineChanges(),
            QuickPanelDivider,
            object : QuickPanelButton("ic_format_text", QuickPanelText("Users")) {}
        )
    ),
    RibbonTab.Table(
        listOf(
            QuickPanelButton.Options(),
            QuickPanelDivider,
            QuickPanelButton.TableStyle(),
            QuickPanelColoredButton.FillColor(Color.Black, QuickPanelText(R.string.settings_chart_fill), true),
            QuickPanelDivider,
            QuickPanelButton.InsertColumn.Left(),
            QuickPanelButton.InsertColumn.Right(),
            QuickPanelButton.InsertColumn.Above(),
            QuickPanelButton.InsertColumn.Below(),
            QuickPanelDivider,
            QuickPanelButton.DeleteColumn.Column(),
            QuickPanelButton.DeleteColumn.Row(),
            QuickPanelDivider,
            QuickPanelButton.TableWrap()
        )
    ),
    RibbonTab.Table(emptyList()),
    RibbonTab.Table(emptyList()),
    RibbonTab.Table(emptyList()),
    RibbonTab.Table(emptyList()),
    RibbonTab.Table(emptyList())
)

/**
 * Stacks the main toolbar row, an optional row of ribbon tabs below it and the ribbon panel, all
 * sharing one pager state so the tabs and the panel work on the same page index.
 */
@Composable
internal fun ComposeToolbarContent(
    modifier: Modifier = Modifier,
    ribbonTabs: List<RibbonTab>,
    ribbonMenuVisible: State<Boolean>,
    state: ToolbarState?,
    documentName: String,
    onSearch: suspend (String) -> Unit,
    onReplace: (String) -> Unit,
    onRibbonClick: (QuickPanelItem, Rect) -> Unit,
    onActionClick: (ToolbarAction.ActionId, Rect) -> Unit,
    onRibbonTabChange: (RibbonTab) -> Unit,
    onRibbonMenuToggle: (Boolean) -> Unit,
    subject: FragmentEventSubject? = null
) {
    // The page count lambda reads ribbonTabs.size, so it follows changes to the tab list; with an
    // empty list the pager has no pages.
    val pagerState = rememberPagerState(initialPage = 0) { ribbonTabs.size }
    val position = rememberRibbonPosition()
    val isTablet = LocalContext.current.isTablet()
    // Recomputed only when state or isTablet changes. On a phone the ribbon is never shown; on a
    // tablet it is hidden for ReadOnly, Search, EditChart, FormFilling and null states and shown
    // for any other state.
    val showRibbon = remember(state, isTablet) {
        isTablet && state !is ToolbarState.ReadOnly && state !is ToolbarState.Search &&
            state !is ToolbarState.EditChart && state !is ToolbarState.FormFilling && state != null
    }
    // The AI prompt host is composed only while the state is AI and a subject was given; the
    // preview passes none.
    if (subject != null && state is ToolbarState.AI) {
        AIPromptGroupHost(subject)
    }
    // Reruns whenever the page or showRibbon changes. Example: moving to page 2 of 3 tabs reports
    // ribbonTabs[2]; if the list shrinks to 2 tabs while the page is still 2, getOrNull returns
    // null and nothing is reported.
    LaunchedEffect(pagerState.currentPage, showRibbon) {
        if (showRibbon) {
            ribbonTabs.getOrNull(pagerState.currentPage)?.let(onRibbonTabChange)
        }
    }
    Column(
        modifier = modifier
            .testTag("topbar")
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 4.dp)
    ) {
        MainToolbarContent(
            state = state,
            documentName = documentName,
            ribbonPagerState = pagerState,
            ribbonTabs = ribbonTabs,
            ribbonTabsPosition = position,
            showRibbon = showRibbon,
            onSearch = onSearch,
            onReplace = onReplace,
            onActionClick = onActionClick,
            onRibbonMenuToggle = onRibbonMenuToggle
        )
        // Same condition ribbonTabsPlaceable checks in reverse: tabs get this separate 48dp row
        // only for the Below position, otherwise they sit inside the toolbar row, so they are
        // drawn in exactly one place.
        if (position == RibbonPosition.Below && showRibbon) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                RibbonTabsRow(
                    tabs = ribbonTabs,
                    pagerState = pagerState,
                    onToggleMenuVisible = onRibbonMenuToggle
                )
            }
        }
        // The panel also needs the ribbon to be allowed at all, so a visible menu flag alone shows
        // nothing on phones or in search.
        if (showRibbon && ribbonMenuVisible.value) {
            EditorsRibbonView(pagerState, ribbonTabs, onRibbonClick)
        }
    }
}

/**
 * Lays out one toolbar row, or two in search mode, with positions computed from the measured
 * widths of the other slots.
 */
@Composable
private fun MainToolbarContent(
    state: ToolbarState?,
    documentName: String,
    ribbonPagerState: PagerState,
    ribbonTabs: List<RibbonTab>,
    ribbonTabsPosition: RibbonPosition,
    showRibbon: Boolean,
    onSearch: suspend (String) -> Unit,
    onReplace: (String) -> Unit,
    onActionClick: (ToolbarAction.ActionId, Rect) -> Unit,
    onRibbonMenuToggle: (Boolean) -> Unit
) {
    Column {
        val isSearch = state is ToolbarState.Search
        // Keyed on isSearch, so both fields start empty on each entry into search mode and the old
        // text is dropped on leaving it.
        val searchState = remember(isSearch) { mutableStateOf("") }
        val replaceState = remember(isSearch) { mutableStateOf("") }
        // Set to true during measurement when there is no room for the title, and read when the
        // navigation slot is composed to give that button a surface background.
        val isOverlay = remember { mutableStateOf(false) }
        // Runs for every change of the search text, including the initial empty string; since
        // onSearch suspends, typing a new character cancels an unfinished search for the previous
        // text.
        LaunchedEffect(searchState.value) {
            onSearch(searchState.value)
        }
        // A SubcomposeLayout is needed because the title's width limit depends on the measured
        // widths of the navigation, tabs, actions and replace slots.
        SubcomposeLayout { constraints ->
            val toolbarHeight = 56.dp.toPx().toInt()
            // Actions get exactly the toolbar height and no width limit, so they take their
            // natural width.
            val actionsPlaceable = actionsPlaceable(state, onActionClick)
                .measure(Constraints(minHeight = toolbarHeight, maxHeight = toolbarHeight))
            // Tabs may use the width left after reserving the actions' width on both sides, which
            // keeps them centered without reaching the actions. Example: maxWidth 1000 and actions
            // 300 wide give tabs at most 400; centered they start at 1000 / 2 - 400 / 2 = 300 and
            // end at 700, where the actions begin.
            val tabsPlaceable = ribbonTabsPlaceable(
                ribbonTabs,
                ribbonPagerState,
                showRibbon,
                ribbonTabsPosition,
                onRibbonMenuToggle
            ).measure(
                Constraints(
                    maxWidth = abs(constraints.maxWidth - actionsPlaceable.width * 2),
                    minHeight = toolbarHeight
                )
            )
            // The navigation button is measured with the parent's own constraints and placed at
            // the left edge.
            val navButtonPlaceable = navigationPlaceable(state, isOverlay.value, onActionClick)
                .measure(constraints)
            // Tabs are centered in the toolbar
            val tabsOffset = constraints.maxWidth / 2 - tabsPlaceable.width / 2
            // Second-row button that submits the replace text; it shows only in search mode with
            // non-empty replace text, and firstOrNull covers the slot emitting nothing while
            // hidden.
            val replaceButtonPlaceable = subcompose(LayoutSlot.ReplaceButton) {
                // The Column-scoped AnimatedVisibility uses the vertical expand and shrink
                // defaults of ColumnScope.
                this@Column.AnimatedVisibility(
                    visible = state is ToolbarState.Search && replaceState.value.isNotEmpty()
                ) {
                    IconButton(onClick = { onReplace(replaceState.value) }) {
                        Icon(imageVector = Icons.Default.Done, contentDescription = null)
                    }
                }
            }.firstOrNull()?.measure(
                constraints.copy(
                    minWidth = actionsPlaceable.width,
                    minHeight = toolbarHeight,
                    maxHeight = toolbarHeight
                )
            )
            // Composed last because its width limit depends on every other slot already measured
            // above.
            val titleMeasurable = titlePlaceable(state, documentName, searchState, replaceState)
            // With tabs in the row, the title runs from the navigation button to the tabs: offset
            // 300 and a 48-wide button give 252. Without tabs it takes what is left after the
            // navigation button and the replace button, or the actions when there is no replace
            // button: 360 - 48 - 120 = 192.
            val titleMaxWidth = if (tabsPlaceable.width > 0) {
                tabsOffset - navButtonPlaceable.width
            } else {
                val availableWidth = constraints.maxWidth - navButtonPlaceable.width -
                    (replaceButtonPlaceable?.width ?: actionsPlaceable.width)
                // A negative remainder means the side buttons alone overflow the row; the overlay
                // flag is raised and the title gets zero width instead of an invalid negative
                // limit.
                if (availableWidth < 0) {
                    isOverlay.value = true
                }
                availableWidth.coerceAtLeast(0)
            }
            // Height may reach two toolbar heights, so the two stacked search fields fit; a single
            // title line is held at one toolbar height.
            val titlePlaceable = titleMeasurable.measure(
                Constraints(maxWidth = titleMaxWidth, minHeight = toolbarHeight, maxHeight = toolbarHeight * 2)
            )
            // The row takes the title's height, so in search mode the toolbar grows to two rows
            // and the replace button sits in the second one, right-aligned under the actions.
            layout(constraints.maxWidth, titlePlaceable.height) {
                navButtonPlaceable.placeRelative(0, 0)
                titlePlaceable.placeRelative(navButtonPlaceable.width, 0)
                tabsPlaceable.placeRelative(tabsOffset, 0)
                actionsPlaceable.placeRelative(constraints.maxWidth - actionsPlaceable.width, 0)
                if (replaceButtonPlaceable != null) {
                    replaceButtonPlaceable.placeRelative(
                        constraints.maxWidth - replaceButtonPlaceable.width,
                        actionsPlaceable.height
                    )
                }
            }
        }
    }
}

/**
 * Round submit button that, when captureEnabled is set, records its window bounds and a bitmap of
 * its own rendering, and marks itself captured once both are known.
 */
@SuppressLint("ContextCastToActivity")
@Composable
internal fun SubmitFormButton(
    modifier: Modifier = Modifier,
    captureEnabled: Boolean,
    onClick: () -> Unit
) {
    // A non-Activity context gives null here, and then isCaptured never becomes true.
    val activity = LocalContext.current as? Activity
    val coroutineScope = rememberCoroutineScope()
    val graphicsLayer = rememberGraphicsLayer()
    val rectState = remember { mutableStateOf<Rect?>(null) }
    val bitmapState = remember { mutableStateOf<ImageBitmap?>(null) }
    val isCaptured = remember { mutableStateOf(false) }
    // Keyed on both values, so it rechecks whenever the bounds or the bitmap change; the activity
    // must exist and not be finishing.
    LaunchedEffect(rectState.value, bitmapState.value) {
        if (rectState.value != null && bitmapState.value != null && activity?.isFinishing == false) {
            isCaptured.value = true
        }
    }
    Button(
        onClick = onClick,
        modifier = if (!captureEnabled) {
            Modifier
        } else {
            modifier
                .onGloballyPositioned {
                    rectState.value = Rect(it.positionInWindow(), it.size.toSize())
                }
                .drawWithContent {
                    // Render the button into the layer so a bitmap of it can be taken
                    graphicsLayer.record {
                        this@drawWithContent.drawContent()
                    }
                    drawLayer(graphicsLayer)
                    // A new conversion is launched on every draw pass, and the most recent write
                    // to bitmapState wins.
                    coroutineScope.launch {
                        bitmapState.value = graphicsLayer.toImageBitmap()
                    }
                }
        },
        shape = CircleShape
    ) {
        Icon(imageVector = Icons.Default.Done, contentDescription = null)
    }
}

/**
 * Builds the icon from a ToolbarAction: an Int icon is used as a drawable resource id, anything
 * else is looked up by its string form through res().getIcon.
 */
@Composable
internal fun BaseToolbarIconButton(
    modifier: Modifier = Modifier,
    action: ToolbarAction,
    size: Dp = 40.dp,
    rippleRadius: Dp = 20.dp,
    onClick: (Rect) -> Unit,
    onLongClick: (Rect) -> Unit = {}
) {
    BaseToolbarIconButton(
        modifier = modifier,
        icon = {
            Icon(
                painter = painterResource(action.icon.let { it as? Int ?: res().getIcon(it.toString()) }),
                contentDescription = null
            )
        },
        enabled = action.enabled,
        actionId = action.id,
        size = size,
        rippleRadius = rippleRadius,
        onClick = onClick,
        onLongClick = onLongClick
    )
}

/**
 * Icon button whose click and long-click callbacks receive the button's bounds in window
 * coordinates, which stay Rect.Zero until the first layout.
 */
@Composable
internal fun BaseToolbarIconButton(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    enabled: Boolean = true,
    actionId: ToolbarAction.ActionId? = null,
    size: Dp = 40.dp,
    rippleRadius: Dp = 20.dp,
    onClick: (Rect) -> Unit,
    onLongClick: (Rect) -> Unit = {}
) {
    var bounds by remember { mutableStateOf(Rect.Zero) }
    val interactionSource = remember { MutableInteractionSource() }
    val viewConfiguration = LocalViewConfiguration.current
    // Clicks and long clicks are derived from the press interactions
    LaunchedEffect(interactionSource) {
        var isLongPress = false
        // collectLatest cancels the pending delay when the next interaction arrives. Example with
        // a 400 ms timeout: releasing at 200 ms cancels the delay with isLongPress still false, so
        // onClick fires; holding past 400 ms fires onLongClick while the finger is still down and
        // the later Release does nothing. A cancelled press calls neither.
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    isLongPress = false
                    delay(viewConfiguration.longPressTimeoutMillis)
                    isLongPress = true
                    onLongClick(bounds)
                }
                is PressInteraction.Release -> if (!isLongPress) onClick(bounds)
            }
        }
    }
    // clickable is given an empty onClick and serves only to emit press interactions, show the
    // ripple and set the button role; when enabled is false it emits no interactions, so neither
    // callback runs.
    Box(
        modifier = modifier
            .size(size)
            .onGloballyPositioned { bounds = Rect(it.positionInWindow(), it.size.toSize()) }
            .onboardingTooltip(actionId?.tooltipId)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = rippleRadius),
                enabled = enabled,
                role = Role.Button,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        icon()
    }
}

/**
 * Toolbar button that reports its action id together with its bounds and carries a test tag built
 * from the id's class name.
 */
@Composable
internal fun ToolbarIconButton(
    modifier: Modifier = Modifier,
    action: ToolbarAction,
    onClick: (ToolbarAction.ActionId, Rect) -> Unit,
    onLongClick: (ToolbarAction.ActionId, Rect) -> Unit = { _, _ -> }
) {
    // The press collector in BaseToolbarIconButton is keyed only on its interaction source and
    // keeps the first callbacks it saw, so they read the id through this updated state to get the
    // current action.
    val updatedAction by rememberUpdatedState(action)
    BaseToolbarIconButton(
        modifier = modifier.testTag(TestTags.TopBar.action(action.id.javaClass.simpleName)),
        action = action,
        onClick = { onClick(updatedAction.id, it) },
        onLongClick = { onLongClick(updatedAction.id, it) }
    )
}

/**
 * Single-line text field with a placeholder and a tappable trailing text that clears the value.
 */
@Composable
internal fun ToolbarTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String,
    trailingText: String = "",
    focusRequester: FocusRequester? = null,
    onChangeValue: (String) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Requests focus once for each new requester; with null nothing is requested.
    LaunchedEffect(focusRequester) {
        focusRequester?.requestFocus()
    }
    Row(
        modifier = modifier
            .padding(end = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field takes all width left by the weight, so the trailing text keeps its own size at
        // the row's end.
        BasicTextField(
            value = value,
            onValueChange = { onChangeValue(it) },
            modifier = Modifier
                .testTag("topbar_search_field")
                .weight(1f, fill = true)
                .height(IntrinsicSize.Min)
                .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier),
            textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.toolbarTextColor()),
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colors.primary),
            decorationBox = { innerTextField ->
                val isFocused by interactionSource.collectIsFocusedAsState()
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder sits under the field in the same Box and shows only while
                    // the value is empty and the field is unfocused.
                    if (value.isEmpty() && !isFocused) {
                        Text(text = placeholder, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    innerTextField()
                }
            }
        )
        // Shown once, after the first composition, so that it animates in
        val isVisible = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            isVisible.value = true
        }
        AnimatedVisibility(
            visible = isVisible.value,
            modifier = Modifier.padding(start = 4.dp),
            enter = fadeIn(tween()),
            exit = fadeOut(tween())
        ) {
            // Tapping the trailing text sets the value to an empty string through the same
            // callback that typing uses.
            Text(
                text = trailingText,
                modifier = Modifier.clickable { onChangeValue("") }
            )
        }
    }
}

/**
 * Preview with the sample tabs; because the state is null, showRibbon is false and the tabs only
 * set the pager's page count.
 */
@Composable
private fun ComposeToolbarPreview() {
    PreviewScope {
        ComposeToolbarContent(
            ribbonTabs = tabs,
            ribbonMenuVisible = remember { mutableStateOf(true) },
            state = null,
            documentName = "",
            onSearch = {},
            onReplace = {},
            onRibbonClick = { _, _ -> },
            onActionClick = { _, _ -> },
            onRibbonTabChange = {},
            onRibbonMenuToggle = {}
        )
    }
}

/**
 * Recomputed only when the orientation changes; RibbonPosition.get receives true for portrait and
 * false otherwise.
 */
@Composable
private fun rememberRibbonPosition(): RibbonPosition {
    val orientation = LocalConfiguration.current.orientation
    return remember(orientation) {
        RibbonPosition.get(orientation == Configuration.ORIENTATION_PORTRAIT)
    }
}

/**
 * Composes the Actions slot as one Row, so first() always finds it; a null state gives an empty
 * row of zero width. Submit actions get SubmitFormButton, with capture set by showTooltip and
 * Rect.Zero as bounds, and all other actions get ToolbarIconButton.
 */
private fun SubcomposeMeasureScope.actionsPlaceable(
    toolbarState: ToolbarState?,
    onActionClick: (ToolbarAction.ActionId, Rect) -> Unit
): Measurable {
    return subcompose(LayoutSlot.Actions) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            toolbarState?.actions.orEmpty().forEach { action ->
                if (action is lib.editors.gbase.mvp.models.SubmitToolbarAction) SubmitFormButton(captureEnabled = action.showTooltip) { onActionClick(action.id, Rect.Zero) }
                else ToolbarIconButton(action = action, onClick = onActionClick)
            }
        }
    }.first()
}

/**
 * Composes the NavButton slot from the first navigation action only; the Box is always emitted, so
 * first() finds it, and with no action it has zero size.
 */
private fun SubcomposeMeasureScope.navigationPlaceable(
    toolbarState: ToolbarState?,
    isOverlay: Boolean,
    onClick: (ToolbarAction.ActionId, Rect) -> Unit
): Measurable {
    return subcompose(LayoutSlot.NavButton) {
        Box {
            toolbarState?.navActions?.firstOrNull()?.let { action ->
                ToolbarIconButton(
                    modifier = if (isOverlay) Modifier.background(MaterialTheme.colors.surface) else Modifier,
                    action = action,
                    onClick = onClick
                )
            }
        }
    }.first()
}

/**
 * Composes the Tabs slot; isVisible carries showRibbon from ComposeToolbarContent.
 */
private fun SubcomposeMeasureScope.ribbonTabsPlaceable(
    ribbonTabs: List<RibbonTab>,
    pagerState: PagerState,
    isVisible: Boolean,
    position: RibbonPosition,
    onRibbonMenuToggle: (Boolean) -> Unit
): Measurable {
    return subcompose(LayoutSlot.Tabs) {
        // Tabs go inside the toolbar only when the ribbon is shown and not placed below it. The
        // Box is always emitted, so first() finds it; without tabs it has zero width.
        Box {
            if (isVisible && position != RibbonPosition.Below) {
                RibbonTabsRow(
                    tabs = ribbonTabs,
                    pagerState = pagerState,
                    onToggleMenuVisible = onRibbonMenuToggle
                )
            }
        }
    }.first()
}

/**
 * In search mode composes the search field above the replace field, each writing straight into
 * state owned by MainToolbarContent, so typing in the first starts the onSearch effect there.
 * Otherwise shows the document name on one line with an ellipsis. Each branch emits a single root,
 * so first() finds it.
 */
private fun SubcomposeMeasureScope.titlePlaceable(
    toolbarState: ToolbarState?,
    documentName: String,
    searchState: MutableState<String>,
    replaceState: MutableState<String>
): Measurable {
    return subcompose(LayoutSlot.Title) {
        if (toolbarState is ToolbarState.Search) {
            Column {
                ToolbarTextField(
                    value = searchState.value,
                    placeholder = "",
                    onChangeValue = { searchState.value = it }
                )
                ToolbarTextField(
                    value = replaceState.value,
                    placeholder = "",
                    onChangeValue = { replaceState.value = it }
                )
            }
        } else {
            Text(text = documentName, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }.first()
}
