package lib.editors.gbase.mvp.presenters.base

import lib.x2t.X2t

class SaveResultHandler(
    private val presenter: BasePresenter<*>,
    private val onSave: (X2t.ConvertResult) -> Unit
): (X2t.ConvertResult) -> Unit {

    override fun invoke(result: X2t.ConvertResult) {
        // onSave is handed on to the presenter, not called here directly.
        presenter.checkSaveResult(result, onSave)
    }
}
