/*
 * Supplies Moxy with a new DocsPresenterView$$State each time DocsPresenter needs a view state.
 */
package lib.editors.gdocs.mvp.presenters.docs

import lib.editors.gdocs.mvp.views.docs.`DocsPresenterView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DocsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocsPresenterView$$State`()
    }
}
