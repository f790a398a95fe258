/*
 * Models a server reply whose response field is a single string.
 */
package app.documents.core.network.login.models.response

import app.documents.core.network.common.models.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Reuses the BaseResponse parent like the other reply wrappers.
 */
@Serializable
data class ResponsePassword(
    val response: String
) : BaseResponse()
