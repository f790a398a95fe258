/*
 * Renders one row of a lazy formula-group list: the item at the given index becomes a titled row
 * whose click passes that group to onGroupClick.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.titledItem
import lib.editors.gcells.state.UiFormulaGroup

class FormulaGroupItemContent(
	private val items: List<UiFormulaGroup>,
	private val formulaGroups: List<UiFormulaGroup>,
	private val onGroupClick: (UiFormulaGroup) -> Unit,
) {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int,
	) {
		val group = items[index]
		// The divider is left out only when index equals formulaGroups.lastIndex.
		titledItem(
			title = stringResource(group.title),
			divider = index != formulaGroups.lastIndex,
			onClick = {
				onGroupClick(group)
			},
		)
	}
}
