/*
 * Acts as a conversion-result callback that passes each result, together with the optional onSave
 * URI callback, to the presenter's save check.
 */
package lib.editors.gbase.mvp.presenters.base

import android.net.Uri
import lib.x2t.X2t

class SaveResultHandler(
    private val presenter: BasePresenter<*>,
    private val onSave: ((Uri) -> Unit)?
): (X2t.ConvertResult) -> Unit {

    override fun invoke(result: X2t.ConvertResult) {
        presenter.checkSaveResult(result, onSave)
    }
}
