/*
 * Draws the input block for one number separator inside a column. It shows a header naming the
 * group or decimal separator, then a text field bound to shared state, then an explanatory note.
 * Pressing done on the keyboard sends the current value to onClick. The caller can focus the field
 * through the FocusRequester it passes in.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppDescriptionItem
import app.ui.AppHeaderItem
import app.ui.AppTextField
import app.ui.VerticalSpacer

private class SeparatorFields(
    private val isGroup: Boolean,
    private val focusRequester: FocusRequester,
    private val separatorState: MutableState<String>,
    private val onClick: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) = scope.run {
        // Serves both as the field's horizontal padding and as the spacer height, in dp.
        val spacerDefault = 16
        val resId = if (isGroup) lib.editors.gcells.R.string.cells_group_separator
        else lib.editors.gcells.R.string.cells_decimal_separator
        AppHeaderItem(resId = resId)
        // Input longer than one character is dropped and the old value kept; an empty value is
        // accepted and sent unchanged on done.
        AppTextField(
            currentValue = separatorState,
            hint = stringResource(lib.editors.gcells.R.string.cells_separator_space),
            onValueChange = { value ->
                // A separator is a single character at most
                if (value.length <= 1) separatorState.value = value
            },
            onDone = {
                onClick(separatorState.value)
            },
            modifier = Modifier
                .padding(horizontal = spacerDefault.dp)
                .focusRequester(focusRequester),
        )
        VerticalSpacer(height = spacerDefault.dp)
        AppDescriptionItem(resId = lib.editors.gcells.R.string.cells_enter_separators_info)
    }
}
