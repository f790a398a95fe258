/*
 * Relays each PersonalRegisterView call from a presenter to every attached view, and keeps calls
 * made while no view is attached. Each method wraps its arguments in a matching command and passes
 * it to viewCommands.beforeApply. It then either returns early, or invokes the call on all views
 * and calls afterApply. Under the one-execution strategy, beforeApply queues the command and
 * afterApply drops it, so a call made while detached is replayed once when a view attaches, and a
 * delivered call is not replayed.
 */
package app.editors.manager.mvp.views.login

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PersonalRegisterView$$State` : MvpViewState<PersonalRegisterView>(), PersonalRegisterView {

	override fun onRegisterPortal() {
		val command = OnRegisterPortalCommand()
		viewCommands.beforeApply(command)

		// Returning here leaves the command queued, so it reaches the next view that attaches
		// instead of being lost.
		if (hasNotView()) return

		for (view in views) {
			view.onRegisterPortal()
		}

		viewCommands.afterApply(command)
	}

	override fun onWaitingDialog() {
		val command = OnWaitingDialogCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.onWaitingDialog()
		}

		viewCommands.afterApply(command)
	}

	override fun onMessage(message: Int) {
		val command = OnMessageCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.onMessage(message)
		}

		viewCommands.afterApply(command)
	}

	override fun onError(message: String) {
		val command = OnErrorCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.onError(message)
		}

		viewCommands.afterApply(command)
	}

	inner class OnRegisterPortalCommand : ViewCommand<PersonalRegisterView>("onRegisterPortal", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: PersonalRegisterView) {
			mvpView.onRegisterPortal()
		}
	}

	inner class OnWaitingDialogCommand : ViewCommand<PersonalRegisterView>("onWaitingDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: PersonalRegisterView) {
			mvpView.onWaitingDialog()
		}
	}

	/**
	 * Holds the message so a replayed command passes the same value it was created with.
	 */
	inner class OnMessageCommand(val message: Int) : ViewCommand<PersonalRegisterView>("onMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: PersonalRegisterView) {
			mvpView.onMessage(message)
		}
	}

	inner class OnErrorCommand(val message: String) : ViewCommand<PersonalRegisterView>("onError", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: PersonalRegisterView) {
			mvpView.onError(message)
		}
	}
}
