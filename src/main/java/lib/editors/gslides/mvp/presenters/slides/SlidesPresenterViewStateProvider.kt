/*
 * Supplies the view state for SlidesPresenter, creating a new SlidesPresenterView$$State on each
 * getViewState call.
 */
package lib.editors.gslides.mvp.presenters.slides

import lib.editors.gslides.mvp.views.slides.`SlidesPresenterView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SlidesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SlidesPresenterView$$State`()
    }
}
