/*
 * Shows a Material tab row driven by a pager, with a bar under the current page's tab. Once laid
 * out, each tab text stores its left edge and width in dp into a shared snapshot list indexed by
 * tab. The indicator reads the entry for the pager's current page and slides there. Clicks only
 * pass the tab index out; moving the pager is up to the caller.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import theme.unselectedTabColor
import kotlinx.coroutines.launch
import androidx.compose.ui.layout.positionInRoot

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabRow(pagerState: PagerState, tabs: List<TabItem>, onTabClick: (Int) -> Unit) {
    // One offset per tab, filled in once the tab texts have been laid out
    val tabsOffset = remember {
        // Sized to tabs.size so set(index, …) below has a slot for every tab, and a snapshot list
        // so those writes recompose readers; remember keeps it across recompositions.
        mutableStateListOf(*Array(tabs.size) { TabOffset() })
    }
    val density = LocalDensity.current

    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.surface,
        indicator = {
            Box {
                // Reading the entry here recomposes the indicator when the page changes or that
                // tab's bounds are stored; currentPage must stay below tabs.size.
                TabRowIndicator(tabOffset = tabsOffset[pagerState.currentPage])
            }
        }
    ) {
        tabs.forEachIndexed { index, tabItem ->
            Tab(
                selected = index == pagerState.currentPage,
                selectedContentColor = MaterialTheme.colors.primary,
                unselectedContentColor = MaterialTheme.colors.unselectedTabColor(),
                onClick = { onTabClick(index) },
                text = {
                    Text(
                        text = stringResource(id = tabItem.title),
                        modifier = Modifier.onGloballyPositioned {
                            // positionInRoot is in pixels from the root's left edge; toDp divides
                            // by density, e.g. 240 px at density 2 gives 120 dp.
                            val left = density.run { it.positionInRoot().x.toDp() }
                            val width = density.run { it.size.width.toDp() }
                            // Replaces the whole entry at this tab's index, so later layout passes
                            // update the bounds the indicator uses.
                            tabsOffset.set(index, TabOffset(left, width))
                        }
                    )
                }
            )
        }
    }
}

@Composable
private fun BoxScope.TabRowIndicator(
    tabOffset: TabOffset
) {
    val animationSpec = tween<Float>(durationMillis = 250, easing = LinearEasing)
    val density = LocalDensity.current
    val indicatorWidth = remember { Animatable(0f) }
    // Starts at 0f, so the first move slides in from the left edge; afterwards the remembered
    // value lets each move start where the bar is.
    val indicatorOffset = remember { Animatable(0f) }
    // Restarts when a differing tabOffset arrives, cancelling running animations; targets go back
    // to px, e.g. 120 dp at density 2 becomes 240f, reached in 250 ms linearly.
    LaunchedEffect(tabOffset) {
        launch { indicatorWidth.animateTo(density.run { tabOffset.width.toPx() }, animationSpec) }
        launch { indicatorOffset.animateTo(density.run { tabOffset.left.toPx() }, animationSpec) }
    }
    // Bar at the bottom of the row with rounded top corners, sliding to the selected tab
    Box(
        Modifier
            .offset { IntOffset(indicatorOffset.value.toInt(), 0) }
            .width(tabOffset.width)
            .align(Alignment.BottomStart)
            .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .height(4.dp)
            .background(MaterialTheme.colors.primary)
    )
}
