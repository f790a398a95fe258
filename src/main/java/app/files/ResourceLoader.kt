/*
 * Pushes UI events to a dispatcher exposed by getCurrentState; loadById wraps a provider-fetched
 * resource in a ResourceLoaded event.
 */
package app.files

/**
 * ResourceLoader
 */

class ResourceLoader(private val resourceProvider: ResourcesProvider) {
    private val store = UiEventDispatcher()
    fun getCurrentState() = store.events
    suspend fun load(event: UiEvent) {
        store.sendEvent(event)
    }
    suspend fun loadById(id: Int) {
        load(UiEvent.ResourceLoaded(resource = resourceProvider.getResource(id)))
    }
}
