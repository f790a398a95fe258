/*
 * Relays each ChartVerticalAxisView call from a presenter to the attached views as a ViewCommand,
 * so Moxy can keep it while no view is attached. Each override builds its command, passes it to
 * viewCommands.beforeApply, returns if hasNotView() is true, else calls the same method on every
 * attached view and then afterApply. Under OneExecutionStateStrategy a command left queued is
 * replayed through its apply method when a view attaches, and one that was delivered is removed,
 * so each call lands once. Int values, Int indexes and the Boolean are all forwarded unchanged,
 * and no range is checked here.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.base.data.Chart
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by the "$$State" class name.
class `ChartVerticalAxisView$$State` : MvpViewState<ChartVerticalAxisView>(), ChartVerticalAxisView {
    /**
     * Delivery pattern shared by all eleven overrides; a value such as 0 or a negative Int passes
     * straight through to the view.
     */
    override fun onMinVal(value: Int) {
        val command = OnMinValCommand(value)
        // Must precede the view check: registering first is what lets a call made with no view
        // attached survive until one attaches.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued; for example, onMinVal(5)
        // called before attach reaches the view as apply with value 5 when it attaches.
        if (hasNotView()) return
        views.forEach {
            it.onMinVal(value)
        }
        // Runs only once every attached view has received the call, then clears the command so a
        // re-attaching view does not get it a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the value as it was at call time; two calls made while detached give two commands,
     * replayed in the order they were made.
     */
    inner class OnMinValCommand(val value: Int) : ViewCommand<ChartVerticalAxisView>("onMinVal", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onMinVal(value)
        }
    }

    /**
     * Carries an index rather than a value, but the forwarding is identical; the Int is not
     * checked against any list of rules here.
     */
    override fun onMaxValRule(index: Int) {
        val command = OnMaxValRuleCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onMaxValRule(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnMaxValRuleCommand(val index: Int) : ViewCommand<ChartVerticalAxisView>("onMaxValRule", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onMaxValRule(index)
        }
    }

    override fun onMaxVal(value: Int) {
        val command = OnMaxValCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onMaxVal(value)
        }
        viewCommands.afterApply(command)
    }

    inner class OnMaxValCommand(val value: Int) : ViewCommand<ChartVerticalAxisView>("onMaxVal", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onMaxVal(value)
        }
    }

    override fun onCrossesRule(index: Int) {
        val command = OnCrossesRuleCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onCrossesRule(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnCrossesRuleCommand(val index: Int) : ViewCommand<ChartVerticalAxisView>("onCrossesRule", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onCrossesRule(index)
        }
    }

    override fun onCrossesVal(value: Int) {
        val command = OnCrossesValCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onCrossesVal(value)
        }
        viewCommands.afterApply(command)
    }

    inner class OnCrossesValCommand(val value: Int) : ViewCommand<ChartVerticalAxisView>("onCrossesVal", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onCrossesVal(value)
        }
    }

    override fun onDispUnitsRule(index: Int) {
        val command = OnDispUnitsRuleCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onDispUnitsRule(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDispUnitsRuleCommand(val index: Int) : ViewCommand<ChartVerticalAxisView>("onDispUnitsRule", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onDispUnitsRule(index)
        }
    }

    /**
     * The only Boolean command; true and false are queued and replayed the same way as the Int
     * calls.
     */
    override fun onInvertValOrder(value: Boolean) {
        val command = OnInvertValOrderCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onInvertValOrder(value)
        }
        viewCommands.afterApply(command)
    }

    inner class OnInvertValOrderCommand(val value: Boolean) : ViewCommand<ChartVerticalAxisView>("onInvertValOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onInvertValOrder(value)
        }
    }

    /**
     * Major and minor tick marks use separate commands and tags, so queuing one never affects a
     * queued call to the other.
     */
    override fun onMajorTickMark(index: Int) {
        val command = OnMajorTickMarkCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onMajorTickMark(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnMajorTickMarkCommand(val index: Int) : ViewCommand<ChartVerticalAxisView>("onMajorTickMark", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onMajorTickMark(index)
        }
    }

    override fun onMinorTickMark(index: Int) {
        val command = OnMinorTickMarkCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onMinorTickMark(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnMinorTickMarkCommand(val index: Int) : ViewCommand<ChartVerticalAxisView>("onMinorTickMark", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onMinorTickMark(index)
        }
    }

    override fun onTickLabelsPos(index: Int) {
        val command = OnTickLabelsPosCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onTickLabelsPos(index)
        }
        viewCommands.afterApply(command)
    }

    inner class OnTickLabelsPosCommand(val index: Int) : ViewCommand<ChartVerticalAxisView>("onTickLabelsPos", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.onTickLabelsPos(index)
        }
    }

    override fun setChart(chart: Chart) {
        val command = SetChartCommand(chart)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setChart(chart)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the Chart reference given to setChart, so a replay after detach hands the view that
     * same object.
     */
    inner class SetChartCommand(val chart: Chart) : ViewCommand<ChartVerticalAxisView>("setChart", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartVerticalAxisView) {
            mvpView.setChart(chart)
        }
    }
}
