/*
 * Draws a settings list row for a color scheme: a checkbox-style item whose trailing content shows
 * a short strip of the scheme's colors followed by a right arrow. ColorPalette turns each editor
 * Color into a Compose color with the private convert extension and paints it as a bordered
 * square. EditorsColorSchemeItem only lays out that strip and the icon and forwards clicks.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.ui.ListItemCheckbox
import lib.editors.base.data.Color
import lib.editors.base.data.SColorScheme
import lib.editors.gbase.R
import theme.defaultTint
import androidx.compose.ui.graphics.Color as ComposeColor
import lib.editors.gbase.R as ToolkitR

@Composable
fun ColorPalette(colors: Array<Color>?) {
    Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        // slice(2..6) takes indices two through six inclusive, which gives five swatches. A null
        // array draws an empty row, and an array with fewer than seven entries makes slice throw.
        colors?.slice(2..6)?.forEach { color ->
            Box(
                modifier = Modifier
                    .size(21.dp)
                    .background(color.convert())
                    .border(0.5.dp, MaterialTheme.colors.surface.copy(alpha = .2f))
            )
        }
    }
}

@Composable
fun EditorsColorSchemeItem(colorScheme: SColorScheme?, checked: Boolean = true, onClick: () -> Unit) {
    ListItemCheckbox(
        title = stringResource(R.string.settings_color_schemes),
        endContent = {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                ColorPalette(colorScheme?.colors)
                // The arrow has no content description, so accessibility services treat it as
                // decorative.
                Icon(
                    ImageVector.vectorResource(id = ToolkitR.drawable.ic_arrow_right),
                    null,
                    tint = MaterialTheme.colors.defaultTint
                )
            }
        },
        enabled = true,
        onClick = onClick
    )
}

// Converts the editor's ARGB color into a Compose color
private fun Color.convert(): ComposeColor = ComposeColor(Color.argbToInt(this))
