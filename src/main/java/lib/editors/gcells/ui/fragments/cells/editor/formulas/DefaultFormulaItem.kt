/*
 * Renders one row of a lazy list of default formulas: invoke takes the entry at the index as a
 * formula, works out whether it is the last row, and hands it to FormulaItem with click actions
 * bound to it.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.gcells.mvp.models.cells.LocalizedFormula

@Suppress("FunctionName")
internal class DefaultFormulaItem(
    private val items: List<*>,
    private val defaultFormulas: List<LocalizedFormula>,
    private val onFormulaClick: (LocalizedFormula) -> Unit,
    private val onFormulaDescClick: (LocalizedFormula) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The cast throws if the entry at this index is not a LocalizedFormula, so items must hold
        // formulas wherever this is called.
        val formula = items[index] as LocalizedFormula
        // The last-row test uses defaultFormulas rather than items; with three default formulas
        // only index 2 gives false.
        val isNotLastItem = index != defaultFormulas.lastIndex

        val onFormulaClickAction = remember(onFormulaClick, formula) {
            DefaultFormulaClickAction(
                onFormulaClick = onFormulaClick,
                formula = formula,
            )
        }
        val onFormulaDescClickAction = remember(onFormulaDescClick, formula) {
            DefaultFormulaDescClickAction(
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
