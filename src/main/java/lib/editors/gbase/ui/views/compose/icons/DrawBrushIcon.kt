/*
 * Draws a 24 dp circle filled with the given tint and ringed by a 2.5 dp border in the theme's
 * onSurface colour.
 */
package lib.editors.gbase.ui.views.compose.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DrawBrushIcon(
    modifier: Modifier = Modifier,
    colorTint: Color
) {
    // Clipping before the background keeps the fill inside the circle; the caller's modifier comes
    // first, then the fixed size.
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .border(2.5.dp, MaterialTheme.colors.onSurface, CircleShape)
            .background(colorTint)
    )
}
