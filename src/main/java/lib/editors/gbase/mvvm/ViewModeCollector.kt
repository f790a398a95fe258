/*
 * Wraps each view mode from a flow in a ViewModeChanged event and emits it to the view model.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.ViewMode

internal class ViewModeCollector(
    private val viewModel: BaseEditorViewModel
) : FlowCollector<ViewMode> {

    override suspend fun emit(event: ViewMode) {
        viewModel.emitEvent(BaseEditorEvent.ViewModeChanged(event))
    }
}
