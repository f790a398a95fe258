/*
 * JSON bodies of the share requests, and the wrapper whose response field carries the payload of
 * every share reply.
 */
package app.documents.core.network.share.models

import kotlinx.serialization.Serializable

@Serializable
data class AccessRequest(val shareTo: String, val access: Int)

@Serializable
data class InviteRequest(val emails: List<String>, val access: Int, val message: String = "")

@Serializable
data class Response<T>(val response: T)
