/*
 * Relays presenter calls to every attached ChartHorizontalAxisView through queued commands. Each
 * override builds a command holding its argument and passes it to viewCommands.beforeApply. It
 * then applies the call directly to each attached view and calls afterApply, which under the
 * one-execution strategy removes the command from the queue. If no view is attached, the method
 * returns early and the command stays queued. When a view attaches, queued commands run in the
 * order they were called and are then removed. So a setChart followed by axis updates made while
 * detached reaches the view in that same order.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.base.data.Chart
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ChartHorizontalAxisView$$State` : MvpViewState<ChartHorizontalAxisView>(), ChartHorizontalAxisView {

    override fun onCrossesRule(index: Int) {
        val command = OnCrossesRuleCommand(index)
        this.viewCommands.beforeApply(command)
        // The early return skips afterApply, keeping the command for a view that attaches later. A
        // second call before then adds another entry rather than replacing the first, so both
        // values are applied in turn.
        if (hasNotView()) return
        for (view in views) view.onCrossesRule(index)
        this.viewCommands.afterApply(command)
    }

    override fun onCrossesVal(value: Int) {
        val command = OnCrossesValCommand(value)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCrossesVal(value)
        this.viewCommands.afterApply(command)
    }

    override fun onAxisPosition(index: Int) {
        val command = OnAxisPositionCommand(index)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onAxisPosition(index)
        this.viewCommands.afterApply(command)
    }

    /**
     * This is the only override taking a Boolean. Both true and false queue a command, so a value
     * changed twice while detached is replayed twice, ending on the last one.
     */
    override fun onInvertCatOrder(value: Boolean) {
        val command = OnInvertCatOrderCommand(value)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onInvertCatOrder(value)
        this.viewCommands.afterApply(command)
    }

    override fun onMajorTickMark(index: Int) {
        val command = OnMajorTickMarkCommand(index)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onMajorTickMark(index)
        this.viewCommands.afterApply(command)
    }

    override fun onMinorTickMark(index: Int) {
        val command = OnMinorTickMarkCommand(index)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onMinorTickMark(index)
        this.viewCommands.afterApply(command)
    }

    override fun onTickLabelsPos(index: Int) {
        val command = OnTickLabelsPosCommand(index)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onTickLabelsPos(index)
        this.viewCommands.afterApply(command)
    }

    /**
     * This override is listed last here but declared first in the interface. Declaration order has
     * no effect; only the order of calls decides replay order.
     */
    override fun setChart(chart: Chart) {
        val command = SetChartCommand(chart)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setChart(chart)
        this.viewCommands.afterApply(command)
    }

    /**
     * Each command class stores exactly the argument its method received and passes it back in
     * apply. Its tag string equals the method name.
     */
    inner class OnCrossesRuleCommand(val index: Int) : ViewCommand<ChartHorizontalAxisView>("onCrossesRule", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartHorizontalAxisView) {
            mvpView.onCrossesRule(index)
        }
    }

    inner class OnCrossesValCommand(val value: Int) : ViewCommand<ChartHorizontalAxisView>("onCrossesVal", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartHorizontalAxisView) {
            mvpView.onCrossesVal(value)
        }
    }

    inner class OnAxisPositionCommand(val index: Int) : ViewCommand<ChartHorizontalAxisView>("onAxisPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartHorizontalAxisView) {
            mvpView.onAxisPosition(index)
        }
    }

    inner class OnInvertCatOrderCommand(val value: Boolean) : ViewCommand<ChartHorizontalAxisView>("onInvertCatOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartHorizontalAxisView) {
            mvpView.onInvertCatOrder(value)
        }
    }

    inner class OnMajorTickMarkCommand(val index: Int) : ViewCommand<ChartHorizontalAxisView>("onMajorTickMark", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartHorizontalAxisView) {
            mvpView.onMajorTickMark(index)
        }
    }

    inner class OnMinorTickMarkCommand(val index: Int) : ViewCommand<ChartHorizontalAxisView>("onMinorTickMark", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartHorizontalAxisView) {
            mvpView.onMinorTickMark(index)
        }
    }

    inner class OnTickLabelsPosCommand(val index: Int) : ViewCommand<ChartHorizontalAxisView>("onTickLabelsPos", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartHorizontalAxisView) {
            mvpView.onTickLabelsPos(index)
        }
    }

    /**
     * Holds the Chart reference passed in, not a copy. Any change made to that object before
     * replay is what the view sees.
     */
    inner class SetChartCommand(val chart: Chart) : ViewCommand<ChartHorizontalAxisView>("setChart", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartHorizontalAxisView) {
            mvpView.setChart(chart)
        }
    }
}
