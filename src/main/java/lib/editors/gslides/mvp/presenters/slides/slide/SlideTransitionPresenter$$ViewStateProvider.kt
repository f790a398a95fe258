/*
 * Supplies the slide transition presenter's view state: each getViewState call builds a new
 * SlideTransitionView$$State, which queues and forwards the presenter's view calls.
 */
package lib.editors.gslides.mvp.presenters.slides.slide

import lib.editors.gslides.mvp.views.slides.slide.`SlideTransitionView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SlideTransitionPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        val mvpViewState: MvpViewState<out MvpView> = `SlideTransitionView$$State`()
        return mvpViewState
    }
}
