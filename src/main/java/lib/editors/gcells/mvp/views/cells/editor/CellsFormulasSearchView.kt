/*
 * Receives the formula lists for the search screen, both search matches and recent formulas, and
 * each list reaches the view only once.
 */
package lib.editors.gcells.mvp.views.cells.editor

import lib.editors.gcells.mvp.models.cells.LocalizedFormula

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * View for the formula search
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CellsFormulasSearchView : MvpView {

    fun onSearchResult(items: List<LocalizedFormula>)
    fun onGetRecent(items: List<LocalizedFormula>)
}
