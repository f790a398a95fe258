/*
 * Wraps the shared TopBar with a tablet-specific height, in two overloads. One takes a composable
 * title and does the work; the other takes a plain string, wraps it in Text and forwards
 * everything to the first.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.orientation.addIf
import app.ui.TopBar
import app.util.DeviceUtils

@Composable
fun EditorsTopBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    enabled: Boolean = false,
    onNavigationClick: (() -> Unit)?,
    actions: (@Composable () -> Unit)? = null
) {
    val context = LocalContext.current
    // On tablets, as judged by DeviceUtils.isTablet, the bar is fixed at 48dp; on other devices
    // the caller's modifier passes through unchanged.
    TopBar(
        modifier = modifier
            .addIf(DeviceUtils.isTablet(context)) { height(48.dp) },
        title = title,
        onNavigationClick = onNavigationClick,
        actions = actions
    )
}

@Composable
fun EditorsTopBar(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = false,
    onNavigationClick: (() -> Unit)?,
    actions: (@Composable () -> Unit)? = null
) {
    EditorsTopBar(
        modifier = modifier,
        title = {
            Text(text = title)
        },
        enabled = enabled,
        onNavigationClick = onNavigationClick,
        actions = actions
    )
}
