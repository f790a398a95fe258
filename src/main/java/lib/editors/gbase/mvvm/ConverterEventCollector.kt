/*
 * Passes every converter event from a flow straight to the view model's checkConverterEvents, with
 * no filtering and no change of dispatcher.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.managers.tools.ConverterEvent

internal class ConverterEventCollector(
    private val viewModel: BaseEditorViewModel
) : FlowCollector<ConverterEvent> {

    override suspend fun emit(event: ConverterEvent) {
        viewModel.checkConverterEvents(event)
    }
}
