/*
 * Lays out content in a horizontally scrolling Row whose drag and fling input passes through a
 * HorizontalOverscroll. Dragging past either end shifts the row, and it springs back afterward.
 * The caller owns the ScrollState. The effect is built here from the composition's coroutine scope
 * and the current layout direction.
 */
package lib.editors.gbase.ui.views.compose.quickpanel.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.overscroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuickPanelOverscrollRow(
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal =
        Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable () -> Unit
) {

    val scope = rememberCoroutineScope()
    val layoutDirection = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Keyed on scope and direction so a new effect is built when either changes, keeping its isRtl
    // in step with the layout.
    val overscrollEffect = remember(
        scope,
        layoutDirection
    ) {
        HorizontalOverscroll(scope = scope, isRtl = layoutDirection)
    }

    // In left-to-right layout the scrollable reverses drag deltas, so a leftward drag raises the
    // scroll value. The final overscroll modifier applies the effect's offset to the Row.
    Row(
        // Scrolling is driven by scrollable so the deltas pass through the overscroll effect;
        // horizontalScroll only lays out and offsets the content.
        modifier = modifier
            .horizontalScroll(scrollState, enabled = false)
            .scrollable(
                state = scrollState,
                orientation = Orientation.Horizontal,
                overscrollEffect = overscrollEffect,
                reverseDirection = !layoutDirection
            )
            .overscroll(overscrollEffect),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        content()
    }
}
