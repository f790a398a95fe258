/*
 * Renders a horizontally scrolling row of pill-shaped chips, one per prompt group, from which the
 * user picks a prompt. QuickCommandChips lays the groups out in a LazyRow and gives each one to
 * QuickCommandChip. That chip either fires the callback at once for a one-prompt group or opens a
 * dropdown that lists the group's prompts. Each dropdown entry is a QuickCommandMenuItem, and a
 * pick travels up through the same onPromptSelected callback. Whether a menu is open is remembered
 * separately for each chip, so opening one chip's menu does not affect the others.
 */
package lib.editors.gbase.ai.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import lib.editors.gbase.ai.ui.model.PromptGroup
import lib.editors.gbase.ai.ui.model.PromptItem
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.tools.res

/**
 * Draws one chip with the group's icon and title, and anchors its dropdown in the same Box so the
 * menu opens relative to the chip.
 */
@Composable
private fun QuickCommandChip(
    group: PromptGroup,
    onPromptSelected: (PromptItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept across recompositions of this chip only. Clicking the chip sets it to true, and
    // dismissing the menu or picking an item resets it.
    var showDropdownMenu by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        Surface(
            modifier = Modifier.clip(CircleShape).clickable {
                // Exactly one prompt skips the menu. Any other count opens the dropdown, including
                // zero, which gives an empty menu that still takes its minimum size.
                if (group.prompts.size == 1) {
                    onPromptSelected(group.prompts.first())
                } else {
                    showDropdownMenu = true
                }
            }.wrapContentSize(),
            shape = CircleShape,
            color = MaterialTheme.colors.surface,
            elevation = 2.dp,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // res().getIcon must return a vector drawable resource id for group.icon, because
                // vectorResource loads it directly.
                Icon(
                    imageVector = ImageVector.vectorResource(res().getIcon(group.icon)),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colors.onSurface,
                )
                Text(
                    text = group.title,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
        // The menu is drawn with the theme's medium shape, so it is overridden here
        MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = MaterialTheme.shapes.large)) {
            // The y offset of -2dp lifts the menu slightly. The minimum size of 200x280dp keeps
            // short prompt lists from producing a tiny menu.
            DropdownMenu(
                modifier = Modifier.defaultMinSize(minWidth = 200.dp, minHeight = 280.dp).background(MaterialTheme.colors.surface),
                expanded = showDropdownMenu,
                onDismissRequest = { showDropdownMenu = false },
                offset = DpOffset(x = 0.dp, y = -(2.dp)),
            ) {
                // Keeps the group's order. Entries flagged isSeparator become a divider line and
                // cannot be clicked, and every other entry becomes a menu item.
                group.prompts.forEach { it ->
                    if (it.isSeparator) {
                        Divider()
                    } else {
                        QuickCommandMenuItem(it, { prompt ->
                            onPromptSelected(prompt)
                            // Closes the menu after the caller's callback runs. Without this line
                            // the menu would stay open after a pick.
                            showDropdownMenu = false
                        })
                    }
                }
            }
        }
    }
}

/**
 * Public entry point. It shows one chip per group, spaced 8dp apart, with 4dp padding at each end
 * of the row.
 */
@Composable
fun QuickCommandChips(
    groups: List<PromptGroup>,
    onPromptSelected: (PromptItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items are keyed by position only, so reordering the groups list recomposes the chips by
        // index.
        items(groups) { group ->
            QuickCommandChip(group, onPromptSelected)
        }
    }
}

@Preview
@Composable
private fun QuickCommandChipsPreview() {
    DocsTheme {
    }
}

/**
 * Shows a single prompt title as a 48dp-high menu row. It is used by QuickCommandChip and receives
 * the prompt back in onClick.
 */
@Composable
internal fun QuickCommandMenuItem(
    promptItem: PromptItem,
    onPromptSelected: (PromptItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    DropdownMenuItem(
        onClick = {
            onPromptSelected(promptItem)
        },
        modifier = modifier
            .height(48.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is cut to one line with an ellipsis, so long prompt titles do not grow the
            // fixed-height row.
            Text(
                text = promptItem.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

@Preview
@Composable
private fun QuickCommandMenuItemPreview() {
    DocsTheme {
    }
}
