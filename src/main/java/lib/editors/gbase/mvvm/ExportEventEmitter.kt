/*
 * Wraps emitEvent as a one-argument function, so any BaseEvent passed in is emitted to the view
 * model unchanged.
 */
package lib.editors.gbase.mvvm

import lib.toolkit.base.managers.tools.BaseEvent

internal class ExportEventEmitter(
    private val viewModel: BaseEditorViewModel
) : Function1<BaseEvent, Unit> {

    override fun invoke(event: BaseEvent) {
        viewModel.emitEvent(event)
    }
}
