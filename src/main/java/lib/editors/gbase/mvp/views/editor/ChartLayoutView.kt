/*
 * Declares the calls a presenter makes on the chart layout view: seven callbacks taking an Int
 * index, plus setChart, each delivered once under OneExecutionStateStrategy.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.base.data.Chart
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ChartLayoutView : MvpView {
    fun onChartTitle(index: Int)
    fun onLegendPosition(index: Int)
    fun onAxisH(index: Int)
    fun onAxisV(index: Int)
    fun onGridlinesH(index: Int)
    fun onGridlinesV(index: Int)
    fun onDataLabels(index: Int)
    fun setChart(chart: Chart)
}
