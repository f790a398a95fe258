/*
 * Composes the debug menu for a navigation destination, handing showDebugMenuPublic the nav
 * controller, the value SystemInfo reads for "sdk.version", both callbacks and an enabled flag.
 */
package app.debug2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.status.StatusHolder
import app.util.SystemInfo

/**
 * Navigation destination content: shows the debug menu, enabled when the holder's
 * current state says so.
 */
internal class ScreenContent(
    private val stateHolder: StatusHolder?,
    private val navController: NavHostController,
    private val context: Context,
    private val onClick: (Int) -> Unit,
    private val onBack: () -> Unit,
) {

    @Composable
    private fun renderScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // collectAsState subscribes to the holder's flow, so the screen recomposes on each new
        // value; a null holder or a null value leaves enabled false.
        val flow = stateHolder?.flow()
        val state = flow?.collectAsState()
        val value = state?.value
        val enabled = value?.isEnabled() == true
        showDebugMenuPublic(
            navController,
            SystemInfo.readProperty(context, "sdk.version"),
            onClick,
            onBack,
            enabled
        )
    }

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        renderScreen(scope, entry)
    }
}
