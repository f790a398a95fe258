/*
 * Shows the confirm action in the top bar, disabled while the field is empty. When clicked, it
 * creates a format if format is null, or else replaces format with the field text.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import app.ui.TopAppBarAction
import lib.editors.gbase.R

@Composable
internal fun CustomFormatDetailSaveButton(
    state: MutableState<String>,
    format: String?,
    onCreate: (String) -> Boolean,
    errorString: String,
    onChange: (String, String) -> Boolean,
    onBack: () -> Unit,
    errorState: MutableState<String?>
) {
    val enabled = state.value.isNotEmpty()
    val onSave = remember(
        format, onCreate, errorString, onChange, onBack
    ) {
        {
            // Both callbacks return true on failure. In that case errorString is shown under the
            // field and the screen stays open; false closes it through onBack.
            if (format == null) {
                if (onCreate(state.value)) {
                    errorState.value = errorString
                } else {
                    onBack()
                }
            } else {
                if (onChange(format, state.value)) {
                    errorState.value = errorString
                } else {
                    onBack()
                }
            }
        }
    }
    TopAppBarAction(
        R.drawable.drawable_ic_done, enabled = enabled,
        onClick = onSave
    )
}
