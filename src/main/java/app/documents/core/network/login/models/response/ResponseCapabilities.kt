/*
 * Models a server reply whose response field holds a Capabilities object, extending BaseResponse.
 */
package app.documents.core.network.login.models.response

import app.documents.core.network.common.models.BaseResponse
import app.documents.core.network.login.models.Capabilities
import kotlinx.serialization.Serializable

/**
 * Decoding fails if the response key is absent, since the property has no default.
 */
@Serializable
data class ResponseCapabilities(
    val response: Capabilities
) : BaseResponse()
