/*
 * Collects signature events from the flow, passing each one to block in order, and suspends until
 * the flow ends.
 */
package lib.editors.gdocs.ui.views.forms.signature

import lib.editors.gdocs.mvp.models.views.signature.SignatureEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectSignatureEvents(
    events: Flow<SignatureEvent>,
    block: suspend (SignatureEvent) -> Unit
) {
    events.collect { event -> block(event) }
}
