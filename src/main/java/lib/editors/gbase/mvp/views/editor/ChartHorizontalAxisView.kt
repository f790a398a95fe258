/*
 * Declares the calls a presenter makes to a horizontal chart axis view. setChart passes the whole
 * Chart, six methods pass an Int, and onInvertCatOrder passes a Boolean. Each is delivered once.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.base.data.Chart
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ChartHorizontalAxisView : MvpView {

    fun setChart(chart: Chart)

    fun onCrossesRule(index: Int)

    fun onCrossesVal(value: Int)

    fun onAxisPosition(index: Int)

    fun onInvertCatOrder(value: Boolean)

    fun onMajorTickMark(index: Int)

    fun onMinorTickMark(index: Int)

    fun onTickLabelsPos(index: Int)
}
