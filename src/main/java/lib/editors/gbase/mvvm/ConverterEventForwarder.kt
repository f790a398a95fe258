/*
 * Behaves the same as ConverterEventCollector: each converter event goes unchanged to
 * checkConverterEvents on the collecting coroutine.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.managers.tools.ConverterEvent

internal class ConverterEventForwarder(
    private val viewModel: BaseEditorViewModel
) : FlowCollector<ConverterEvent> {

    override suspend fun emit(event: ConverterEvent) {
        viewModel.checkConverterEvents(event)
    }
}
