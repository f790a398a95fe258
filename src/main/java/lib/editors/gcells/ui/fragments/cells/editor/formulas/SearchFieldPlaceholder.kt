/*
 * Decorates the search field: while the shared query is empty it shows a localized search hint in
 * the dialog content color, then draws the field itself.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import res.R.string as Strings
import theme.getDialogContentColor

internal class SearchFieldPlaceholder(private val queryState: MutableState<String>) {
	@Composable
	operator fun invoke(innerTextField: @Composable () -> Unit) {
		val query by queryState
		// Hint is shown only while the query is empty
		if (query.isEmpty()) {
			Text(
				text = stringResource(Strings.dialog_search_find),
				color = MaterialTheme.colors.getDialogContentColor(),
				style = LocalTextStyle.current,
			)
		}
		// Called in every case, so the editable text still renders whether or not the hint is
		// shown.
		innerTextField()
	}
}
