/*
 * Click action that toggles which request is expanded: it passes the shared state to
 * updateExpandedRequest with null when this row was expanded, or with its own request otherwise.
 */
package app.debug2

import app.documents.core.network.common.NetworkRequest
import androidx.compose.runtime.MutableState

internal class RequestAction(
    private val expanded: Boolean,
    private val request: NetworkRequest,
    private val expandedRequest: MutableState<NetworkRequest?>
) : () -> Unit {

    private fun applyRequest() {
        updateExpandedRequest(expandedRequest, if (expanded) null else request)
    }

    override fun invoke() = applyRequest()
}
