/*
 * Room row of the portal table, keyed by url; Room can store the list and the three model columns
 * only through type converters such as those in Converters.kt.
 */
package app.documents.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.documents.core.model.cloud.PortalProvider
import app.documents.core.model.cloud.PortalSettings
import app.documents.core.model.cloud.PortalVersion

@Entity(tableName = "portal")
data class CloudPortalEntity(
    @PrimaryKey val url: String,
    val scheme: String,
    val socialProviders: List<String>,
    val version: PortalVersion,
    val provider: PortalProvider,
    val settings: PortalSettings
)
