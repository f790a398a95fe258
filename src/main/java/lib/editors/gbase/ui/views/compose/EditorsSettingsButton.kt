/*
 * Draws a full-width, 44dp-high primary action button whose label comes from a string resource.
 */
package lib.editors.gbase.ui.views.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun EditorsSettingsButton(
    @StringRes text: Int,
    onClick: () -> Unit
) {
    // The zero-width transparent border hides the outline, and the primary background with
    // surface-coloured content makes this outlined button look filled. The label is upper-cased
    // before it is shown.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        border = BorderStroke(
            width = 0.dp,
            color = Color.Transparent
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colors.surface,
            backgroundColor = MaterialTheme.colors.primary
        ),
        content = {
            Text(
                text = stringResource(id = text).uppercase(),
                style = MaterialTheme.typography.button
            )
        }
    )
}
