package app.files

/**
 * ResourceLoader
 */

class ResourceLoader(private val resourceProvider: ResourcesProvider) {
    private val store: ResourceStore = ResourceStore()
    fun getCurrentState() = store.getCurrentState()
    suspend fun load(event: UiEvent) {
        store.load(event)
    }
    suspend fun loadById(id: Int) {
        // Every load goes through the store, including id lookups.
        load(UiEvent.ResourceLoaded(resource = resourceProvider.getResource(id)))
    }
}
