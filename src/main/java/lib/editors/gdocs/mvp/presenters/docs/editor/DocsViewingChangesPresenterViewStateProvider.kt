/*
 * Makes the presenter's view commands go through a new DocsViewingChangesView$$State, one instance
 * per call.
 */
package lib.editors.gdocs.mvp.presenters.docs.editor

import lib.editors.gdocs.mvp.views.docs.`DocsViewingChangesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DocsViewingChangesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocsViewingChangesView$$State`()
    }

}
