/*
 * SSL flags of a portal, stored as JSON; the defaults fill in keys that are missing.
 */
package app.documents.core.model.cloud

import kotlinx.serialization.Serializable

@Serializable
data class PortalSettings(val isSslState: Boolean = true, val isSslCiphers: Boolean = false)
