/*
 * Holds shared composable lambdas for screens and buttons. Two are navigation destination contents
 * that pass either a string resource id or the asset name "LICENSE" to web-view helpers. The rest
 * draw icons or text labels.
 */
package app.debug2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.resources.ResourceIds
import app.resources.ViewIds
import icons.DrawableIds

object ComposableSingletons {
    /**
     * Has the content signature a navigation destination expects; the back stack entry is ignored
     * because the content takes no arguments.
     */
    val aboutContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        showResourceWebViewPublic(ResourceIds.aboutText)
    }

    val licenseContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        showAssetWebViewPublic("LICENSE")
    }

    /**
     * Content descriptions here are fixed English strings, not localized resources.
     */
    val refreshIcon: @Composable () -> Unit = { Icon(painterResource(ViewIds.refresh), "Refresh") }
    val clearIcon: @Composable () -> Unit = { Icon(painterResource(DrawableIds.clear), "Clear") }
    val copyLogsIcon: @Composable () -> Unit = { Icon(painterResource(ViewIds.copyAll), "Copy all logs") }

    /**
     * Despite the name, this draws localized text from a string resource rather than an icon.
     */
    val searchIcon: @Composable () -> Unit = @androidx.compose.runtime.Composable { Text(stringResource(ResourceIds.searchTitle)) }

    /**
     * Uses the same drawables and descriptions as refreshIcon and clearIcon.
     */
    val refreshIconAlt: @Composable () -> Unit = { Icon(painterResource(ViewIds.refresh), "Refresh") }
    val clearIconAlt: @Composable () -> Unit = { Icon(painterResource(DrawableIds.clear), "Clear") }

    val searchRequests: @Composable () -> Unit = @androidx.compose.runtime.Composable { Text("Search requests") }
}
