/*
 * Serializable navigation destinations for the formula screens: two parameterless objects, plus
 * classes carrying a formula key or a group's value and title.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import kotlinx.serialization.Serializable
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import lib.editors.gcells.state.UiFormulaGroup

@Serializable
sealed interface Screen {
    @Serializable object Groups : Screen
    @Serializable object Search : Screen
    @Serializable class Details(val key: String) {
        /**
         * Keeps only the formula's key, so the destination carries a plain string.
         */
        constructor(formula: LocalizedFormula) : this(key = formula.key)
    }

    @Serializable class ListByGroup(val value: String, val title: Int) {
        constructor(group: UiFormulaGroup) : this(value = group.value, title = group.title)
    }
}
