/*
 * Forwards converter events from a nullable flow to checkConverterEvents. Null values are skipped,
 * so only real events reach the view model.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.managers.tools.ConverterEvent

internal class FilePickerResultCollector(
    private val viewModel: BaseEditorViewModel
) : FlowCollector<ConverterEvent?> {

    override suspend fun emit(event: ConverterEvent?) {
        event?.let { viewModel.checkConverterEvents(it) }
    }
}
