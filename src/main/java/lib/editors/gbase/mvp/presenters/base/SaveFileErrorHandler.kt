/*
 * On a save failure, hides the current dialog and shows the save-file error message, without
 * inspecting the throwable.
 */
package lib.editors.gbase.mvp.presenters.base

import lib.editors.gbase.R

class SaveFileErrorHandler(private val presenter: BasePresenter<*>) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        presenter.viewState.onHideDialog()
        presenter.viewState.onMessage(presenter.getString(R.string.error_save_file))
    }
}
