package app.documents.core.migration

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the legacy accounts database, read once to migrate it. */
@Entity(tableName = "CloudAccount")
data class OldCloudAccount(
    @PrimaryKey val id: String,
    val login: String? = null,
    val portal: String? = null,
    val serverVersion: String = "",
    val scheme: String? = null,
    val name: String? = null,
    val provider: String? = null,
    val avatarUrl: String? = null,
    val isSslCiphers: Boolean = false,
    val isSslState: Boolean = true,
    val isOnline: Boolean = false,
    val isWebDav: Boolean = false,
    val isOneDrive: Boolean = false,
    val isDropbox: Boolean = false,
    val isGoogleDrive: Boolean = false,
    val webDavProvider: String? = null,
    val webDavPath: String? = null,
    val isAdmin: Boolean = false,
    val isVisitor: Boolean = false,
    val refreshToken: String = "",
    val token: String = "",
    val password: String = "",
    val expires: String = ""
)
