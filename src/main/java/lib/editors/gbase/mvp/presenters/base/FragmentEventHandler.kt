/*
 * Wraps the presenter's fragment-event method as a function so it can be passed as a callback.
 */
package lib.editors.gbase.mvp.presenters.base

import lib.editors.gbase.rx.FragmentEvent

class FragmentEventHandler(private val presenter: BasePresenter<*>) : (FragmentEvent) -> Unit {

    override fun invoke(event: FragmentEvent) {
        presenter.onFragmentEvent(event)
    }
}
