/*
 * Shows tracked revision changes and sends the user's actions on them back to the editor. On
 * creation the presenter subscribes to reviewSubject under TAG. Each emission is decoded from a
 * JSON array of RevisionChange. An empty array shows the empty state. Otherwise the view gets the
 * list and jumps to the first change. The accept, reject, next and previous actions each serialize
 * a FunctionObject and send it as a function-call event. onDestroy removes the subscription with
 * the same TAG.
 */
package lib.editors.gdocs.mvp.presenters.docs.editor

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.constants.Events
import lib.editors.base.data.review.RevisionChange
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.mvp.views.docs.DocsViewingChangesView
import lib.editors.gdocs.rx.ReviewSubject
import moxy.InjectViewState
import moxy.MvpPresenter
import org.koin.java.KoinJavaComponent

@InjectViewState
class DocsViewingChangesPresenter(
    private val reviewSubject: ReviewSubject,
) : MvpPresenter<DocsViewingChangesView>() {

    init {
        // The view starts out empty, so it shows nothing until the first emission is decoded.
        viewState.onEmpty()
        reviewSubject.subscribe(
            consumer = {
                val changes = Json.decodeFromString<Array<RevisionChange>>(it)
                if (changes.isNullOrEmpty()) {
                    viewState.onEmpty()
                } else {
                    viewState.onRevisionChange(changes)
                    // Only the first entry's goto is used: with three changes, the view jumps to
                    // changes[0].
                    viewState.onGoTo(changes[0].goto)
                }
            },
            tag = TAG
        )
    }

    /**
     * [moxy.MvpPresenter]
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing by TAG removes the consumer registered in init; if the tags differ, the
        // consumer stays registered after destruction.
        reviewSubject.unsubscribe(TAG)
    }

    /**
     * Methods
     */
    fun goTo() {
    }

    fun acceptChange() {
        // The editor's reply is not read here; only the encoded call is sent.
        sendEvent(Json.encodeToString(FunctionObject("asc_AcceptChanges")))
    }

    fun rejectChange() {
        sendEvent(Json.encodeToString(FunctionObject("asc_RejectChanges")))
    }

    fun nextChange() {
        sendEvent(Json.encodeToString(FunctionObject("asc_GetNextRevisionsChange")))
    }

    fun previousChange() {
        sendEvent(Json.encodeToString(FunctionObject("asc_GetPrevRevisionsChange")))
    }


    /**
     * Events
     */

    private fun sendEvent(data: String?) {
        // The event bus is looked up from Koin on every send rather than held as a field.
        val eventBus: EventComponent = KoinJavaComponent.get(EventComponent::class.java)
        eventBus.sendObjectEvent(Events.KTEventDoFunctionCall.value, data)
    }

    companion object {
        /**
         * This key must match between subscribe and unsubscribe.
         */
        private const val TAG = "DocsViewingChangesPresenter"
    }

}
