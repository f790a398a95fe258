/*
 * Implements the filter view contract as a state proxy that a presenter calls in place of the real
 * view. Each call is wrapped in a command, queued, forwarded to every attached view, and then
 * dropped from the queue once applied. When no view is attached, the command stays queued, so a
 * view that attaches later receives it once.
 */
package lib.editors.gcells.mvp.views.cells.editor

import lib.editors.cells.data.AutoFilter
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.AutoFilterOptionsElement

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CellsSettingsFilterView$$State` : MvpViewState<CellsSettingsFilterView>(), CellsSettingsFilterView {
    override fun onUpdateList(filterElements: Array<AutoFilterOptionsElement>) {
        val command = OnUpdateListCommand(filterElements)
        // The command is queued before the check for views, so it survives when none is attached.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, which leaves the command queued for the next view
        // that attaches.
        if(hasNotView()) return
        views.forEach { it.onUpdateList(filterElements) }

        // Under the one-execution strategy this removes the command, so it is not replayed again.
        viewCommands.afterApply(command)
    }

    override fun onSetFilter(filter: AutoFilterOptions?) {
        val command = OnSetFilterCommand(filter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach { it.onSetFilter(filter) }

        viewCommands.afterApply(command)
    }

    override fun onDeleteFilter(autoFilter: AutoFilter?) {
        val command = OnDeleteFilterCommand(autoFilter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach { it.onDeleteFilter(autoFilter) }

        viewCommands.afterApply(command)
    }

    override fun onSetSelectAll(isSelect: Boolean) {
        val command = OnSetSelectAllCommand(isSelect)
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach { it.onSetSelectAll(isSelect) }

        viewCommands.afterApply(command)
    }

    override fun onClearFilterEnable(isEnable: Boolean) {
        val command = OnClearFilterEnableCommand(isEnable)
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach { it.onClearFilterEnable(isEnable) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the array reference rather than a copy, so changes made to the array after queuing
     * show up when the command is replayed.
     */
    inner class OnUpdateListCommand internal constructor(
        @JvmField val filterElements: Array<AutoFilterOptionsElement>
    ) : ViewCommand<CellsSettingsFilterView>("onUpdateList", OneExecutionStateStrategy::class.java) {
        /**
         * Replays the stored call on a view that attached after the command was queued.
         */
        override fun apply(view: CellsSettingsFilterView) {
            view.onUpdateList(filterElements)
        }
    }

    inner class OnSetFilterCommand internal constructor(
        @JvmField val filter: AutoFilterOptions?
    ) : ViewCommand<CellsSettingsFilterView>("onSetFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsSettingsFilterView) {
            view.onSetFilter(filter)
        }
    }

    inner class OnDeleteFilterCommand internal constructor(
        @JvmField val autoFilter: AutoFilter?
    ) : ViewCommand<CellsSettingsFilterView>("onDeleteFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsSettingsFilterView) {
            view.onDeleteFilter(autoFilter)
        }
    }

    inner class OnSetSelectAllCommand internal constructor(
        @JvmField val isSelect: Boolean
    ) : ViewCommand<CellsSettingsFilterView>("onSetSelectAll", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsSettingsFilterView) {
            view.onSetSelectAll(isSelect)
        }
    }

    /**
     * The name string and strategy passed here identify this command in the queue, the same way as
     * for the other commands.
     */
    inner class OnClearFilterEnableCommand internal constructor(
        @JvmField val isEnable: Boolean
    ) : ViewCommand<CellsSettingsFilterView>("onClearFilterEnable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsSettingsFilterView) {
            view.onClearFilterEnable(isEnable)
        }
    }
}
