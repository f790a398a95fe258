/*
 * Lays out a demo of the quick drawing panel, with lambda_2 wrapping lambda_1 in AppScaffold.
 * lambda_1 centres a QuickPanelContent across the full width and builds its item list from a
 * DrawState. The pen and highlighter buttons are toggled by comparing that state's mode, the brush
 * button takes its colour, and the scroll button takes its paused flag. The click callback ignores
 * clicks, so the panel cannot change that state.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.AppScaffold
import lib.editors.gbase.rx.DrawMode
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelContent
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.RightPanelButton

object `ComposableSingletons$QuickPanelViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // This inner Box sizes to its content, so the outer full-width Box can centre the
            // panel instead of stretching it.
            Box {
                // This is not remembered, so a fresh default DrawState is built on every
                // recomposition. The toggled flags and brush colour therefore always show its
                // defaults.
                val state = DrawState()
                // Items appear in list order, with the divider between the drawing tools and the
                // scroll and right-panel buttons. The keyboard button is always toggled, the edit
                // button is always enabled, and the custom keyboard is off.
                QuickPanelContent(
                    items = listOf<QuickPanelItem>(
                        QuickPanelButton.DrawPen(toggled = state.mode == DrawMode.Pen),
                        QuickPanelButton.DrawHighlighter(toggled = state.mode == DrawMode.Highlighter),
                        QuickPanelColoredButton.DrawBrush(color = Color(state.color)),
                        QuickPanelDivider,
                        QuickPanelButton.DrawScroll(state.paused),
                        RightPanelButton.Keyboard(toggled = true),
                        RightPanelButton.Edit(enabled = true)
                    ),
                    useCustomKeyboard = false,
                    onClick = { }
                )
            }
        }
    }

    /**
     * Entry point that places the centred quick panel inside the app scaffold.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AppScaffold(content = lambda_1)
    }
}
