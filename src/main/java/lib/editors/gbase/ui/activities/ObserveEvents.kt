/*
 * Suspends while collecting the view model's event flow, passing each event to the activity's
 * handleEvent.
 */
package lib.editors.gbase.ui.activities

internal suspend fun BaseEditorsActivity.observeEvents() {
    viewModel.getEvents().collect { event ->
        handleEvent(event)
    }
}
