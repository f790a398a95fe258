/*
 * Declares the calls a presenter makes on the comments view: a ViewType list, String callbacks for
 * setting, editing, deleting and replying, and updateComment with a UiComment, each delivered once
 * under OneExecutionStateStrategy.
 */
package lib.editors.gbase.mvp.views.editor

import java.util.ArrayList

import lib.editors.gbase.mvp.models.comments.UiComment
import lib.editors.gbase.mvp.models.comments.UiReply
import lib.toolkit.base.ui.adapters.holder.ViewType

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface CommentsView : MvpView {
    fun onComments(data: ArrayList<ViewType>)
    fun onSetComment(comment: String)
    fun onCommentDelete(data: String, item: UiComment)
    fun onReplyDelete(item: UiReply, data: String)
    fun onEditReply(reply: String, parentComment: String)
    fun onEditComment(comment: String)
    fun onAddReply(comment: String)
    fun updateComment(uiComment: UiComment)
}
