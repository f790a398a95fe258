/*
 * Builds one row of the recent-formula list from the formula at index, and gives FormulaItem click
 * and description handlers bound to that formula through the Recent action wrappers.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.gcells.mvp.models.cells.LocalizedFormula

class RecentFormulaListItem(
	private val items: List<LocalizedFormula>,
	private val recentFormulas: List<LocalizedFormula>,
	private val onFormulaClick: (LocalizedFormula) -> Unit,
	private val onFormulaDescClick: (LocalizedFormula) -> Unit,
) {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int,
	) {
		val formula = items[index]
		FormulaItem(
			item = formula,
			isNotLastItem = index != recentFormulas.lastIndex,
			onFormulaClick = remember(onFormulaClick, formula) {
				RecentFormulaClickAction(onFormulaClick, formula)
			},
			onFormulaDescClick = remember(onFormulaDescClick, formula) {
				RecentFormulaDescClickAction(onFormulaDescClick, formula)
			},
		)
	}
}
