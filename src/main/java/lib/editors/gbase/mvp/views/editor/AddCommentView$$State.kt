/*
 * Stands between the presenter and any attached AddCommentView. Each call is wrapped in a command,
 * queued through viewCommands, applied to every attached view, then released. Under the
 * one-execution strategy, beforeApply queues the command and afterApply removes it. A call made
 * while no view is attached therefore waits in the queue and runs once when a view attaches. The
 * inner command classes hold the call's arguments, so a later replay uses the same values.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.gbase.mvp.models.comments.UiComment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AddCommentView$$State` : MvpViewState<AddCommentView>(), AddCommentView {
    override fun initAddComment() {
        val command = InitAddCommentCommand()
        this.viewCommands.beforeApply(command)
        // With no view attached, return before afterApply so the command stays queued for the next
        // view that attaches.
        if (hasNotView()) return
        for (view in views) view.initAddComment()
        this.viewCommands.afterApply(command)
    }

    override fun initEditComment(uiComment: UiComment) {
        val command = InitEditCommentCommand(uiComment)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.initEditComment(uiComment)
        this.viewCommands.afterApply(command)
    }

    override fun updateComment(data: String) {
        val command = UpdateCommentCommand(data)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateComment(data)
        this.viewCommands.afterApply(command)
    }

    override fun addComment(data: String) {
        val command = AddCommentCommand(data)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.addComment(data)
        this.viewCommands.afterApply(command)
    }


    /**
     * Each command's tag string matches its method name, and its strategy matches the interface
     * annotation.
     */
    inner class InitAddCommentCommand : ViewCommand<AddCommentView>("initAddComment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.initAddComment()
        }
    }

    /**
     * Keeps the UiComment reference captured at call time, so a replay applies that same object.
     */
    inner class InitEditCommentCommand(val uiComment: UiComment) : ViewCommand<AddCommentView>("initEditComment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.initEditComment(uiComment)
        }
    }

    inner class UpdateCommentCommand(val data: String) : ViewCommand<AddCommentView>("updateComment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.updateComment(data)
        }
    }

    inner class AddCommentCommand(val data: String) : ViewCommand<AddCommentView>("addComment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.addComment(data)
        }
    }
}
