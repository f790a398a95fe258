package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's light or dark colours with its typography, for screens outside dialogs. */
@Composable
fun ManagerTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (darkTheme) getDarkColorScheme() else getLightColorScheme(),
        typography = appTypography,
        content = content
    )
}
