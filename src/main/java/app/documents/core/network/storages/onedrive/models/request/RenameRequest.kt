/*
 * Serializable request body holding one name string, which can be built without arguments through
 * its default.
 */
package app.documents.core.network.storages.onedrive.models.request

import kotlinx.serialization.Serializable

@Serializable
data class RenameRequest(
    val name: String = ""
)
