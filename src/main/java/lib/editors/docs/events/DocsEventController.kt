/*
 * Routes editor events to the docs core. Each handler matches the event type, sends recognised
 * types to CoreExtDocs, and passes all other types to BaseEventsController. onArgumentsEvent has
 * only an else branch, so every arguments event goes to the base controller.
 */
package lib.editors.docs.events

import lib.editors.base.data.constants.Events
import lib.editors.base.events.BaseEventsController
import lib.editors.base.events.InternalEvent
import lib.editors.docs.CoreExtDocs

/**
 * Диспатчер ивентов
 */
class DocsEventController : BaseEventsController() {

    override fun onArgumentsEvent(event: InternalEvent.ArgumentsEvent) {
        when (event.type) {
            else -> super.onArgumentsEvent(event)
        }
    }

    override fun onEvent(event: InternalEvent.Event) {
        when (event.type) {
            1004 -> CoreExtDocs.clearSearch()
            Events.KTEventTypeStatisticInfo.value -> CoreExtDocs.getStatisticInfo()
            // These types carry no payload, so they go through the generic callEvent with a null
            // argument.
            Events.KTEventTypeIncreaseparaindent.value,
            Events.KTEventTypeDecreaseparaindent.value,
            Events.KTEventReadMode.value,
            -> CoreExtDocs.callEvent<Any?, Any?>(event.type, null)

            else -> super.onEvent(event)
        }
    }

    override fun onObjectEvent(event: InternalEvent.ObjectEvent) {
        when (event.type) {
            // The payload is cast to String, so a payload of any other type throws
            // ClassCastException here.
            1002 -> CoreExtDocs.setAssetsPath(event.obj as String)

            // These two also cast the payload to String before forwarding it.
            Events.KTEventTypeDoSetTrackRevisions.value,
            Events.KTEventTypeDoBeginViewModeInReview.value -> CoreExtDocs.callEvent<Any?, Any?>(event.type, event.obj as String)

            // These payloads are forwarded without a cast, whatever their type.
            Events.KTEventTypeInsertSectionbreak.value,
            Events.KTEventTypeInsertPagenumber.value,
            Events.KTEventTypeDocumentChartstyles.value -> CoreExtDocs.callEvent<Any?, Any?>(event.type, event.obj)

            else -> super.onObjectEvent(event)
        }
    }
}
