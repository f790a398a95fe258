package lib.editors.gbase.managers.utils

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.util.DeviceUtils

/** On tablets a toolbar beside the ribbon is fixed at 48dp; elsewhere it keeps its own height. */
@Composable
fun Modifier.ribbonToolbarHeight(isTablet: Boolean = DeviceUtils.isTablet(LocalContext.current)): Modifier =
    if (isTablet) height(48.dp) else this
