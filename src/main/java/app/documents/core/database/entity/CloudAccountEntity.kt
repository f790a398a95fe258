/*
 * Room row of the account table, one per accountId; replacing inserts in AccountDao overwrite
 * every field of an existing id.
 */
package app.documents.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account")
data class CloudAccountEntity(
    @PrimaryKey val accountId: String,
    val portalUrl: String,
    val login: String,
    val displayName: String,
    val avatarUrl: String,
    val socialProvider: String,
    val isAdmin: Boolean,
    val isVisitor: Boolean
)
