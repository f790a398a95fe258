package lib.editors.gbase.ui.views.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import lib.compose.ui.views.AppArrowItem
import lib.compose.ui.views.AppScaffold
import lib.compose.ui.views.NestedColumn
import lib.editors.gbase.R
import lib.toolkit.base.managers.utils.NetworkUtils

/**
 * Menu for choosing the image source: the device library, or a link.
 */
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
                label = R.string.settings_add_image_library,
                icon = lib.toolkit.base.R.drawable.ic_image,
                onClick = onFromLibraryClick,
            )

            // Connectivity is checked while composing, so the link option is offered only when
            // online; the library option is always shown.
            if (NetworkUtils.isOnline(LocalContext.current)) {
                AppArrowItem(
                    label = R.string.settings_add_image_link,
                    icon = lib.toolkit.base.R.drawable.ic_insert_link,
                    onClick = onFromLinkClick,
                )
            }
        }
    }
}
