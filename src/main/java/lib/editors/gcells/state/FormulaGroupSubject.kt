/*
 * Converts raw formula groups into UI models and publishes the list through the inherited subject,
 * dropping any group that lacks a name or a formula list.
 */
package lib.editors.gcells.state

import lib.editors.cells.data.FormulaGroup
import lib.editors.gbase.rx.BaseFlowSubject

class FormulaGroupSubject : BaseFlowSubject<List<UiFormulaGroup>>() {

    fun emit(rawFormulas: Array<FormulaGroup>) {
        val formulas = rawFormulas.mapNotNull { formulaGroup->

            val name = formulaGroup.name
            val formulaList = formulaGroup.formulas

            if (name != null && formulaList != null) {
                // Unnamed formulas are skipped individually, so one missing name does not drop its
                // whole group.
                val formulaNames = formulaList.mapNotNull { it.name }
                UiFormulaGroup.from(name, formulaNames)
            } else {
                null
            }
        }
        super.emit(formulas)
    }
}
