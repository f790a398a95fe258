/*
 * Serializable folder model that adds a web URL to the inherited cloud-folder fields.
 */
package app.documents.core.network.manager.models.explorer

import kotlinx.serialization.Serializable

/**
 * Because webUrl has a default, decoding succeeds when that key is absent.
 */
@Serializable
data class GoogleDriveFolder(
    var webUrl: String = ""
) : CloudFolder()
