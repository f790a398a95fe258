/*
 * Draws a selectable chip as a rounded Surface that holds an optional icon followed by a label.
 * ChipList wraps a list of strings in a class marked @Immutable, so Compose can treat the whole
 * list as one stable parameter.
 */
package lib.compose.ui.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The chips a [ChipsTextField] shows, wrapped so the list counts as one stable parameter. */
@Immutable
class ChipList(val list: List<String>)

/** A rounded chip: filled with the primary colour when [selected], outlined otherwise; [vector] is an optional leading icon. */
@Composable
fun AppSelectableChip(
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    vector: (@Composable () -> Unit)? = null,
    labelContent: @Composable () -> Unit
) {
    /**
     * The clickable modifier is added only when onClick is given, so a chip without it takes no
     * clicks. The 32dp minimum height holds even for a short label.
     */
    Surface(
        modifier = Modifier.heightIn(min = 32.dp).let { if (onClick != null) it.clickable(onClick = onClick) else it },
        shape = RoundedCornerShape(16.dp),
        color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.surface,
        border = if (selected) null else BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    ) {
        // Inner padding is 12dp at the sides and 6dp at top and bottom, and the icon and label sit
        // 8dp apart, centred vertically.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes before the label and takes up no space when no icon is given.
            vector?.invoke()
            labelContent()
        }
    }
}
