package app.files

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off event a view model sends to its screen.
 */
interface UiEvent {
    data class ResourceLoaded(val resource: String) : UiEvent
    data class ShowMessage(val message: String) : UiEvent
}

/**
 * Buffers events until the screen collects them; each event is delivered once.
 */
class UiEventDispatcher {
    private val channel = Channel<UiEvent>(Channel.BUFFERED)

    val events: Flow<UiEvent> = channel.receiveAsFlow()

    suspend fun sendEvent(event: UiEvent) = channel.send(event)
}
