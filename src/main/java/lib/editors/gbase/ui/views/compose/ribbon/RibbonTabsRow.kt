/*
 * Draws the ribbon's scrollable tab strip and keeps it in step with a pager. RibbonTabsRow takes
 * the selected tab from the pager's current page. It reacts to onboarding tooltip events and
 * toolbar events, and passes its Tab items to OptimizedScrollableTabs. That function lays the tabs
 * out side by side in a SubcomposeLayout, then subcomposes an animated pill indicator sized to the
 * selected tab and fades the strip's edges by scroll position. A single ScrollState is shared by
 * the tooltip handler, the edge fade and the scroll modifier.
 */
package lib.editors.gbase.ui.views.compose.ribbon

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import lib.editors.gbase.compose.onboardingTooltip
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.di.OnboardingTooltipEventComponent
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.mvp.models.ToolbarEvent
import lib.editors.gbase.utils.testing.TestTags
import org.koin.compose.koinInject
import res.R
import theme.colorTextSecondary

/**
 * A click passes onToggleMenuVisible true for a tab that was not selected and false for the
 * selected one; only the first case also moves the pager.
 */
@Composable
fun RibbonTabsRow(
    modifier: Modifier = Modifier,
    tabs: List<RibbonTab>,
    pagerState: PagerState,
    onToggleMenuVisible: (active: Boolean) -> Unit
) {
    val onboardingTooltipEventComponent = koinInject<OnboardingTooltipEventComponent>()
    val baseEventComponent = koinInject<BaseEventComponent>()
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The highlighted tab is read from the pager, so swiping pages also moves the selection and
    // indicator.
    val selectedTabIndex = pagerState.currentPage
    val toolbarEvent by baseEventComponent.toolbarEvent.collectAsState(initial = null)
    // Keyed on Unit, this collection starts once and runs for as long as the composable stays in
    // composition.
    LaunchedEffect(Unit) {
        onboardingTooltipEventComponent.event.collect { event ->
            when (event.tooltipId) {
                "ai-start" -> {
                    // Scrolls the strip fully to its end, but only when the tab list holds an AI
                    // tab.
                    if (tabs.any { it.key == RibbonTab.Key.AI }) {
                        val maxValue = scrollState.maxValue
                        scrollState.scrollTo(maxValue)
                    }
                }
            }
        }
    }

    // Restarts whenever the collected toolbar event changes, and the previous run is cancelled.
    LaunchedEffect(toolbarEvent) {
        when (val event = toolbarEvent) {
            is ToolbarEvent.SetRibbonTab -> {
                // indexOfFirst gives -1 when no tab has the requested key, and such events are
                // ignored.
                val index = tabs.indexOfFirst { it.key == event.key }
                if (index >= 0) {
                    pagerState.scrollToPage(index)
                }
            }

            else -> Unit
        }
    }

    // RoundedCornerShape(100) is a percentage, so the 40dp strip gets fully rounded pill ends.
    OptimizedScrollableTabs(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
            .testTag("ribbon_tabs")
            .height(40.dp)
            .clip(RoundedCornerShape(100)),
        scrollState = scrollState,
        color = colorResource(R.color.ribbonTabsBackground)
    ) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedTabIndex

            // zIndex 1.5f draws each tab above the indicator Spacer, which is placed later in the
            // same layout.
            Tab(
                selected = selected,
                onClick = {
                    onToggleMenuVisible(!selected)
                    if (!selected) coroutineScope.launch { pagerState.scrollToPage(index) }
                },
                modifier = Modifier
                    .onboardingTooltip(if (tab is RibbonTab.AI) "ai-start" else null)
                    .clip(RoundedCornerShape(100))
                    .zIndex(1.5f)
                    .testTag(TestTags.Ribbon.tab(tab::class.java.simpleName)),
                text = {
                    Text(
                        text = stringResource(tab.title),
                        color = if (selected) MaterialTheme.colors.primary
                        else MaterialTheme.colors.colorTextSecondary,
                        style = MaterialTheme.typography.body2,
                    )
                }
            )
        }
    }
}

/**
 * Needs an unbounded-width child because tabs are measured with the incoming constraints under
 * horizontalScroll. This means tabs keep their natural width, with a 90dp minimum.
 */
