/*
 * Relays each ChartLayoutView call from a presenter to the attached views, wrapping it in a
 * ViewCommand so Moxy can hold it while no view is attached. Every override keeps one order: build
 * the command, hand it to viewCommands.beforeApply, stop if hasNotView() reports no view,
 * otherwise call the same method on each attached view and finish with afterApply. Under
 * OneExecutionStateStrategy a queued command is replayed through its apply method when a view
 * attaches later, and it is removed once delivered, so each call reaches a view once. The inner
 * command classes keep the arguments needed for that replay.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.base.data.Chart
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by the "$$State" class name.
class `ChartLayoutView$$State` : MvpViewState<ChartLayoutView>(), ChartLayoutView {
    override fun onChartTitle(index: Int) {
        val command = OnChartTitleCommand(index)
        // Queuing comes before the view check, so a call made while no view is attached is kept
        // instead of lost.
        viewCommands.beforeApply(command)
        // On this early return afterApply never runs, which leaves the command queued for the next
        // view that attaches.
        if (hasNotView()) return
        views.forEach {
            it.onChartTitle(index)
        }
        // Reached only after every attached view got the call; under this strategy it drops the
        // command so a later attach does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * apply is used only on replay and forwards the stored index unchanged; the string is the
     * command's tag.
     */
    inner class OnChartTitleCommand(val index: Int) : ViewCommand<ChartLayoutView>("onChartTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartLayoutView) {
            mvpView.onChartTitle(index)
        }
    }

    override fun onLegendPosition(index: Int) {
        val command = OnLegendPositionCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onLegendPosition(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnLegendPositionCommand(val index: Int) : ViewCommand<ChartLayoutView>("onLegendPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartLayoutView) {
            mvpView.onLegendPosition(index)
        }
    }

    override fun onAxisH(index: Int) {
        val command = OnAxisHCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onAxisH(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnAxisHCommand(val index: Int) : ViewCommand<ChartLayoutView>("onAxisH", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartLayoutView) {
            mvpView.onAxisH(index)
        }
    }

    override fun onAxisV(index: Int) {
        val command = OnAxisVCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onAxisV(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnAxisVCommand(val index: Int) : ViewCommand<ChartLayoutView>("onAxisV", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartLayoutView) {
            mvpView.onAxisV(index)
        }
    }

    override fun onGridlinesH(index: Int) {
        val command = OnGridlinesHCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onGridlinesH(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnGridlinesHCommand(val index: Int) : ViewCommand<ChartLayoutView>("onGridlinesH", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartLayoutView) {
            mvpView.onGridlinesH(index)
        }
    }

    override fun onGridlinesV(index: Int) {
        val command = OnGridlinesVCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onGridlinesV(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnGridlinesVCommand(val index: Int) : ViewCommand<ChartLayoutView>("onGridlinesV", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartLayoutView) {
            mvpView.onGridlinesV(index)
        }
    }

    override fun onDataLabels(index: Int) {
        val command = OnDataLabelsCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onDataLabels(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDataLabelsCommand(val index: Int) : ViewCommand<ChartLayoutView>("onDataLabels", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartLayoutView) {
            mvpView.onDataLabels(index)
        }
    }

    /**
     * Same queue-then-deliver order as the index methods; the command keeps the very Chart
     * reference passed in, so changes made to that object before a replay are what the view
     * receives.
     */
    override fun setChart(chart: Chart) {
        val command = SetChartCommand(chart)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setChart(chart)
        }
        viewCommands.afterApply(command)
    }

    inner class SetChartCommand(val chart: Chart) : ViewCommand<ChartLayoutView>("setChart", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartLayoutView) {
            mvpView.setChart(chart)
        }
    }
}
