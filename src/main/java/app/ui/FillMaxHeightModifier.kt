package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import h0.h

/**
 * Takes no argument, so h() is always applied to the receiver.
 */
internal val composeIfNotNullModifier: @Composable Modifier.() -> Modifier = {
    h()
}
