/*
 * Shows the prepare-to-finish waiting dialog through the presenter's view, with false as its
 * second argument.
 */
package lib.editors.gbase.mvp.presenters.base

import lib.editors.gbase.R

class PrepareToFinishWaitingDialog(private val presenter: BasePresenter<*>) {

    fun show() {
        presenter.viewState.onShowWaitingDialog(presenter.getString(R.string.dialog_prepare_to_finish), false)
    }
}
