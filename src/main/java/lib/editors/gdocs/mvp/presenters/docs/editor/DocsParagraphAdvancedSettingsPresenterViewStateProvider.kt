/*
 * Gives Moxy a new DocsParagraphAdvancedSettingsView$$State for the presenter each time a view
 * state is requested.
 */
package lib.editors.gdocs.mvp.presenters.docs.editor

import lib.editors.gdocs.mvp.views.docs.`DocsParagraphAdvancedSettingsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DocsParagraphAdvancedSettingsPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `DocsParagraphAdvancedSettingsView$$State`()
}
