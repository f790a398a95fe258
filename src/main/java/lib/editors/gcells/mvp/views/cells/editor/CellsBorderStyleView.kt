/*
 * Contract the border style presenter drives: the list of style items, the current size label, a
 * packed colour and a CellInfo to apply. Each call is delivered once.
 */
package lib.editors.gcells.mvp.views.cells.editor

import lib.editors.cells.data.CellInfo
import app.localization.CellBorderStyle

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * View [CellsBorderStylePresenter]
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CellsBorderStyleView : MvpView {
    fun setBorderStyleItems(items: Array<CellBorderStyle>)
    fun setStyle(style: String)
    fun setColor(intColor: Int)
    fun setCellInfo(cellInfo: CellInfo)
}
