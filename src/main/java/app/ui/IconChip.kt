/*
 * Draws a filter chip whose selected look follows the enabled flag, not a separate selection
 * state. That one flag switches on the primary background, a thin border and a trailing check mark
 * together. Clicks go straight to the caller's handler and change nothing here. So the caller must
 * flip enabled itself to show a selection.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.R
import theme.getDialogButtonColor

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IconChip(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    enabled: Boolean = false,
    icon: @Composable (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // The caller's modifier comes first and the chip height of 28 dp is added after it.
    val chipModifier = modifier.height(28.dp)
    // Built on every composition, but used only while the chip is enabled; when it is not, the
    // border is null.
    val selectedBorder = BorderStroke(0.5.dp, colorResource(R.color.chip_selected_border))
    // Because enabled feeds selected, the default of false draws an unselected chip.
    FilterChip(
        selected = enabled,
        onClick = onClick,
        modifier = chipModifier,
        border = if (enabled) selectedBorder else null,
        colors = ChipDefaults.filterChipColors(
            selectedBackgroundColor = MaterialTheme.colors.primary,
            selectedContentColor = MaterialTheme.colors.onPrimary,
            leadingIconColor = MaterialTheme.colors.getDialogButtonColor(),
            selectedLeadingIconColor = MaterialTheme.colors.onPrimary
        ),
        leadingIcon = icon,
        // The trailing mark is drawn only while the chip is selected
        trailingIcon = {
            if (enabled) {
                // With a null content description, accessibility services skip the mark.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_chip_selected),
                    contentDescription = null
                )
            }
        },
        content = content
    )
}
