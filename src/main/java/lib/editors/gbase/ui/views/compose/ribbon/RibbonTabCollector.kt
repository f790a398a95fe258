/*
 * Scrolls a pager, with animation, to the tab whose key matches each key that is emitted.
 */
package lib.editors.gbase.ui.views.compose.ribbon

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.managers.ui.RibbonTab

private class RibbonTabCollector(
    private val tabs: List<RibbonTab>,
    private val pagerState: PagerState
) : FlowCollector<RibbonTab.Key> {

    override suspend fun emit(value: RibbonTab.Key) {
        // Tabs are matched by reference identity, not equals, and a key with no matching tab gives
        // -1 and is ignored.
        val index = tabs.indexOfFirst { it.key === value }
        if (index >= 0) {
            pagerState.animateScrollToPage(index)
        }
    }
}
