/*
 * Hands each non-null fragment event from a flow to the view model's onFragmentEvent, and drops
 * null values.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.rx.FragmentEvent

internal class FragmentEventCollector(
    private val viewModel: BaseEditorViewModel
) : FlowCollector<FragmentEvent?> {

    override suspend fun emit(event: FragmentEvent?) {
        event?.let(viewModel::onFragmentEvent)
    }
}
