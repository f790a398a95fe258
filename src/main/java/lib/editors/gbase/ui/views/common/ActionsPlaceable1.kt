/*
 * Renders the toolbar's actions as a row of buttons, choosing a button kind per action and sending
 * every click to one callback with the action id and a rectangle.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import lib.editors.gbase.mvp.models.SubmitToolbarAction
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvp.models.ToolbarState

@Composable
internal fun ActionsPlaceable(
    toolbarState: ToolbarState?,
    onActionClick: (ToolbarAction.ActionId, Rect) -> Unit
) {
    // The row is 56 dp tall and animates size changes over 300 ms anchored at the end, so added or
    // removed actions grow or shrink it from the right.
    Row(
        modifier = Modifier
            .height(56.dp)
            .animateContentSize(animationSpec = tween(300), alignment = Alignment.CenterEnd),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null state or action list leaves the row empty; keying by id keeps each button's state
        // with its own action when the list changes.
        toolbarState?.actions?.forEach { action ->
            key(action.id) {
                // Submit actions report Rect.Zero as their position, and their showTooltip flag
                // becomes captureEnabled.
                if (action !is SubmitToolbarAction)
                    ToolbarIconButton(
                        modifier = Modifier,
                        action = action,
                        onClick = onActionClick
                    )
                else
                    SubmitFormButton(
                        captureEnabled = action.showTooltip,
                        onClick = {
                            onActionClick(action.id, Rect.Zero)
                        }
                    )
            }
        }
    }
}
