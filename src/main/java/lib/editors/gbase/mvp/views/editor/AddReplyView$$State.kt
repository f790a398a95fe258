/*
 * Works like the AddCommentView state class, but for AddReplyView. Each call becomes a command
 * that is queued, applied to all attached views in turn, then removed. A call made with no view
 * attached stays queued and is applied when a view attaches, after which it is dropped. Detached
 * calls are kept in call order, so an init call queued before onSetComment reaches the view first.
 */
package lib.editors.gbase.mvp.views.editor

import lib.editors.gbase.mvp.models.comments.UiReply
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AddReplyView$$State` : MvpViewState<AddReplyView>(), AddReplyView {
    override fun initAddReply() {
        val command = InitAddReplyCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.initAddReply()
        this.viewCommands.afterApply(command)
    }

    override fun initEditReply(uiReply: UiReply) {
        val command = InitEditReplyCommand(uiReply)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.initEditReply(uiReply)
        this.viewCommands.afterApply(command)
    }

    override fun onSetComment(data: String) {
        val command = OnSetCommentCommand(data)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSetComment(data)
        this.viewCommands.afterApply(command)
    }

    /**
     * onError has no arguments, so its command holds no state. Two errors queued while detached
     * stay as two entries, and both run on attach.
     */
    override fun onError() {
        val command = OnErrorCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onError()
        this.viewCommands.afterApply(command)
    }


    inner class InitAddReplyCommand : ViewCommand<AddReplyView>("initAddReply", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddReplyView) {
            mvpView.initAddReply()
        }
    }

    /**
     * Holds the UiReply given at call time, so a delayed apply sees that object.
     */
    inner class InitEditReplyCommand(val uiReply: UiReply) : ViewCommand<AddReplyView>("initEditReply", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddReplyView) {
            mvpView.initEditReply(uiReply)
        }
    }

    inner class OnSetCommentCommand(val data: String) : ViewCommand<AddReplyView>("onSetComment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddReplyView) {
            mvpView.onSetComment(data)
        }
    }

    inner class OnErrorCommand : ViewCommand<AddReplyView>("onError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddReplyView) {
            mvpView.onError()
        }
    }
}
