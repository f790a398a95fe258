/*
 * Room generates the comments table's queries from these declarations; getAllComments returns a
 * Flow that re-emits when the table changes, the others run once as suspend calls, and inserts
 * replace rows that have an existing id.
 */
package lib.editors.base.data.comments

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CommentsDao {
    @Query("SELECT * FROM comments")
    fun getAllComments() : Flow<List<Comment>>

    @Query("SELECT * FROM comments")
    suspend fun getAllSuspendComments() : List<Comment>

    /**
     * Yields null when no row has that id.
     */
    @Query("SELECT * FROM comments WHERE id = :id LIMIT 1")
    suspend fun getCommentById(id: String) : Comment?

    @Insert(entity = Comment::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun addComment(comment: Comment)

    @Insert(entity = Comment::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun addComments(comment: List<Comment>)

    /**
     * Changes only an existing row matched by id; otherwise it writes nothing.
     */
    @Update(entity = Comment::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(comment: Comment)

    @Delete
    suspend fun delete(comment: Comment): Unit

    @Query("DELETE FROM comments")
    suspend fun clear()
}
