package lib.editors.gbase.mvp.presenters.base

import lib.editors.base.events.InternalEvent

/**
 * Holds no state beyond the presenter; each run sends one event.
 */
class PrepareToFinishDestroy(private val presenter: BasePresenter<*>) {
    fun run() {
        // Event code 1001 is sent to the view once finishing has been prepared
        presenter.viewState.sendEvent(
            InternalEvent.Event(
                1001
            )
        )
    }
}