@Composable
private fun OptimizedScrollableTabs(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    color: Color = MaterialTheme.colors.primarySurface,
    tabs: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = color,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Rebuilt only when the scroll state or scope changes. It receives each placement pass
        // through onLaidOut.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(scrollState, coroutineScope)
        }
        // Offscreen compositing lets the DstIn rects mask only this layer's own pixels, not
        // whatever lies behind the strip.
        SubcomposeLayout(
            Modifier
                .wrapContentSize(align = Alignment.CenterStart)
                .selectableGroup()
                .clipToBounds()
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    // Content is drawn first and masked afterwards. Because horizontalScroll comes
                    // after this modifier, the fade rects stay at the visible edges while the tabs
                    // scroll beneath.
                    drawContent()
                    // With nothing to scroll there is no fade, and this also keeps maxValue out of
                    // the divisions below.
                    if (scrollState.maxValue == 0) return@drawWithContent
                    // Fade out the edges depending on the scroll position
                    drawRect(
                        brush = Brush.horizontalGradient(
                            0f to Color.Black.copy(
                                alpha = maxOf(
                                    (scrollState.maxValue - scrollState.value * 2f) / (scrollState.maxValue * 1f),
                                    0f
                                )
                            ),
                            .2f to Color.Black,
                        ),
                        blendMode = BlendMode.DstIn,
                    )
                    // The right edge alpha works out to 2*value/max, clamped to 0..1, starting
                    // from opaque at 80% of the width. With max 200, value 0 gives 0 (fully
                    // faded), value 50 gives 0.5, and value 100 or more gives 1.
                    drawRect(
                        brush = Brush.horizontalGradient(
                            .8f to Color.Black,
                            1f to Color.Black.copy(
                                alpha = maxOf(
                                    1f - (scrollState.maxValue - scrollState.value * 2f) / (scrollState.maxValue * 1f),
                                    0f
                                ).coerceAtMost(1f)
                            ),
                        ),
                        blendMode = BlendMode.DstIn,
                    )
                }
                .horizontalScroll(scrollState)
        ) { constraints ->
            val edgeOffset = 0.dp.roundToPx()
            val minTabWidth = 90.dp.roundToPx()
            // Only the minimum width is raised, so every tab is at least 90dp and can grow beyond
            // that.
            val tabConstraints = constraints.copy(minWidth = minTabWidth)
            val tabPlaceables = subcompose(TabSlots.Tabs, tabs).fastMap { it.measure(tabConstraints) }

            // The width is the sum of tab widths plus both edge offsets, and the height is the
            // tallest tab. For example, tabs of 90, 120 and 100 px give 310 px.
            var layoutWidth = edgeOffset * 2
            var layoutHeight = 0
            tabPlaceables.fastForEach {
                layoutWidth += it.width
                layoutHeight = maxOf(layoutHeight, it.height)
            }

            layout(layoutWidth, layoutHeight) {
                // Each tab's left edge and width are recorded in dp during placement. The
                // indicator and onLaidOut both rely on these values.
                val tabPositions = mutableListOf<TabPos>()
                var left = edgeOffset
                tabPlaceables.fastForEach {
                    it.placeRelative(left, 0)
                    tabPositions.add(TabPos(left = left.toDp(), width = it.width.toDp()))
                    left += it.width
                }

                // The indicator is subcomposed inside placement because it needs tab positions
                // that exist only after measuring.
                subcompose(TabSlots.Indicator) {
                    // Skips the indicator when there are no tabs or the selected page index falls
                    // beyond the last tab.
                    if (tabPositions.isNotEmpty() && selectedTabIndex < tabPositions.size) {
                        // Width and offset animate separately over 150ms, so the pill slides and
                        // resizes toward the newly selected tab.
                        val currentTabWidth by animateDpAsState(
                            targetValue = tabPositions[selectedTabIndex].width,
                            animationSpec = tween(durationMillis = 150, easing = FastOutSlowInEasing)
                        )
                        val indicatorOffset by animateDpAsState(
                            targetValue = tabPositions[selectedTabIndex].left,
                            animationSpec = tween(durationMillis = 150, easing = FastOutSlowInEasing)
                        )

                        // The Spacer spans the whole strip and is aligned to its start. It is then
                        // shifted by the animated offset and narrowed to the animated width,
                        // painting a surface-colored pill behind the selected tab.
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentSize(Alignment.BottomStart)
                                .offset { IntOffset(x = indicatorOffset.roundToPx(), y = 0) }
                                .width(currentTabWidth)
                                .clip(RoundedCornerShape(100))
                                .fillMaxHeight()
                                .background(MaterialTheme.colors.surface)
                        )
                    }
                }.fastForEach {
                    // Fixed constraints equal to the full strip size make the Spacer's offset
                    // relative to the strip's start, which matches the recorded tab positions.
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }

                // Runs on every placement pass with the current layout scope, edge offset, tab
                // positions and selected index.
                scrollableTabData.onLaidOut(this@SubcomposeLayout, edgeOffset, tabPositions, selectedTabIndex)
            }
        }
    }
}
