/*
 * Menu screen offering two sources for a new image, each row forwarding its tap to the matching
 * callback. The library row always appears, while the link row depends on network connectivity.
 */
package lib.editors.gbase.ui.views.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import app.ui.AppArrowItem
import app.ui.AppScaffold
import app.ui.NestedColumn
import lib.editors.gbase.R
import app.util.NetworkUtils

@Composable
internal fun AddImageScreen(
    topBar: @Composable () -> Unit = {},
    onFromLibraryClick: () -> Unit,
    onFromLinkClick: () -> Unit,
) {
    AppScaffold(
        topBar = topBar,
    ) {

        NestedColumn {
            AppArrowItem(
                title = R.string.settings_add_image_library,
                icon = lib.toolkit.base.R.drawable.ic_image,
                onClick = onFromLibraryClick,
            )

            // Connectivity is read from the current Context while composing, so the link option is
            // left out when no network is reported.
            if (NetworkUtils.isNetworkConnected(LocalContext.current)) {
                AppArrowItem(
                    title = R.string.settings_add_image_link,
                    icon = lib.toolkit.base.R.drawable.ic_insert_link,
                    onClick = onFromLinkClick,
                )
            }
        }
    }
}
