/*
 * Renders a fixed-size Material button. Its label comes from a string resource or plain text, and
 * its background uses the theme's primary or error color depending on the load mode.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import res.R

@Composable
fun ThemedButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @StringRes textRes: Int? = null,
    enabled: Boolean = true,
    type: LoadMode = LoadMode.Default,
    onClick: () -> Unit,
) {
    // A string resource takes precedence over the plain text
    val finalText = textRes?.let { stringResource(it) } ?: text ?: ""

    // Top padding and the resource width and height are chained after the caller's modifier, so
    // each button gets the 16 dp gap and the dimension-resource size.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(top = 16.dp)
            .width(dimensionResource(R.dimen.button_width))
            .height(dimensionResource(R.dimen.button_height)),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = when (type) {
                // Only the background switches with the mode; content and disabled colors keep the
                // ButtonDefaults values.
                LoadMode.Default -> MaterialTheme.colors.primary
                LoadMode.Error -> MaterialTheme.colors.error
            }
        )
    ) {
        // If neither textRes nor text is given, the label is an empty string.
        Text(
            text = finalText,
            textAlign = TextAlign.Center,
        )
    }
}
