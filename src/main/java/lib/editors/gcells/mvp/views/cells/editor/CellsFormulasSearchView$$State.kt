/*
 * Moxy view state for the formula search screen. Search results and recent formulas are each
 * wrapped in a command, passed to every attached view, and dropped from the queue once applied.
 * With no view attached, the command stays queued until a view attaches.
 */
package lib.editors.gcells.mvp.views.cells.editor

import lib.editors.gcells.mvp.models.cells.LocalizedFormula

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state class [CellsFormulasSearchView]
 */
open class `CellsFormulasSearchView$$State` : MvpViewState<CellsFormulasSearchView>(), CellsFormulasSearchView {

    override fun onSearchResult(list: List<LocalizedFormula>) {
        val command = OnSearchResultCommand(list)
        viewCommands.beforeApply(command)

        // The early return skips afterApply, so the command is replayed on the next attach.
        if (hasNotView()) return

        views.forEach { view -> view.onSearchResult(list) }

        viewCommands.afterApply(command)
    }

    override fun onGetRecent(list: List<LocalizedFormula>) {

        val command = OnGetRecentCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onGetRecent(list) }

        viewCommands.afterApply(command)
    }

    /**
     * The list is held by reference, so changes made to it before replay show up in what the view
     * receives.
     */
    inner class OnSearchResultCommand(val items: List<LocalizedFormula>) : ViewCommand<CellsFormulasSearchView>("onSearchResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsFormulasSearchView) = view.onSearchResult(items)
    }

    inner class OnGetRecentCommand(val items: List<LocalizedFormula>) : ViewCommand<CellsFormulasSearchView>("onGetRecent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsFormulasSearchView) = view.onGetRecent(items)
    }
}
