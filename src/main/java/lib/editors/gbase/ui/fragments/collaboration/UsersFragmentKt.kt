/*
 * Draws the collaborator list. Each user gets a row with an avatar and a single-line name, shown
 * in bold when the user's id equals currentUserId. An empty list is replaced by a centred message
 * instead. The preview passes an empty list, so it renders that empty state.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.documents.shared.models.SharedUser
import app.ui.AppScaffold
import app.ui.NestedColumn
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import theme.getDialogButtonColor
import lib.editors.gbase.ui.views.compose.EditorsUserRow
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun UsersScreen(
    modifier: Modifier = Modifier,
    users: List<SharedUser>,
    currentUserId: String?
) = AppScaffold {
    // Either the list of rows or the no-users message is shown, never both.
    if (users.isNotEmpty()) {
        NestedColumn {
            users.forEachIndexed { index, item ->
                EditorsUserRow(
                    avatarGlideUrl = item.avatarGlideUrl,
                    showIcon = false,
                    userNameContent = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            UserName(
                                displayName = item.displayName,
                                isCurrentUser = item.id == currentUserId
                            )
                        }
                    }
                )
            }
        }
    } else {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.collaboration_no_users),
                color = androidx.compose.material.MaterialTheme.colors.getDialogButtonColor()
            )
        }
    }
}

@Preview
@Composable
fun PreviewUsers() {
    DocsTheme {
        UsersScreen(
            users = emptyList(),
            currentUserId = null
        )
    }
}

/** The user's name; the current user's is set in bold. */
@Composable
private fun UserName(displayName: String, isCurrentUser: Boolean) {
    // A null weight keeps the text's default weight, and maxLines = 1 keeps long names to a single
    // line.
    Text(text = displayName, maxLines = 1, fontWeight = if (isCurrentUser) FontWeight.Bold else null)
}
