/*
 * Renders an item's share settings from a ShareState that the caller collects. Every access choice
 * becomes a ShareViewModel.setAccess call, whose reply replaces the state. One lazy list holds the
 * owner, the external links, the groups, then a users heading and the users. Each row is wrapped
 * in AccessMenu, which offers all six access levels.
 */
package app.editors.manager.ui.compose.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.documents.core.model.cloud.Access
import app.documents.core.network.share.models.Share
import app.editors.manager.R
import app.editors.manager.viewModels.main.ShareState
import app.editors.manager.viewModels.main.ShareViewModel
import share.ShareLinkSection
import theme.secondaryContent

/** True while the share screen is shown in its own themed container (ShareActivity provides it). */
val LocalThemes = staticCompositionLocalOf { false }

/**
 * Share settings of one item: external links (copy, access), groups and users (access). Changes go through the
 * activity's [ShareViewModel].
 */
@Composable
fun ShareScreen(
    state: ShareState,
    onSnackBar: (String) -> Unit,
    onBack: () -> Unit,
    topBar: @Composable () -> Unit,
    viewModel: ShareViewModel = viewModel()
) {
    val context = LocalContext.current
    // Resolved here because the click lambda is not composable and cannot call stringResource.
    val copied = stringResource(R.string.popup_copied)
    // Keyed on the error, so the snackbar shows once for each new value; a null error shows
    // nothing.
    LaunchedEffect(state.error) { state.error?.let(onSnackBar) }
    Column(modifier = Modifier.fillMaxSize()) {
        topBar()
        // While loading, the spinner sits above the list, which keeps showing the previous state's
        // rows; the first load starts with empty lists.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // An empty id means that no share was marked as owner, since ShareViewModel then uses
            // a default Share.
            if (state.share.sharedTo.id.isNotEmpty()) {
                // The owner row is shown but disabled, so its access menu cannot be opened.
                item { ShareRow(state.share, enabled = false) {} }
            }
            // Copying puts the raw link on the clipboard and confirms with a snackbar.
            items(state.externalLinks) { link ->
                AccessMenu(link, onAccess = { viewModel.setAccess(link, it) }) { open ->
                    ShareLinkSection(
                        linkTitle = link.sharedTo.name,
                        linkAccess = link.access,
                        isSecured = false,
                        showExpiration = false,
                        showPassword = false,
                        hasError = false,
                        onShareClick = {
                            copyLink(context, link.sharedTo.shareLink)
                            onSnackBar(copied)
                        },
                        overrideClickable = open
                    )
                }
            }
            items(state.groups) { group -> ShareRow(group) { viewModel.setAccess(group, it) } }
            // The users heading appears only when at least one user share exists.
            if (state.users.isNotEmpty()) {
                item {
                    Text(
                        text = stringResource(R.string.collaboration_users),
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }
            items(state.users) { user -> ShareRow(user) { viewModel.setAccess(user, it) } }
        }
    }
}

@Composable
private fun ShareRow(share: Share, enabled: Boolean = true, onAccess: (Access) -> Unit) {
    AccessMenu(share, onAccess) { open ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = open)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(share.sharedTo.userName.ifEmpty { share.sharedTo.name })
            Text(
                text = listOf(share.sharedTo.email, Access.get(share.access).toString()).filter { it.isNotEmpty() }.joinToString(" · "),
                color = MaterialTheme.colors.secondaryContent,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Wraps any row in an access menu: content gets a lambda that opens it. Choosing the level the
 * share already has only closes the menu, without calling onAccess.
 */
@Composable
private fun AccessMenu(share: Share, onAccess: (Access) -> Unit, content: @Composable (open: () -> Unit) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        content { expanded = true }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            Access.values.forEach { access ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    if (access.code != share.access) onAccess(access)
                }) {
                    // A data object's toString is its name, so the items read None, Read,
                    // Comments, Review, FillForms and Editor.
                    Text(access.toString())
                }
            }
        }
    }
}

/**
 * The link text also serves as the clip label.
 */
private fun copyLink(context: Context, link: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(link, link))
}
