/*
 * Moxy view state for the formula category screen. The category names, and a chosen category's
 * formulas with its title id, each go through a queued command that reaches every attached view
 * and is then removed. Calls made while no view is attached wait in the queue until a view
 * attaches.
 */
package lib.editors.gcells.mvp.views.cells.editor

import lib.editors.gcells.mvp.models.cells.LocalizedFormula

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state class [CellsFormulasView]
 */
open class `CellsFormulasView$$State` : MvpViewState<CellsFormulasView>(), CellsFormulasView {


    override fun onCategories(list: List<String>) {

        val command = OnCategoriesCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onCategories(list) }

        viewCommands.afterApply(command)
    }

    /**
     * The formulas array and the Int title are captured in one command, so they are always
     * replayed together.
     */
    override fun onShowCategory(formulas: Array<LocalizedFormula>, title: Int) {
        val command = OnShowCategoryCommand(formulas,title)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { view -> view.onShowCategory(formulas,title) }

        viewCommands.afterApply(command)
    }

    inner class OnCategoriesCommand(val list: List<String>) : ViewCommand<CellsFormulasView>("onCategories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsFormulasView) = view.onCategories(list)
    }

    inner class OnShowCategoryCommand(val localizeFormulas: Array<LocalizedFormula>, val title: Int) : ViewCommand<CellsFormulasView>("onShowCategory", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsFormulasView) = view.onShowCategory(localizeFormulas, title)
    }
}
