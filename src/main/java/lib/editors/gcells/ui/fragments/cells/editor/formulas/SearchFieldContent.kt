/*
 * Renders an undecorated text field bound to a shared query state: each edit is written straight
 * back to the state, and the decoration adds a placeholder that reads the same state.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.SolidColor
import theme.getDialogTextColor

internal class SearchFieldContent(private val queryState: MutableState<String>) {
	@Composable
	operator fun invoke() {
		var query by queryState
		// The text takes the ambient style but uses the dialog text color; the cursor uses the
		// primary color.
		val textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colors.getDialogTextColor())
		val cursorBrush = SolidColor(MaterialTheme.colors.primary)
		BasicTextField(
			value = query,
			onValueChange = { value -> query = value },
			textStyle = textStyle,
			cursorBrush = cursorBrush,
			decorationBox = { innerTextField ->
				SearchFieldPlaceholder(queryState)(innerTextField)
			},
		)
	}
}
