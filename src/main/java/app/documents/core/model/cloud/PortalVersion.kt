/*
 * Server version text of a portal, stored as JSON and empty by default.
 */
package app.documents.core.model.cloud

import kotlinx.serialization.Serializable

@Serializable
data class PortalVersion(val serverVersion: String = "")
