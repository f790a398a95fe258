/*
 * Returns a new CellsBorderStyleView$$State on each call, which Moxy uses as the presenter's
 * viewState to hold commands for the view.
 */
package lib.editors.gcells.mvp.presenters.cells.editor

import lib.editors.gcells.mvp.views.cells.editor.`CellsBorderStyleView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * ViewState провайдер для presenter[CellsBorderStylePresenter]
 */
open class `CellsBorderStylePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CellsBorderStyleView$$State`()
}
