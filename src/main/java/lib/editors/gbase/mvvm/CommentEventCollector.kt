/*
 * Turns comment strings from a flow into AddComment events on the view model and emits them on the
 * main dispatcher.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import lib.editors.gbase.mvvm.base.BaseEditorEvent

internal class CommentEventCollector(
    private val viewModel: BaseEditorViewModel
) : FlowCollector<String?> {

    override suspend fun emit(event: String?) {
        // Null values are dropped here and never reach the view model.
        if (event == null) return
        withContext(Dispatchers.Main) {
            viewModel.emitEvent(BaseEditorEvent.AddComment(event))
        }
    }
}
