/*
 * Lists the four calls a presenter makes on the add-or-edit comment view. Each reaches a view once
 * and is never replayed after it runs.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.gbase.mvp.models.comments.UiComment
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface AddCommentView : MvpView {

    fun initEditComment(uiComment: UiComment)

    fun initAddComment()

    fun updateComment(data: String)

    fun addComment(data: String)
}
