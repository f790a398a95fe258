/*
 * Room row of the recent table; an id of 0 lets Room assign the key on insert, so entries are
 * found by fileId and ownerId or by path.
 */
package app.documents.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent")
data class RecentEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val fileId: String,
    val path: String,
    val name: String,
    val date: Long,
    val size: Long,
    val ownerId: String? = null,
    val source: String? = null,
    val isWebdav: Boolean = false,
    val token: String? = null
)
