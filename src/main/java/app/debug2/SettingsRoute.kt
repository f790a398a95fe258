/*
 * Fixed route strings for the settings navigation. Each object ties one settings screen to its
 * route string.
 */
package app.debug2

sealed class SettingsRoute(val route: String) {
    data object Main : SettingsRoute("main")
    data object LocalePicker : SettingsRoute("locale")
    data object Theme : SettingsRoute("theme")
    data object Passcode : SettingsRoute("passcode")
    data object HelpAndFeedback : SettingsRoute("help-and-feedback")
    data object Fonts : SettingsRoute("fonts")
    /**
     * Uses the same "about" string as LicenseRoute.About.
     */
    data object About : SettingsRoute("about")
}
