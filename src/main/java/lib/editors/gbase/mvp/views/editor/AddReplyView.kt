/*
 * Declares the four calls a presenter sends to the reply view: two init variants, onSetComment
 * with a string, and onError. Each is delivered once.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.gbase.mvp.models.comments.UiReply
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface AddReplyView : MvpView {

    fun initEditReply(uiReply: UiReply)

    fun initAddReply()

    fun onSetComment(data: String)

    fun onError()
}
