/*
 * Preview-event subject that also exposes a position stream derived from its Position events.
 */
package lib.editors.gslides.rx

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import lib.editors.gbase.rx.BaseFlowSubject

class SlidePreviewSubject : BaseFlowSubject<PreviewEvent>() {

    var isDuplicate: Boolean = false
    /**
     * mapNotNull drops every event except Position. onStart gives each collector 0 before any real
     * position arrives.
     */
    val position: Flow<Int> = subject
        .mapNotNull { if (it is PreviewEvent.Position) return@mapNotNull it.position; null }
        .onStart { emit(0) }
}
