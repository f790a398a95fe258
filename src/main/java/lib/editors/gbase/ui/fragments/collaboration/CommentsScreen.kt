/*
 * Draws the comments screen in Compose from a CommentsState and sends every user action back
 * through callbacks, keeping only menu open flags as local state. When currentCommentIndex points
 * at an existing comment, that comment is shown below a pager row with previous and next arrows.
 * Otherwise all comments are listed, and a tap on one reports its id through onSelect. CommentItem
 * draws a comment with its quote, text and indented replies, and adds a per-comment action menu
 * only when canEdit is set. The top bar menu is built from the filter state and canResolveAll.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import app.ui.TopBar
import app.util.DateTimeUtils
import java.util.Date
import lib.editors.gbase.R
import lib.editors.gbase.models.types.asc_CCommentData
import lib.editors.gbase.mvp.models.CommentFilterState
import lib.editors.gbase.mvvm.CommentMenuItem
import lib.editors.gbase.mvvm.CommentsState
import lib.editors.gbase.ui.views.compose.CommentPopupMenuItem
import lib.editors.gbase.ui.views.compose.EditorsPopupMenu
import lib.editors.gbase.ui.views.compose.EditorsUserRow

/**
 * The document's comments: the whole (filtered, sorted) list, or, while one comment is current,
 * that comment alone with arrows to the previous and next one. Editing actions need canEdit.
 */
@Composable
internal fun CommentsScreen(
    state: CommentsState,
    filterState: CommentFilterState,
    onMenuItemClick: (asc_CCommentData, CommentMenuItem) -> Unit,
    onTopbarMenuItemClick: (CommentPopupMenuItem) -> Unit,
    onResolve: (asc_CCommentData) -> Unit,
    onSelect: (String?) -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onBack: () -> Unit,
) {
    // Open flag of the top bar menu, kept only while the screen stays in composition.
    var topMenuExpanded by remember { mutableStateOf(false) }
    // A null index, or one past the end of the list, falls back to the full list.
    val current = state.currentCommentIndex?.let { state.comments.getOrNull(it) }
    AppScaffold(
        topBar = {
            TopBar(
                title = R.string.collaboration_comments,
                actions = {
                    Box {
                        IconButton(onClick = { topMenuExpanded = true }) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        // Clicks on items that are not a CommentPopupMenuItem are dropped by the
                        // cast.
                        EditorsPopupMenu(
                            items = CommentPopupMenuItem.getList(filterState, state.canResolveAll),
                            expanded = topMenuExpanded,
                            onDismissRequest = { topMenuExpanded = false },
                            onClick = { item -> (item as? CommentPopupMenuItem)?.let(onTopbarMenuItemClick) }
                        )
                    }
                },
                onBackClick = onBack
            )
        }
    ) {
        if (current != null) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Disabled on the first comment.
                    IconButton(onClick = onPrevious, enabled = (state.currentCommentIndex ?: 0) > 0) {
                        Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                    }
                    // Shown one-based, so index 2 of 5 comments reads 3 / 5.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "${(state.currentCommentIndex ?: 0) + 1} / ${state.comments.size}",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Disabled on the last comment; with 5 comments lastIndex is 4.
                    IconButton(onClick = onNext, enabled = (state.currentCommentIndex ?: 0) < state.comments.lastIndex) {
                        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }
                HorizontalDivider()
                // Scrollable because one comment with its replies can be taller than the screen.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // Passing no onClick makes the single comment non-tappable.
                    CommentItem(current, state, onMenuItemClick, onResolve, onClick = null)
                }
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Items are keyed by id, falling back to the object's hash for comments without
                // one. onSelect may therefore receive a null id.
                items(state.comments, key = { it.id ?: it.hashCode() }) { comment ->
                    CommentItem(comment, state, onMenuItemClick, onResolve, onClick = { onSelect(comment.id) })
                    // A divider follows every comment, the last one included.
                    HorizontalDivider()
                }
            }
        }
    }
}

/** The time as the add-comment screen shows it; a missing or non-numeric time reads as -1 ms. */
private fun commentDate(time: String?): String = DateTimeUtils.formatDateTime(Date(time?.toLongOrNull() ?: -1))

/**
 * Draws one comment as an author row with date and optional menu, then the quoted text, the body
 * and the replies.
 */
@Composable
private fun CommentItem(
    comment: asc_CCommentData,
    state: CommentsState,
    onMenuItemClick: (asc_CCommentData, CommentMenuItem) -> Unit,
    onResolve: (asc_CCommentData) -> Unit,
    onClick: (() -> Unit)?,
) {
    // Each item keeps its own menu flag, so opening one menu does not affect the others.
    var menuExpanded by remember { mutableStateOf(false) }
    // A null solved flag counts as open.
    val isOpen = comment.solved != true
    // clickable is added only when onClick is given, and it comes before the padding so the bottom
    // 8dp also reacts.
    Column(modifier = Modifier
        .fillMaxWidth()
        .let { if (onClick != null) it.clickable(onClick = onClick) else it }
        .padding(bottom = 8.dp)) {
        // The avatar is looked up by userId in avatarUrls; a missing id or entry gives null.
        EditorsUserRow(
            userName = comment.userName.orEmpty(),
            subtitle = commentDate(comment.time),
            showIcon = true,
            avatarGlideUrl = comment.userId?.let { state.avatarUrls[it] },
            trailing = {
                if (state.canEdit) {
                    // The menu exists only for users who can edit.
                    Box {
                        IconButton(onClick = { menuExpanded = true }) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                            // The entries depend on whether the comment is open. The menu closes
                            // first; Resolve goes to onResolve, and every other item goes to
                            // onMenuItemClick together with the comment.
                            CommentMenuItem.values(isOpen).forEach { item ->
                                DropdownMenuItem(
                                    text = { Text(stringResource(item.title)) },
                                    onClick = {
                                        menuExpanded = false
                                        if (item is CommentMenuItem.Resolve) onResolve(comment) else onMenuItemClick(comment, item)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        )
        // The quote is shown only when it is present and not empty.
        comment.quoteText?.takeIf { it.isNotEmpty() }?.let {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = it,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Missing text is shown as empty.
        Text(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), text = comment.text.orEmpty())
        // Replies are indented 32dp and get no menu; null replies count as none.
        comment.replies.orEmpty().forEach { reply ->
            Column(modifier = Modifier.padding(start = 32.dp)) {
                EditorsUserRow(
                    userName = reply.userName.orEmpty(),
                    subtitle = commentDate(reply.time),
                    showIcon = true,
                    avatarGlideUrl = reply.userId?.let { state.avatarUrls[it] }
                )
                Text(modifier = Modifier.padding(horizontal = 16.dp), text = reply.text.orEmpty())
            }
        }
    }
}
