/*
 * Draws one selectable row: a full-width, 47dp-tall clickable box with a check icon at 16dp when
 * selected and the title at 48dp, then an optional divider. The row keeps no state of its own; the
 * caller decides the selected flag and handles taps through clickListener.
 */
package lib.editors.gbase.ui.views.compose.link

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.managers.tools.res

@Composable
fun EditorsLinkTypeItem(
    selected: Boolean, title: String, showDivider: Boolean = true, clickListener: () -> Unit
) {
    Column(Modifier.background(color = MaterialTheme.colors.surface)) {
        // Icon and title share one box; the title is offset by its own start padding
        Box(
            modifier = Modifier.fillMaxWidth().height(47.dp).clickable { clickListener() },
            contentAlignment = Alignment.CenterStart
        ) {
            // The title keeps its fixed 48dp start padding whether or not the icon is drawn, so
            // the text never shifts when selection changes.
            if (selected) {
                Icon(
                    painter = painterResource(res().getIcon("ic_done")), contentDescription = null, tint = MaterialTheme.colors.primary, modifier = Modifier.padding(start = 16.dp)
                )
            }
            Text(
                text = title, style = MaterialTheme.typography.body1, color = MaterialTheme.colors.onSurface, modifier = Modifier.padding(start = 48.dp, end = 16.dp)
            )

        }
        // The divider is inset by the same 48dp as the title, so it runs under the text column
        // only, not under the icon.
        if (showDivider) {
            Divider(modifier = Modifier.padding(start = 48.dp))
        }
    }
}
