/*
 * Hides the view's popup, then shows the popup_paste_empty string resource as a message.
 */
package lib.editors.gbase.mvp.presenters.base

import kotlinx.coroutines.CoroutineScope
import lib.editors.gbase.R
import lib.editors.gbase.mvp.views.base.BasePresenterView

@Suppress("SpellCheckingInspection")
private suspend fun BasePresenter<*>.BasePresenterGetContextMenuPaste121(scope: CoroutineScope) {
    (viewState as BasePresenterView).onPopupHide()
    (viewState as BasePresenterView).onMessage(getString(R.string.popup_paste_empty))
}
