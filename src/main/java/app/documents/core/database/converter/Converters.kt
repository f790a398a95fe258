/*
 * Room type converters that store the portal table's non-primitive columns as text and read them
 * back. Social providers become comma-joined text; version, provider and settings become JSON
 * through one shared Json instance.
 */
package app.documents.core.database.converter

import androidx.room.TypeConverter
import app.documents.core.model.cloud.PortalProvider
import app.documents.core.model.cloud.PortalSettings
import app.documents.core.model.cloud.PortalVersion
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Unknown keys are skipped, so rows holding fields a class no longer has still decode.
 */
private val json = Json { ignoreUnknownKeys = true }

object SocialProvidersConverter {
    @TypeConverter
    fun toString(providers: List<String>): String = providers.joinToString(",")

    /**
     * Splitting an empty string gives one empty element, which the filter drops, so an empty list
     * survives a round trip; the list google, apple is stored as "google,apple".
     */
    @TypeConverter
    fun toPortalProvider(value: String): List<String> = value.split(",").filter { it.isNotEmpty() }
}

object PortalVersionConverter {
    @TypeConverter
    fun toString(version: PortalVersion): String = json.encodeToString(version)

    @TypeConverter
    fun toPortalVersion(value: String): PortalVersion = json.decodeFromString(value)
}

object PortalProviderConverter {
    @TypeConverter
    fun toString(provider: PortalProvider): String = json.encodeToString(provider)

    @TypeConverter
    fun toPortalProvider(value: String): PortalProvider = json.decodeFromString(value)
}

object PortalSettingConverter {
    @TypeConverter
    fun toString(settings: PortalSettings): String = json.encodeToString(settings)

    @TypeConverter
    fun toPortalSettings(value: String): PortalSettings = json.decodeFromString(value)
}
