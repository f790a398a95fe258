/*
 * Draws the track-changes screen: a top bar, one row per TrackChangesMode entry, and a
 * confirmation dialog shown while state.showDialog is true. Tapping a row calls onClick with
 * isDangerous false. Confirming the dialog calls onClick again with ON_FOR_EVERYONE and true. The
 * onClick handler decides, through the state it emits, whether the dialog appears.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.TopBar
import app.ui.actionButton
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.docs.TrackChangesMode
import lib.editors.gdocs.mvvm.DocsTrackChangesState

@Composable
private fun ConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Both the Cancel button and a tap outside the dialog call onDismiss. Neither one calls
    // onClick, so the mode stays the same.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            actionButton(
                id = R.string.review_track_changes_dialog_enable,
                onClick = onConfirm
            )
        },
        dismissButton = {
            actionButton(
                id = R.string.cancel,
                onClick = onDismiss
            )
        },
        title = {
            Text(text = stringResource(R.string.review_track_changes_dialog_title))
        },
        text = {
            Text(
                text = stringResource(R.string.review_track_changes_dialog_text),
                textAlign = TextAlign.Start,
            )
        },
        shape = RoundedCornerShape(8.dp),
    )
}

/**
 * This composable holds no state of its own. Everything it shows comes from state, and every
 * action goes out through the callbacks.
 */
@Composable
internal fun MainScreen(
    state: DocsTrackChangesState,
    isToolbarShouldBeDisplayedAsBack: Boolean,
    onBack: () -> Unit,
    hideDialog: () -> Unit,
    onClick: (mode: TrackChangesMode, isDangerous: Boolean) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopBar(
            modifier = Modifier.height(48.dp),
            title = R.string.review_track_changes,
            isClose = !isToolbarShouldBeDisplayedAsBack,
            onBackClick = onBack,
        )

        Box(contentAlignment = Alignment.TopStart) {
            NestedColumn {
                // A row shows its icon only when the current mode's type equals that entry's type.
                // If currentMode is null, every row gets icon false and none is marked.
                TrackChangesMode.entries.forEach { item ->
                    ResourceLabeledButton(
                        titleResId = item.titleResId,
                        icon = state.currentMode?.type == item.type,
                        onClick = { onClick(item, false) },
                    )
                }
            }

            // The dialog sits in the same Box as the list, so it appears over the rows. It stays
            // visible until hideDialog or a confirmed onClick clears showDialog in the state.
            if (state.showDialog) {
                ConfirmationDialog(
                    onConfirm = { onClick(TrackChangesMode.ON_FOR_EVERYONE, true) },
                    onDismiss = hideDialog,
                )
            }
        }
    }
}

/**
 * Renders the list with a default state and no-op callbacks.
 */
@Composable
private fun MainScreenPreview() {
    DocsTheme {
        MainScreen(
            state = DocsTrackChangesState(),
            isToolbarShouldBeDisplayedAsBack = true,
            onBack = {},
            hideDialog = {},
        ) { _, _ -> }
    }
}

/**
 * Sets showDialog to true so the confirmation dialog renders over the list.
 */
@Composable
private fun MainScreenDialogPreview() {
    DocsTheme {
        MainScreen(
            state = DocsTrackChangesState(showDialog = true),
            isToolbarShouldBeDisplayedAsBack = true,
            onBack = {},
            hideDialog = {},
        ) { _, _ -> }
    }
}
