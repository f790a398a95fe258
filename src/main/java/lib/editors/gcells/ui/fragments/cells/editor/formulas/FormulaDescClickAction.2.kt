package lib.editors.gcells.ui.fragments.cells.editor.formulas

import lib.editors.gcells.mvp.models.cells.LocalizedFormula

/**
 * Binds one formula to the callback; invoking it forwards that formula.
 */
internal class FormulaDescClickAction(
	private val onFormulaDescClick: (LocalizedFormula) -> Unit,
	private val formula: LocalizedFormula,
) : () -> Unit {
	override fun invoke() {
		onFormulaDescClick(formula)
	}
}
