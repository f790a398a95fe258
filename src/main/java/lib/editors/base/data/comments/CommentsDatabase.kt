/*
 * Room database holding only the comments table at schema version 1, and exposing its DAO.
 */
package lib.editors.base.data.comments

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Comment::class],
    version = 1
)
abstract class CommentsDatabase : RoomDatabase() {
    abstract fun commentsDao(): CommentsDao
}
