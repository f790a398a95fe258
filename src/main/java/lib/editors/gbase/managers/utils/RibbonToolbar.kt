package lib.editors.gbase.managers.utils

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.util.DeviceUtils
import lib.editors.gbase.R

/** On tablets a toolbar beside the ribbon is fixed at 48dp; elsewhere it keeps its own height. */
@Composable
fun Modifier.ribbonToolbarHeight(isTablet: Boolean = DeviceUtils.isTablet(LocalContext.current)): Modifier =
    if (isTablet) height(48.dp) else this

/** On tablets a screen shown in the ribbon's dialog takes that dialog's height; elsewhere it keeps its own. */
@Composable
fun Modifier.ribbonHeight(isTablet: Boolean = DeviceUtils.isTablet(LocalContext.current)): Modifier =
    if (isTablet) height(dimensionResource(R.dimen.dialogs_context_height)) else this
