/*
 * Binds one formula group to a group-click callback, giving a no-argument function that passes
 * that group on when invoked.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import lib.editors.gcells.state.UiFormulaGroup

internal class DefaultGroupClickAction(
    private val onGroupClick: (UiFormulaGroup) -> Unit,
    private val group: UiFormulaGroup,
) : () -> Unit {
    override fun invoke() {
        onGroupClick(group)
    }
}
