/*
 * Draws the sheet header as one full-width row. The title takes whatever width the close button
 * leaves, and tapping the button calls onAction.
 */
package app.editors.manager.ui.compose.share

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Header of the share sheet: its title and a close action. */
@Composable
fun ShareBottomSheet(@StringRes title: Int, onAction: () -> Unit) {
    // Only the start is padded, because the icon button brings its own touch area at the end.
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) keeps the close button at the end whether the title is short or wraps.
        Text(text = stringResource(title), modifier = Modifier.weight(1f), style = MaterialTheme.typography.h6)
        IconButton(onClick = onAction) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
