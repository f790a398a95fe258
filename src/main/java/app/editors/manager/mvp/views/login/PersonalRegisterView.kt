/*
 * Declares the calls a presenter makes on the personal registration screen, each delivered once
 * under Moxy's one-execution strategy.
 */
package app.editors.manager.mvp.views.login

import app.editors.manager.mvp.views.base.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface PersonalRegisterView : BaseView {
    fun onRegisterPortal()
    fun onWaitingDialog()
    fun onMessage(message: Int)
}
