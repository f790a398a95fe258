/*
 * Shows each non-null string from a flow through the view model's showMessage, and drops nulls.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.flow.FlowCollector

internal class MessageFlowCollector(
    private val viewModel: BaseEditorViewModel
) : FlowCollector<String?> {

    override suspend fun emit(event: String?) {
        event?.let(viewModel::showMessage)
    }
}
