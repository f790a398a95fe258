/*
 * Serializable response model with an id, a list of role strings and an optional Link; every field
 * has a default, so decoding accepts JSON with any of these keys missing.
 */
package app.documents.core.network.storages.onedrive.models.response

import app.documents.core.network.storages.onedrive.models.other.Link
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExternalLinkResponse(
    @SerialName("id") val id: String = "",
    @SerialName("roles") val roles: List<String> = emptyList(),
    @SerialName("link") val link: Link? = null,
)
