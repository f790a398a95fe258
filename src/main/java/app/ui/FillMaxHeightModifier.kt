package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxHeight

/**
 * Fills the available height; takes no argument.
 */
internal val composeIfNotNullModifier: @Composable Modifier.() -> Modifier = {
    fillMaxHeight()
}
