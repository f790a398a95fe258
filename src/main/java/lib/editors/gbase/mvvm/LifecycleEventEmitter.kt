/*
 * Wraps emitEvent as a one-argument function, so each BaseEvent it receives is emitted to the view
 * model unchanged.
 */
package lib.editors.gbase.mvvm

import lib.toolkit.base.managers.tools.BaseEvent

internal class LifecycleEventEmitter(
    private val viewModel: BaseEditorViewModel
) : Function1<BaseEvent, Unit> {

    override fun invoke(event: BaseEvent) {
        viewModel.emitEvent(event)
    }
}
