package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Built once on first use and shared by every composition afterwards.
 */
@get:JvmName("darkColorSchemeCached")
private val darkColorScheme by lazy { createDarkColorScheme() }

@get:JvmName("lightColorSchemeCached")
private val lightColorScheme by lazy { createLightColorScheme() }

/**
 * Wraps dialog content in the app's light or dark colors, optionally
 * replacing the primary color, with caption text in the dialog button color.
 */
@Composable
fun DialogContainer(
    containerColor: Color? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Get the base colors
    val baseColorScheme = if (!darkTheme) getLightColorScheme() else getDarkColorScheme()

    // Use the given color as primary when there is one
    val finalColorScheme = containerColor?.let { baseColorScheme.copy(primary = it) } ?: baseColorScheme

    // Apply the theme with our customized typography
    val baseTypography = appTypography
    // MaterialTheme.colors here is the enclosing theme's, since the new theme only applies at the
    // MaterialTheme call below. getDialogButtonColor ignores its receiver anyway, so the caption
    // color never follows finalColorScheme.
    val dialogTypography =
        baseTypography.copy(
            // Caption text takes the dialog button color
            caption =
                baseTypography.caption.copy(
                    color = MaterialTheme.colors.getDialogButtonColor()
                )
        )

    // Only content sees finalColorScheme and the dialog typography.
    MaterialTheme(
        colors = finalColorScheme,
        typography = dialogTypography,
        shapes = appShapes,
        content = content
    )
}

/**
 * Shows content in [DialogContainer] with the dialog flag provided to the whole content tree.
 */
@Composable
fun ThemedDialog(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Passes no containerColor, so dialogs shown this way keep the base primary color.
    CompositionLocalProvider(LocalInDialog provides true) {
        DialogContainer(darkTheme = darkTheme, content = content)
    }
}

/**
 * The core colors without dialog-specific styling.
 */
fun getLightColorScheme(): Colors = lightColorScheme

/**
 * Returns the same cached instance on every call.
 */
fun getDarkColorScheme(): Colors = darkColorScheme

/**
 * Primary is the 0xFF3880BE blue and background is white, because of the getter mapping.
 */
private fun createLightColorScheme(): Colors =
    lightColors(
        primary = getSurfaceColor(),
        secondary = getOnPrimary(),
        background = getBackground(),
        surface = getTertiary(),
        error = getError(),
        onPrimary = getPrimary(),
        onSecondary = getSecondary(),
        onBackground = getOnSurface(),
        onSurface = getOutline(),
        onError = getOnError()
    )

/**
 * Every slot is filled from the fixed palette, so this scheme does not depend on the device theme.
 */
private fun createDarkColorScheme(): Colors =
    darkColors(
        primary = getDisabled(),
        secondary = getHint(),
        background = getDivider(),
        surface = getShadow(),
        error = getHighlight(),
        onPrimary = getContainer(),
        onSecondary = getText(),
        onBackground = getBorder(),
        onSurface = getScrim(),
        onError = getRipple()
    )
