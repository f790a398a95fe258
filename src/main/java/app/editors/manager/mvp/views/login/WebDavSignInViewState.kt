/*
 * Relays each WebDavSignInView call from a presenter to every attached view, and keeps calls made
 * while no view is attached. Every method builds a command carrying its arguments and registers it
 * through viewCommands.beforeApply. If views exist, it calls the same method on each one and then
 * calls afterApply. With the one-execution strategy the command sits queued between those two
 * calls. A call made while detached is therefore replayed once to the next view that attaches, and
 * a delivered call is removed and not replayed.
 */
package app.editors.manager.mvp.views.login

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `WebDavSignInView$$State` : MvpViewState<WebDavSignInView>(), WebDavSignInView {

	override fun onLogin() {
		val command = OnLoginCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.onLogin()
		}

		viewCommands.afterApply(command)
	}

	override fun onDialogWaiting() {
		val command = OnDialogWaitingCommand()
		viewCommands.beforeApply(command)

		// Without a view the command stays queued, so the waiting-dialog request survives until a
		// view reattaches.
		if (hasNotView()) return

		for (view in views) {
			view.onDialogWaiting()
		}

		viewCommands.afterApply(command)
	}

	override fun onDialogClose() {
		val command = OnDialogCloseCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.onDialogClose()
		}

		viewCommands.afterApply(command)
	}

	override fun onUrlError() {
		val command = OnUrlErrorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.onUrlError()
		}

		viewCommands.afterApply(command)
	}

	override fun onNextCloudLogin(url: String) {
		val command = OnNextCloudLoginCommand(url)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.onNextCloudLogin(url)
		}

		// Reached only after every view got the URL; skipping it would leave the command queued
		// and replay the login on the next attach.
		viewCommands.afterApply(command)
	}

	/**
	 * onError is inherited from BaseView; routing it through a command gives errors the same
	 * queue-and-replay handling as this screen's own calls.
	 */
	override fun onError(message: String) {
		val command = OnErrorCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.onError(message)
		}

		viewCommands.afterApply(command)
	}

	inner class OnLoginCommand : ViewCommand<WebDavSignInView>("onLogin", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: WebDavSignInView) {
			mvpView.onLogin()
		}
	}

	inner class OnDialogWaitingCommand : ViewCommand<WebDavSignInView>("onDialogWaiting", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: WebDavSignInView) {
			mvpView.onDialogWaiting()
		}
	}

	inner class OnDialogCloseCommand : ViewCommand<WebDavSignInView>("onDialogClose", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: WebDavSignInView) {
			mvpView.onDialogClose()
		}
	}

	inner class OnUrlErrorCommand : ViewCommand<WebDavSignInView>("onUrlError", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: WebDavSignInView) {
			mvpView.onUrlError()
		}
	}

	/**
	 * Keeps url so a replayed command passes the same address it was created with.
	 */
	inner class OnNextCloudLoginCommand(val url: String) : ViewCommand<WebDavSignInView>("onNextCloudLogin", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: WebDavSignInView) {
			mvpView.onNextCloudLogin(url)
		}
	}

	inner class OnErrorCommand(val message: String) : ViewCommand<WebDavSignInView>("onError", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: WebDavSignInView) {
			mvpView.onError(message)
		}
	}
}
