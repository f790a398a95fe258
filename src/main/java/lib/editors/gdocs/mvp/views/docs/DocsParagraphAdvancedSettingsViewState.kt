/*
 * Stands between the presenter and the real views. Each call is wrapped in a command and recorded
 * with beforeApply. It is then forwarded to every attached view and closed with afterApply. With
 * no view attached, the method returns right after recording, so the command waits and runs
 * through apply when a view attaches. The one-execution strategy then drops it, so it is never
 * delivered twice.
 */
package lib.editors.gdocs.mvp.views.docs

import lib.editors.base.data.ParagraphPr
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DocsParagraphAdvancedSettingsView$$State` : MvpViewState<DocsParagraphAdvancedSettingsView>(),
    DocsParagraphAdvancedSettingsView {

    override fun onUpdateView(paragraphPr: ParagraphPr) {
        val command = OnUpdateViewCommand(paragraphPr)
        // Recording must come before the view check; otherwise a call made while detached would be
        // lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onUpdateView(paragraphPr)
        }

        // The strategy drops the delivered command here, so it is not replayed later.
        viewCommands.afterApply(command)
    }

    override fun onUpdateSize(paragraphPr: ParagraphPr) {
        val command = OnUpdateSizeCommand(paragraphPr)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onUpdateSize(paragraphPr)
        }

        viewCommands.afterApply(command)
    }

    override fun onError() {
        val command = OnErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onError()
        }

        viewCommands.afterApply(command)
    }

    inner class OnUpdateViewCommand
    internal constructor(@JvmField val paragraphPr: ParagraphPr) :
        ViewCommand<DocsParagraphAdvancedSettingsView>("onUpdateView", OneExecutionStateStrategy::class.java) {

        // This is the delayed delivery path, used when a view attaches after the call was made.
        override fun apply(view: DocsParagraphAdvancedSettingsView) {
            view.onUpdateView(paragraphPr)
        }
    }

    inner class OnUpdateSizeCommand
    internal constructor(@JvmField val paragraphPr: ParagraphPr) :
        ViewCommand<DocsParagraphAdvancedSettingsView>("onUpdateSize", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DocsParagraphAdvancedSettingsView) {
            view.onUpdateSize(paragraphPr)
        }
    }

    inner class OnErrorCommand internal constructor()
        : ViewCommand<DocsParagraphAdvancedSettingsView>("onError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DocsParagraphAdvancedSettingsView) {
            view.onError()
        }
    }
}
