/*
 * Models a server reply whose response field holds an AllSettings object, alongside whatever
 * BaseResponse adds.
 */
package app.documents.core.network.login.models.response

import app.documents.core.network.common.models.BaseResponse
import app.documents.core.network.login.models.AllSettings
import kotlinx.serialization.Serializable

/**
 * By default, kotlinx serialization reads the JSON key "response" into this property.
 */
@Serializable
data class ResponseAllSettings(
    val response: AllSettings
) : BaseResponse()
