/*
 * Relays each CommentsView call from a presenter to the attached views, wrapping it in a
 * ViewCommand so Moxy can keep it while no view is attached. Every override builds the command,
 * calls viewCommands.beforeApply, returns when hasNotView() is true, otherwise invokes the same
 * method on each attached view and then afterApply. Under OneExecutionStateStrategy an undelivered
 * command is replayed through its apply method when a view attaches, and a delivered one is
 * removed, so each call reaches a view once.
 */
package lib.editors.gbase.mvp.views.editor

import java.util.ArrayList

import lib.editors.gbase.mvp.models.comments.UiComment
import lib.editors.gbase.mvp.models.comments.UiReply
import lib.toolkit.base.ui.adapters.holder.ViewType

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by the "$$State" class name.
class `CommentsView$$State` : MvpViewState<CommentsView>(), CommentsView {
    /**
     * The command stores the ArrayList reference, not a copy, so items added to or removed from
     * that list before a delayed replay show up in what the view gets.
     */
    override fun onComments(data: ArrayList<ViewType>) {
        val command = OnCommentsCommand(data)
        // Registered before the view check so the list is not lost when onComments is called with
        // no view attached.
        viewCommands.beforeApply(command)
        // With no view, afterApply is skipped and the command waits in the queue.
        if (hasNotView()) return
        views.forEach {
            it.onComments(data)
        }
        // Clears the delivered command so attaching again does not replay the list.
        viewCommands.afterApply(command)
    }

    inner class OnCommentsCommand(val data: ArrayList<ViewType>) : ViewCommand<CommentsView>("onComments", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentsView) {
            mvpView.onComments(data)
        }
    }

    override fun onSetComment(comment: String) {
        val command = OnSetCommentCommand(comment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onSetComment(comment)
        }
        viewCommands.afterApply(command)
    }

    inner class OnSetCommentCommand(val comment: String) : ViewCommand<CommentsView>("onSetComment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentsView) {
            mvpView.onSetComment(comment)
        }
    }

    /**
     * Argument order here is data then item, while onReplyDelete takes item then data; each
     * command keeps its own order so apply calls the view exactly as the presenter did.
     */
    override fun onCommentDelete(data: String, item: UiComment) {
        val command = OnCommentDeleteCommand(data, item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onCommentDelete(data, item)
        }
        viewCommands.afterApply(command)
    }

    inner class OnCommentDeleteCommand(val data: String, val item: UiComment) : ViewCommand<CommentsView>("onCommentDelete", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentsView) {
            mvpView.onCommentDelete(data, item)
        }
    }

    override fun onReplyDelete(item: UiReply, data: String) {
        val command = OnReplyDeleteCommand(item, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onReplyDelete(item, data)
        }
        viewCommands.afterApply(command)
    }

    inner class OnReplyDeleteCommand(val item: UiReply, val data: String) : ViewCommand<CommentsView>("onReplyDelete", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentsView) {
            mvpView.onReplyDelete(item, data)
        }
    }

    /**
     * Both Strings are stored in the command and replayed in the same reply, parentComment order.
     */
    override fun onEditReply(reply: String, parentComment: String) {
        val command = OnEditReplyCommand(reply, parentComment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onEditReply(reply, parentComment)
        }
        viewCommands.afterApply(command)
    }

    inner class OnEditReplyCommand(val reply: String, val parentComment: String) : ViewCommand<CommentsView>("onEditReply", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentsView) {
            mvpView.onEditReply(reply, parentComment)
        }
    }

    override fun onEditComment(comment: String) {
        val command = OnEditCommentCommand(comment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onEditComment(comment)
        }
        viewCommands.afterApply(command)
    }

    inner class OnEditCommentCommand(val comment: String) : ViewCommand<CommentsView>("onEditComment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentsView) {
            mvpView.onEditComment(comment)
        }
    }

    /**
     * Like the other String callbacks, an empty comment is forwarded as is; nothing here validates
     * it.
     */
    override fun onAddReply(comment: String) {
        val command = OnAddReplyCommand(comment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onAddReply(comment)
        }
        viewCommands.afterApply(command)
    }

    inner class OnAddReplyCommand(val comment: String) : ViewCommand<CommentsView>("onAddReply", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentsView) {
            mvpView.onAddReply(comment)
        }
    }

    /**
     * Passes one UiComment reference through; the view receives the same object on direct delivery
     * and on replay.
     */
    override fun updateComment(uiComment: UiComment) {
        val command = UpdateCommentCommand(uiComment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.updateComment(uiComment)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateCommentCommand(val uiComment: UiComment) : ViewCommand<CommentsView>("updateComment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentsView) {
            mvpView.updateComment(uiComment)
        }
    }
}
