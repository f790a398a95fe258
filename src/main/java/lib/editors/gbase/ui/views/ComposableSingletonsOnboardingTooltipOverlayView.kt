/*
 * Preview that centres an icon button in a themed surface and opens an onboarding tooltip pointing
 * at it. Two pieces of state are shared: the button's window bounds, refreshed whenever it is laid
 * out, and the nullable tooltip info. A tap fills in the info, and the tooltip's own action sets
 * it back to null.
 */
package lib.editors.gbase.ui.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.tools.res

@Composable
private fun PreviewInTooltip() {
    DocsTheme {
        Surface {
            Box(modifier = Modifier.fillMaxSize()) {
                var anchorBounds by remember { mutableStateOf(IntRect.Zero) }
                // Null means no tooltip is requested. The overlay always receives the current
                // value, so clearing it in onAction passes null again.
                var tooltipInfo by remember { mutableStateOf<OnboardingTooltipInfo?>(null) }
                // The click copies the bounds as they are at tap time into the info. If the button
                // moves while the tooltip is open, the tooltip keeps the old anchor until the next
                // tap.
                IconButton(
                    onClick = {
                        tooltipInfo = OnboardingTooltipInfo(
                            anchorBounds = anchorBounds,
                            title = R.string.ai_tooltip_title,
                            text = R.string.ai_tooltip_start_message,
                            actionText = R.string.ai_tooltip_action_text,
                            onAction = { tooltipInfo = null }
                        )
                    },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .onGloballyPositioned { coords ->
                            // Remember where the button is so the tooltip can point at it
                            anchorBounds = coords.boundsInWindow().roundToIntRect()
                        }
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = res().getIcon("ic_editors_settings")),
                        contentDescription = null
                    )
                }
                // It is the last child of the Box, so it draws above the button.
                OnboardingTooltipOverlay(tooltipInfo)
            }
        }
    }
}
