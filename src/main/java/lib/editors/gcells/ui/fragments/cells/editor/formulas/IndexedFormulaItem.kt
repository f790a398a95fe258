/*
 * Renders one formula row in a lazy list: invoke takes the entry at the index as a formula, marks
 * whether it is the final row by checking against formulas, and gives FormulaItem click actions
 * bound to it.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.gcells.mvp.models.cells.LocalizedFormula

@Suppress("FunctionName")
internal class IndexedFormulaItem(
    private val items: List<*>,
    private val formulas: List<LocalizedFormula>,
    private val onFormulaClick: (LocalizedFormula) -> Unit,
    private val onFormulaDescClick: (LocalizedFormula) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The cast throws if the entry at this index is not a LocalizedFormula.
        val formula = items[index] as LocalizedFormula
        // Only the index equal to formulas.lastIndex counts as last; with an empty formulas list
        // lastIndex is -1, so every row gets true.
        val isNotLastItem = index != formulas.lastIndex
        val onFormulaClickAction = remember(onFormulaClick, formula) {
            FormulaClickAction(
                onFormulaClick = onFormulaClick,
                formula = formula,
            )
        }
        val onFormulaDescClickAction = remember(onFormulaDescClick, formula) {
            FormulaDescClickAction(
                onFormulaDescClick = onFormulaDescClick,
                formula = formula,
            )
        }
        FormulaItem(
            item = formula,
            isNotLastItem = isNotLastItem,
            onFormulaClick = onFormulaClickAction,
            onFormulaDescClick = onFormulaDescClickAction,
        )
    }
}
