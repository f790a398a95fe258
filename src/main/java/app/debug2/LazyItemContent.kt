/*
 * Renders one log line of a lazy list as full-width text followed by a thin divider, with the text
 * coloured by the level marker found in the line.
 */
package app.debug2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class LazyItemContent(private val texts: List<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val s = texts[index]
        // Log line colour by level marker
        val color = when {
            // Checks run in order and ignore case, so a line holding both " E " and " W " is red,
            // and " w " also counts as yellow; the markers need a space on each side, so a line
            // containing only "ERROR" falls through to onSurface.
            s.contains(" E ", ignoreCase = true) -> Color.Red
            s.contains(" W ", ignoreCase = true) -> Color.Yellow
            s.contains(" I ", ignoreCase = true) -> Color.Green
            else -> MaterialTheme.colors.onSurface
        }
        Text(
            s,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 2.dp),
            color = color,
            style = MaterialTheme.typography.body2
        )
        Divider(thickness = 0.5.dp)
    }
}
