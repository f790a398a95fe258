/*
 * Moxy view state that sits between CellsBorderStylePresenter and any attached
 * CellsBorderStyleView. Each interface call is wrapped in a command, queued, forwarded to all
 * attached views and then removed from the queue. Because the strategy runs each command once, a
 * call made while no view is attached stays queued, is applied once when a view attaches, and is
 * then discarded.
 */
package lib.editors.gcells.mvp.views.cells.editor

import lib.editors.cells.data.CellInfo
import app.localization.CellBorderStyle

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state class [CellsBorderStyleView]
 */
open class `CellsBorderStyleView$$State` : MvpViewState<CellsBorderStyleView>(), CellsBorderStyleView {

    override fun setBorderStyleItems(items: Array<CellBorderStyle>) {

        val command = SetBorderStyleItemsCommand(items)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which keeps the command queued for the next view that
        // attaches.
        if (hasNotView()) return

        // All attached views receive the same items array reference.
        views.forEach { view -> view.setBorderStyleItems(items) }

        viewCommands.afterApply(command)
    }

    override fun setStyle(style: String) {
        val command = SetStyleCommand(style)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setStyle(style) }

        viewCommands.afterApply(command)
    }

    override fun setColor(intColor: Int) {
        val command = SetColorCommand(intColor)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setColor(intColor) }

        viewCommands.afterApply(command)
    }

    override fun setCellInfo(cellInfo: CellInfo) {
        val command = SetCellInfoCommand(cellInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setCellInfo(cellInfo) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class holds the arguments of a deferred call and replays it through apply when
     * the queue is flushed onto a view.
     */
    inner class SetBorderStyleItemsCommand(val items: Array<CellBorderStyle>) : ViewCommand<CellsBorderStyleView>("setBorderStyleItems", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsBorderStyleView) = view.setBorderStyleItems(items)
    }

    inner class SetStyleCommand(val style: String) : ViewCommand<CellsBorderStyleView>("setStyle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsBorderStyleView) = view.setStyle(style)
    }

    inner class SetColorCommand(val intColor: Int) : ViewCommand<CellsBorderStyleView>("setColor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsBorderStyleView) = view.setColor(intColor)
    }

    inner class SetCellInfoCommand(val cellInfo: CellInfo) : ViewCommand<CellsBorderStyleView>("setCellInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsBorderStyleView) = view.setCellInfo(cellInfo)
    }
}
