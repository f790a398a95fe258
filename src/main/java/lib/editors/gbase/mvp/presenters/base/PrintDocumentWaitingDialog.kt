/*
 * Shows the prepare-to-print waiting dialog through the presenter's view; unlike the finish
 * dialog, it passes true as its second argument.
 */
package lib.editors.gbase.mvp.presenters.base

import lib.editors.gbase.R

class PrintDocumentWaitingDialog(private val presenter: BasePresenter<*>) {

    fun show() {
        presenter.viewState.onShowWaitingDialog(
            presenter.getString(
                R.string.dialog_prepare_to_print
            ), true
        )
    }
}
