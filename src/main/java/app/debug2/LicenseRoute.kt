/*
 * Fixed route strings for the license and about destinations.
 */
package app.debug2

sealed class LicenseRoute(val route: String) {
    data object License : LicenseRoute("license")
    data object AppLicense : LicenseRoute("app_license")
    data object About : LicenseRoute("about")
}
