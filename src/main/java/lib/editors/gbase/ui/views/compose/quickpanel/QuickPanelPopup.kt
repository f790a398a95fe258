/*
 * Shows a scrollable popup that lists quick panel options next to a panel element. Its position
 * comes from QuickPanelPopupPositionProvider, built from the packed offsets and the padding. Each
 * QuickPanelButton option is drawn as a QuickPanelButtonView and each QuickPanelDivider as a
 * divider line; any other item type is skipped. A click closes the popup first and then passes the
 * chosen option to onClick.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import lib.editors.gbase.R
import lib.editors.gbase.ui.views.compose.quickpanel.component.QuickPanelButtonView
import lib.editors.gbase.ui.views.compose.quickpanel.component.QuickPanelDivider

@Composable
fun QuickPanelPopup(
    item: QuickPanelButton,
    padding: Float,
    /**
     * Calculated offset of a Quick Panel element, related to which the popup will expand.
     * [Long] packs two [Float] values; the upper 32 bits hold the horizontal one.
     */
    anchorCenterOffset: Long,
    /**
     * Offset of the Quick Panel Bar view that determines the vertical position of the popup.
     * [Long] packs two [Float] values; the lower 32 bits hold the vertical one.
     */
    offset: Long,
    onDismissRequest: () -> Unit,
    options: List<QuickPanelItem>,
    onClick: (option: QuickPanelItem) -> Unit
) {
    // Remembered so the scroll position survives recomposition while the popup stays open.
    val scrollState = rememberScrollState()

    Popup(
        popupPositionProvider = QuickPanelPopupPositionProvider(offset, padding, anchorCenterOffset),
        onDismissRequest = onDismissRequest,
    ) {
        // IntrinsicSize.Max sizes the column to its widest option, so all rows share one width.
        // Clipping after the border keeps scrolled content inside the rounded shape.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .shadow(4.dp, MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
                .border(1.dp, colorResource(R.color.colorOutline), MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.Start
        ) {
            options.forEach { option ->
                when (option) {
                    is QuickPanelButton -> {
                        // An option is shown toggled only when it has the same concrete class as
                        // item and item can toggle. For example, a Keyboard item with canToggle
                        // true marks a Keyboard option as toggled.
                        val isToggleable = item::class == option::class && item.canToggle
                        QuickPanelButtonView(
                            item = option,
                            toggled = isToggleable,
                        ) {
                            // Dismissal is requested before the click handler runs.
                            onDismissRequest()
                            onClick(option)
                        }
                    }

                    is QuickPanelDivider -> {
                        QuickPanelDivider()
                    }

                    else -> {}
                }
            }
        }
    }
}
