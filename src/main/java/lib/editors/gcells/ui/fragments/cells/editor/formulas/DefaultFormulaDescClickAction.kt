/*
 * Binds one formula to a description-click callback, giving a no-argument function that passes
 * that same formula on each time it is invoked.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import lib.editors.gcells.mvp.models.cells.LocalizedFormula

internal class DefaultFormulaDescClickAction(
    private val onFormulaDescClick: (LocalizedFormula) -> Unit,
    private val formula: LocalizedFormula,
) : () -> Unit {
    override fun invoke() {
        onFormulaDescClick(formula)
    }
}
