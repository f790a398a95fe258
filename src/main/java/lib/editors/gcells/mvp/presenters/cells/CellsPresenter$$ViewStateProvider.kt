/*
 * Moxy calls getViewState to get the view state for the cells presenter, and each call returns a
 * new `CellsPresenterView$$State` instance.
 */
package lib.editors.gcells.mvp.presenters.cells

import lib.editors.gcells.mvp.views.cells.`CellsPresenterView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CellsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CellsPresenterView$$State`()
    }
}
