/*
 * Declares the screen contract for an auto-filter settings view, which a presenter drives with
 * list, filter, select-all and clear-button updates.
 */
package lib.editors.gcells.mvp.views.cells.editor

import lib.editors.cells.data.AutoFilter
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.AutoFilterOptionsElement

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each call is delivered once to an attached view and is not replayed after it has run.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface CellsSettingsFilterView : MvpView {
    fun onUpdateList(filterElements: Array<AutoFilterOptionsElement>)
    fun onSetFilter(filter: AutoFilterOptions?)
    fun onDeleteFilter(autoFilter: AutoFilter?)
    fun onSetSelectAll(isSelect: Boolean)
    fun onClearFilterEnable(isEnable: Boolean)
}
