/*
 * Draws a 56 dp row of navigation toolbar buttons, one per entry in the state's navActions, each
 * animating in and out with its own visible flag. Clicks go straight to the supplied onClick with
 * the action id and anchor rectangle. The trailing alternate callback is acted on only for Undo.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvp.models.ToolbarState

class NavigationPlaceable(
    private val state: ToolbarState?,
    private val onClick: (
        ToolbarAction.ActionId,
        anchorRect: Rect
    ) -> Unit,
    private val isOverlay: Boolean
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null state or null navActions renders an empty row rather than failing.
            state?.navActions?.forEach { action ->
                AnimatedVisibility(
                    visible = action.visible,
                ) {
                    ToolbarIconButton(action = action, onClick = onClick) { id, rect ->
                        // In overlay mode the alternate action of Undo is Redo
                        if (id is ToolbarAction.ActionId.Undo) {
                            // Outside overlay mode, and for any id other than Undo, the alternate
                            // callback does nothing.
                            if (isOverlay)
                                onClick(ToolbarAction.ActionId.Redo, rect)
                        }
                    }
                }
            }
        }
    }
}
