/*
 * Receives formula category names and, for one category, its localized formulas with an Int title.
 * Each call reaches the view once.
 */
package lib.editors.gcells.mvp.views.cells.editor

import lib.editors.gcells.mvp.models.cells.LocalizedFormula

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * View for the formula categories
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CellsFormulasView : MvpView {

    fun onCategories(list: List<String>)

    fun onShowCategory(localizeFormulas: Array<LocalizedFormula>, title: Int)

}
