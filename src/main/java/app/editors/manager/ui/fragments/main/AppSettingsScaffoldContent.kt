/*
 * Renders the settings area as one scaffold whose body is a navigation host that maps each Screen
 * route to a content object built with the hosting fragment. Only the main and fonts screens also
 * get the shared settings state. Moving between screens goes through the fragment's navController.
 */
package app.editors.manager.ui.fragments.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.editors.manager.viewModels.main.AppSettingsState
import app.ui.AppScaffold

/**
 * Settings screen content: a scaffold hosting the navigation graph of all settings screens,
 * starting at the main settings screen.
 */
internal class AppSettingsScaffoldContent(
    private val fragment: AppSettingsFragment,
    private val settingsState: State<AppSettingsState>
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        AppScaffold {
            // The graph starts at the main route and has only the six destinations below, so any
            // route passed to navigate must be one of them.
            NavHost(
                navController = fragment.navController,
                startDestination = Screen.Main.route,
            ) {
                // The State holder is passed rather than its current value, so a screen reads the
                // latest settings whenever it recomposes.
                composable(
                    route = Screen.Main.route,
                    content = MainScreenContent(fragment, settingsState)
                )
                composable(
                    route = Screen.Theme.route,
                    content = ThemeScreenContent(fragment)
                )
                composable(
                    route = Screen.Passcode.route,
                    content = PasscodeScreenContent(fragment)
                )
                composable(
                    route = Screen.LocalePicker.route,
                    content = LocalePickerScreenContent(fragment)
                )
                composable(
                    route = Screen.About.route,
                    content = AboutScreenContent(fragment)
                )
                composable(
                    route = Screen.Fonts.route,
                    content = FontsScreenContent(fragment, settingsState)
                )
            }
        }
    }

}
