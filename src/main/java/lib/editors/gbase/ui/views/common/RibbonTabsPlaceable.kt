/*
 * Shows the ribbon tab row centred across the full width, fading it in and out. The visibility
 * flag, position, tabs, pager state and menu-toggle callback all come from the caller. The tabs,
 * pager state and toggle callback are passed unchanged to RibbonTabsRow, with 4 dp horizontal
 * padding added.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.mvp.models.RibbonPosition
import lib.editors.gbase.ui.views.compose.ribbon.RibbonTabsRow

class RibbonTabsPlaceable(
    private val isVisible: Boolean,
    private val position: RibbonPosition,
    private val tabs: List<RibbonTab>,
    private val pagerState: PagerState,
    private val onRibbonMenuToggle: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Both conditions must hold. For example, isVisible true with any position other than
            // Inside keeps the row hidden. Changing either value runs the fade instead of removing
            // the row at once.
            AnimatedVisibility(
                visible = isVisible && position == RibbonPosition.Inside,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                RibbonTabsRow(
                    Modifier.padding(horizontal = 4.dp),
                    tabs,
                    pagerState,
                    onRibbonMenuToggle
                )
            }
        }
    }
}
