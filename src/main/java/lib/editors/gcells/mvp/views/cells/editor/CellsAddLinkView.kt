/*
 * Declares the callbacks a hyperlink dialog view receives: switching between internal and external
 * link layouts, URL or range errors, sheets, display text and the link to insert. Each call runs
 * once and is not replayed after the view reattaches.
 */
package lib.editors.gcells.mvp.views.cells.editor

import lib.editors.cells.data.Hyperlink
import lib.editors.cells.data.Sheet

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface CellsAddLinkView : MvpView {

    fun onShowInternalLayout()
    fun onShowExternalLayout()

    fun onInsertHyperLink(hyperlink: Hyperlink)
    fun onUrlLinkText(url: String)
    fun onUrlError()

    fun onDisplayText(displayText: String)
    fun onRangeLinkText(range: String)
    fun onInternalRangeError()
    fun onInternalEmpty()
    fun onCellsSheets(cellsSheets: Array<Sheet>)
    fun onRemoveLink()
    fun onAddLayout()
    fun onSettingLayout()
    fun onAddExternalLink()
    fun onAddInternalLink()
}
