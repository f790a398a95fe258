/*
 * Renders a dropdown menu of editor actions that can drill down into nested submenus.
 * EditorsPopupMenu keeps a back stack of NavigationState entries and shows the top entry through
 * Content. Tapping a Navigate item pushes a new entry; tapping any other text item is passed to
 * the caller's onClick, and then the menu is dismissed. Content draws a back header for submenus
 * and forwards each tap after a 150 ms delay. EditorsPopupMenuRow draws either a divider or a text
 * row whose trailing icon depends on the item's type.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.editors.gbase.managers.tools.EditorResources
import androidx.compose.material.ContentAlpha
import androidx.compose.ui.draw.alpha
import org.koin.compose.koinInject
import resources.R
import theme.colorTextPrimary
import theme.colorTextSecondary

@Composable
fun EditorsPopupMenu(
    modifier: Modifier = Modifier,
    items: List<EditorsPopupMenuItem>,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onClick: (EditorsPopupMenuItem.EditorsPopupMenuTextItem) -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier
    ) {
        // Back stack of opened submenus
        val stack = remember { mutableStateListOf(NavigationState(items)) }
        // If the stack has been emptied, this falls back to a default-built NavigationState, so
        // rendering never reads from an empty list. The remember has no keys, so the root entry
        // keeps the items captured on first composition even if a later call passes a different
        // list.
        val state = stack.lastOrNull() ?: NavigationState()
        val contentModifier = Modifier
            .height(IntrinsicSize.Max)
            .widthIn(min = 230.dp)
            .background(MaterialTheme.colors.surface)

        // Only the top stack entry is drawn. Pushing or popping changes which state Content
        // receives on the next recomposition.
        Content(
            modifier = contentModifier,
            state = state,
            onClick = remember(onClick, onDismissRequest) {
                { item ->
                    when (val type = item.type) {
                        is EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.Navigate -> {
                            // The tapped item becomes the new entry's parent, and Content uses it
                            // for the back header title. For example, with a stack of [root],
                            // tapping a Navigate item A gives [root, A-level].
                            stack += NavigationState(
                                items = type.items,
                                parent = item
                            )
                        }

                        else -> {
                            // The caller's handler runs before the menu is asked to close, so it
                            // still sees the menu as open.
                            onClick(item)
                            onDismissRequest()
                        }
                    }
                }
            },
            onBack = remember {
                {
                    // This pops exactly one level, so [root, A, B] becomes [root, A]. removeAt
                    // throws on an empty list. It is only reachable through the header, which
                    // Content draws only when the state has a parent.
                    stack.removeAt(stack.lastIndex)
                }
            }
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: NavigationState,
    onClick: (EditorsPopupMenuItem.EditorsPopupMenuTextItem) -> Unit,
    onBack: () -> Unit
) {
    // Launched coroutines belong to this composition and are cancelled if Content leaves it before
    // their delay ends.
    val coroutineScope = rememberCoroutineScope()

    // Wrapping the column in key(state) makes switching levels compose it as a fresh group rather
    // than reusing the slots of the previous level's rows.
    key(state) {
        Column(modifier) {
            // The back header appears only when the state has a parent item, which is the case for
            // pushed submenus.
            state.parent?.let {
                Row(verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onBack)
                ) {
                    Box(modifier = Modifier.padding(12.dp)) {
                        Icon(
                            ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
                            contentDescription = null,
                            tint = MaterialTheme.colors.colorTextPrimary
                        )
                    }
                    // The header shows the title of the item that opened this submenu.
                    Text(
                        text = stringResource(it.title),
                        color = MaterialTheme.colors.colorTextPrimary,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
            state.items.forEach { item ->
                EditorsPopupMenuRow(item = item) {
                    coroutineScope.launch {
                        // Navigation or dismissal happens 150 ms after the tap. Each tap launches
                        // its own coroutine, so two taps within that window are both delivered.
                        delay(150)

                        onClick(it)
                    }
                }
            }
        }
    }
}

@Composable
private fun EditorsPopupMenuRow(
    modifier: Modifier = Modifier,
    item: EditorsPopupMenuItem,
    onClick: (EditorsPopupMenuItem.EditorsPopupMenuTextItem) -> Unit
) {
    when (item) {
        // The divider is matched by equality with a single object, unlike text items, which are
        // matched by type.
        EditorsPopupMenuItem.EditorsPopupMenuDivider -> {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(colorResource(R.color.divider))
            )
        }

        is EditorsPopupMenuItem.EditorsPopupMenuTextItem -> {
            // A disabled item is dimmed through alpha, and clickable(item.enabled) ignores taps on
            // it, so onClick only ever sees enabled items.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .alpha(if (item.enabled) 1f else ContentAlpha.disabled)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable(item.enabled) { onClick(item) }
                    .padding(start = 12.dp)
            ) {
                Text(
                    text = stringResource(item.title),
                    color = MaterialTheme.colors.colorTextPrimary,
                    style = MaterialTheme.typography.subtitle1
                )

                // The trailing icon depends on the item type: None shows nothing, Navigate shows
                // an arrow, and Order or Select show an icon only when selected.
                when (val type = item.type) {
                    EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.None -> Unit
                    is EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.Navigate -> {
                        Icon(
                            ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            tint = MaterialTheme.colors.colorTextSecondary,
                            modifier = Modifier.padding(end = 12.dp)
                        )
                    }

                    is EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.Order -> {
                        if (type.selected) {
                            // The sort arrow is drawn as-is for ascending order and rotated 180
                            // degrees for descending order.
                            Icon(ImageVector.vectorResource(id = R.drawable.ic_sort_arrow),
                                contentDescription = null,
                                tint = MaterialTheme.colors.colorTextPrimary,
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .rotate(if (type.ascending) 0f else 180f))
                        }
                    }

                    is EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.Select -> {
                        if (type.selected) {
                            // EditorResources is injected only when a selected Select item is
                            // drawn. The check icon's resource id is looked up by the name
                            // "ic_done" instead of being referenced through R.
                            val resources = koinInject<EditorResources>()
                            Icon(
                                ImageVector.vectorResource(id = resources.getIcon("ic_done")),
                                contentDescription = null,
                                tint = MaterialTheme.colors.primary,
                                modifier = Modifier.padding(end = 12.dp)
                            )
                        }
                    }
                }

            }
        }
    }
}
