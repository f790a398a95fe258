/*
 * Declares the calls a presenter makes on the vertical axis view: Int values, Int indexes, one
 * Boolean for value order and setChart, all delivered once under OneExecutionStateStrategy.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.base.data.Chart
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ChartVerticalAxisView : MvpView {
    fun onMinVal(value: Int)
    fun onMaxValRule(index: Int)
    fun onMaxVal(value: Int)
    fun onCrossesRule(index: Int)
    fun onCrossesVal(value: Int)
    fun onDispUnitsRule(index: Int)
    fun onInvertValOrder(value: Boolean)
    fun onMajorTickMark(index: Int)
    fun onMinorTickMark(index: Int)
    fun onTickLabelsPos(index: Int)
    fun setChart(chart: Chart)
}
