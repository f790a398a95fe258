/*
 * Two composables draw a Material text button with a caller-chosen label and content color.
 * actionButton turns a string resource into text and hands every argument to textButton, so both
 * share one look.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

@Composable
fun actionButton(
    modifier: Modifier = Modifier,
    @StringRes id: Int,
    color: Color = MaterialTheme.colors.primary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // stringResource reads the string for the current configuration, so the label follows locale
    // changes on recomposition.
    textButton(modifier, stringResource(id), color, enabled, onClick)
}

@Composable
fun textButton(
    modifier: Modifier = Modifier,
    title: String,
    color: Color = MaterialTheme.colors.primary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = color,
        ),
    ) {
        Text(title)
    }
}
