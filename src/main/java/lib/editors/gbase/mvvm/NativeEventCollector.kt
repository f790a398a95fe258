/*
 * Routes each native event to the matching check method on the view model. EmptyEvent, ObjectEvent
 * and CommentEvent each go to their own handler.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.flow.FlowCollector
import lib.editors.base.view.NativeEvent

internal class NativeEventCollector(
    private val viewModel: BaseEditorViewModel
) : FlowCollector<NativeEvent> {

    override suspend fun emit(event: NativeEvent) {
        when (event) {
            is NativeEvent.EmptyEvent -> viewModel.checkEmptyEvent(event)
            is NativeEvent.ObjectEvent -> viewModel.checkObjectEvent(event)
            is NativeEvent.CommentEvent -> viewModel.checkCommentEvent(event)
        }
    }
}
