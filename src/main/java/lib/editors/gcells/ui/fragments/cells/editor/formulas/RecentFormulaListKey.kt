package lib.editors.gcells.ui.fragments.cells.editor.formulas

import lib.editors.gcells.mvp.models.cells.LocalizedFormula

/**
 * Gives null for every valid index; an out-of-range index still throws.
 */
class RecentFormulaListKey(private val items: List<LocalizedFormula>) : (Int) -> Any? {
	// Reads the item at the index; no content type is assigned
	override fun invoke(index: Int): Any? {
		items[index]
		return null
	}
}
