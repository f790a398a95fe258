/*
 * Room row for the comments table that kotlinx can also serialize; its replies are stored as one
 * JSON column via Converters.
 */
package lib.editors.base.data.comments

import androidx.room.Entity
import androidx.room.TypeConverters
import kotlinx.serialization.Serializable

/**
 * With id as the only key, rows that share an id replace each other on REPLACE inserts.
 */
@Serializable
@Entity(tableName = "comments", primaryKeys = ["id"])
data class Comment(
    var id: String = "",
    var guid: String? = null,
    var userId: String? = null,
    var userName: String? = null,
    var date: Long? = null,
    var quoteText: String? = null,
    var text: String? = null,
    var solved: Boolean? = null,
    var unattached: Boolean? = null,
    var groupName: String? = "",
    @TypeConverters(Converters::class)
    var replies: Array<Reply> = emptyArray(),
)
