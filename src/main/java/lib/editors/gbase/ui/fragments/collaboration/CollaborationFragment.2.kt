package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.ListDivider as divider
import app.ui.membersPanel
import app.ui.titledItem
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.mvvm.CollaborationState
import org.koin.compose.getKoin

@Composable
private fun CollaborationScreen(
    modifier: Modifier = Modifier,
    state: CollaborationState,
    reviewVisible: Boolean,
    onCommentsClick: () -> Unit,
    onShareClick: () -> Unit,
    onUsersClick: () -> Unit,
    onReviewClick: () -> Unit,
) {
    AppScaffold {
        NestedColumn {
            // The members panel and its divider appear only when a current user is known;
            // otherwise the list starts with the share or comments item.
            if (state.currentUser != null) {
                membersPanel(
                    modifier = Modifier.height(64.dp),
                    user = state.currentUser,
                    onlineUsers = state.onlineUsers,
                    onClick = onUsersClick,
                )
                divider()
            }
            // Sharing is offered only when the state allows it, while the comments item below is
            // always listed.
            if (state.shareVisible) {
                titledItem(
                    title = R.string.context_settings_share,
                    icon = getKoin().get<EditorResources>().getIcon("ic_collaboration"),
                    onClick = onShareClick,
                )
            }
            titledItem(
                title = R.string.collaboration_comments,
                icon = getKoin().get<EditorResources>().getIcon("ic_comment"),
                onClick = onCommentsClick,
            )
            // Review visibility comes from the caller rather than from the state.
            if (reviewVisible) {
                titledItem(
                    title = R.string.collaboration_review,
                    icon = getKoin().get<EditorResources>().getIcon("ic_review"),
                    onClick = onReviewClick,
                )
            }
        }
    }
}

@Composable
@Preview
private fun CollaborationScreenPreview(
    modifier: Modifier = Modifier,
) {
    DocsTheme {
    }
}
