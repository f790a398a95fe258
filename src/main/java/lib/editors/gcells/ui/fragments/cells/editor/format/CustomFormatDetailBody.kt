/*
 * Lays out the detail screen for one custom number format: a text field bound to the caller's text
 * and error states, a description line, and a delete button when an existing format is open. A
 * null or empty format means a new format is being created, so the delete button is hidden.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.AppDescriptionItem
import app.ui.AppTextField
import app.ui.VerticalSpacer
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import lib.editors.gcells.R

@Composable
internal fun ColumnScope.CustomFormatDetailBody(
    state: MutableState<String>,
    errorState: MutableState<String?>,
    format: String?,
    onDelete: (String) -> Unit,
    onBack: () -> Unit
) {
    VerticalSpacer(height = 16.dp)
    val modifier = Modifier.padding(horizontal = 16.dp)
    AppTextField(
        modifier = modifier,
        state = state,
        label = R.string.cells_settings_clear_context_format,
        errorState = errorState
    )
    AppDescriptionItem(title = R.string.cells_settings_format_custom_desc)
    VerticalSpacer(height = 16.dp)
    if (format != null && format.isNotEmpty()) {
        // The click lambda is remembered, keyed on onDelete, format and onBack. It deletes by the
        // original format string rather than the edited field text, then calls onBack to leave the
        // screen.
        val onDeleteClick = remember(
            onDelete, format, onBack
        ) {
            {
                onDelete(format)
                onBack()
            }
        }
        EditorsErrorButton(
            title = R.string.cells_settings_format_custom_delete,
            onClick = onDeleteClick
        )
    }
}
