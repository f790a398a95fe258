/*
 * Declares the calls a presenter makes on the WebDAV sign-in screen; the interface annotation
 * makes each one deliver once.
 */
package app.editors.manager.mvp.views.login

import app.editors.manager.mvp.views.base.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface WebDavSignInView : BaseView {
    fun onLogin()
    fun onDialogWaiting()
    fun onDialogClose()
    fun onUrlError()
    fun onNextCloudLogin(url: String)
}
