/*
 * Default Material typography and shapes for the themes, plus a flag that is true inside dialogs.
 */
package theme

import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf

internal val appTypography = Typography()

internal val appShapes = Shapes()

/** True inside [ThemedDialog]. */
val LocalInDialog = staticCompositionLocalOf { false }
