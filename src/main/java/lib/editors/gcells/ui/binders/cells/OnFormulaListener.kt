/*
 * Callback interface: implementers receive a list of LocalizedFormula values to show as
 * suggestions.
 */
package lib.editors.gcells.ui.binders.cells

import lib.editors.gcells.mvp.models.cells.LocalizedFormula

interface OnFormulaListener {
    fun onShowFormulaSuggestion(formulas: List<LocalizedFormula>)
}
