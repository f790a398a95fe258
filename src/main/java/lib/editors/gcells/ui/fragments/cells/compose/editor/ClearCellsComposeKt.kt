/*
 * Compose screen listing five clear actions: all, text, format, comments and hyperlinks. It
 * collects ClearFormatViewModel's state in a lifecycle-aware way and enables each row from the
 * matching flag. A click passes the matching SEEvents value to sendClearEvent. The rows sit in a
 * top-aligned column that scrolls vertically when they do not fit.
 */
package lib.editors.gcells.ui.fragments.cells.compose.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import lib.editors.gcells.ui.fragments.cells.compose.base.TextSettingItem
import lib.editors.base.data.constants.SEEvents
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gcells.viewmodels.ClearFormatViewModel
import app.cells.resources.StringIds

@Composable
internal fun ClearCellsComposeFragment(
    viewModel: ClearFormatViewModel,
) {
    // Read through a delegate, so each new state value recomposes the rows with fresh isEnabled
    // flags, and collection follows the lifecycle of the composition's owner.
    val state by viewModel.state.collectAsStateWithLifecycle()

    CellsTheme {
        Surface(color = MaterialTheme.colors.surface) {
            // rememberScrollState keeps the scroll offset across recompositions, so a state change
            // does not jump the list back to the top.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // Each row pairs one flag with the event of the same kind, for example canClearAll
                // with ContextMenuClearAll. Keep the pairs aligned when adding or reordering rows.
                TextSettingItem(
                    text = stringResource(StringIds.cells_settings_clear_context_all),
                    isEnabled = state.canClearAll,
                    onClick = { viewModel.sendClearEvent(SEEvents.KTSEEventTypeContextMenuClearAll.value) }
                )
                TextSettingItem(
                    text = stringResource(StringIds.cells_settings_clear_context_text),
                    isEnabled = state.canClearText,
                    onClick = { viewModel.sendClearEvent(SEEvents.KTSEEventTypeContextMenuClearText.value) }
                )
                TextSettingItem(
                    text = stringResource(StringIds.cells_settings_clear_context_format),
                    isEnabled = state.canClearFormat,
                    onClick = { viewModel.sendClearEvent(SEEvents.KTSEEventTypeContextMenuClearFormat.value) }
                )
                TextSettingItem(
                    text = stringResource(StringIds.cells_settings_clear_context_comments),
                    isEnabled = state.canClearComments,
                    onClick = { viewModel.sendClearEvent(SEEvents.KTSEEventTypeContextMenuClearComments.value) }
                )
                // The flag is named canClearLinks while the event says Hyperlinks; both refer to
                // this same row.
                TextSettingItem(
                    text = stringResource(StringIds.cells_settings_clear_context_hyperlinks),
                    isEnabled = state.canClearLinks,
                    onClick = { viewModel.sendClearEvent(SEEvents.KTSEEventTypeContextMenuClearHyperlinks.value) }
                )
            }
        }
    }
}
