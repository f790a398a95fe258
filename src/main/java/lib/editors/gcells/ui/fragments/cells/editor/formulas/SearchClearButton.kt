/*
 * Draws a close icon shown only while the query is non-empty; clicking it empties the query.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.ui.AppIconButton
import lib.editors.resources.R

internal class SearchClearButton(private val queryState: MutableState<String>) {
	@Composable
	operator fun invoke() {
		var query by queryState
		// Clearing writes to queryState, so every composable reading that state sees the empty
		// query.
		AppIconButton(
			resourceId = R.drawable.gc_ic_close,
			displayed = query.isNotEmpty(),
			click = {
				query = ""
			},
		)
	}
}
