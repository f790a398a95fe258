/*
 * Centers the selected tab in a horizontally scrolling tab row. After each layout the caller
 * passes the tab positions and the selected index to onLaidOut. Only when that index changes does
 * it compute a target offset from the tab geometry and launch a 250 ms animated scroll in the
 * given coroutine scope. The last handled index is kept in selectedTab, so later layouts with the
 * same selection never scroll again.
 */
package lib.editors.gbase.ui.views.compose.ribbon

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Прокручивает ряд вкладок так, чтобы выбранная вкладка оказалась по центру видимой области.
 */
class ScrollableTabData(private val scrollState: ScrollState, private val coroutineScope: CoroutineScope) {
    private var selectedTab: Int? = null

    private fun TabPos.calculateTabOffset(density: Density, edgeOffset: Int, tabPositions: List<TabPos>): Int = with(density) {
        val totalTabRowWidth = tabPositions.last().right.roundToPx() + edgeOffset
        // The viewport width is the full row width minus the scroll range. Example: a row of 1000
        // px with maxValue 600 gives 400, so a tab at left 500 and width 100 yields 500 - (200 -
        // 50) = 350, which lies inside 0..600.
        val visibleWidth = totalTabRowWidth - scrollState.maxValue
        val tabOffset = left.roundToPx()
        val scrollerCenter = visibleWidth / 2
        val tabWidth = width.roundToPx()
        val centeredTabOffset = tabOffset - (scrollerCenter - tabWidth / 2)

        // Смещение ограничено доступным диапазоном прокрутки
        centeredTabOffset.coerceIn(0, (totalTabRowWidth - visibleWidth).coerceAtLeast(0))
    }

    /**
     * @param[selectedTab]
     * The index of the currently selected tab.
     */
    fun onLaidOut(density: Density, edgeOffset: Int, tabPositions: List<TabPos>, selectedTab: Int) {

        // The index is recorded before the lookup, so an out-of-range index is also remembered and
        // produces no scroll.
        if (this.selectedTab != selectedTab) {
            this.selectedTab = selectedTab

            val selectedTabPosition = tabPositions.getOrNull(selectedTab)

            if (selectedTabPosition != null) {
                // This runs only after getOrNull found a tab, so the last() call inside
                // calculateTabOffset never sees an empty list.
                val calculatedOffset = selectedTabPosition.calculateTabOffset(density, edgeOffset, tabPositions)

                if (scrollState.value != calculatedOffset) {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(
                            calculatedOffset, animationSpec = tween(
                                durationMillis = 250, easing = FastOutSlowInEasing
                            )
                        )
                    }
                }
            }
        }
    }

}
