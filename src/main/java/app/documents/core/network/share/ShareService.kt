/*
 * Suspending share calls, each run on Dispatchers.IO because PortalApi blocks. Every call returns
 * the value inside the reply's response field. Errors from PortalApi or from decoding reach the
 * caller.
 */
package app.documents.core.network.share

import app.documents.core.network.PortalApi
import app.documents.core.network.share.models.AccessRequest
import app.documents.core.network.share.models.Invite
import app.documents.core.network.share.models.InviteRequest
import app.documents.core.network.share.models.Response
import app.documents.core.network.share.models.Share
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString

/** Share settings of an item on the portal (see stubs/server/share for the requests). */
class ShareService(private val api: PortalApi) {

    private val json = PortalApi.json

    suspend fun getShares(itemId: String): List<Share> = io {
        json.decodeFromString<Response<List<Share>>>(api.get(path(itemId))).response
    }

    /**
     * The reply is the item's full share list after the change, which ShareViewModel uses to
     * replace its whole state.
     */
    suspend fun setAccess(itemId: String, shareTo: String, access: Int): List<Share> = io {
        val body = json.encodeToString(AccessRequest(shareTo, access))
        json.decodeFromString<Response<List<Share>>>(api.send("PUT", path(itemId), body)).response
    }

    suspend fun invite(itemId: String, emails: List<String>, access: Int, message: String = ""): List<Invite> = io {
        val body = json.encodeToString(InviteRequest(emails, access, message))
        json.decodeFromString<Response<List<Invite>>>(api.send("POST", path(itemId) + "/invite", body)).response
    }

    /**
     * The id is form-encoded, so "a b/c" becomes "a+b%2Fc" and stays a single path segment.
     */
    private fun path(itemId: String) = "/api/share/" + java.net.URLEncoder.encode(itemId, "UTF-8")

    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}
