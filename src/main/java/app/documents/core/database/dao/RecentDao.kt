/*
 * Room access to the recent table, with one-shot reads and a Flow that emits the whole list again
 * whenever Room sees the table change.
 */
package app.documents.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.documents.core.database.entity.RecentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(recent: RecentEntity)

    @Delete
    suspend fun delete(recent: RecentEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(recent: RecentEntity)

    /**
     * IS, unlike =, also matches NULL, so a null ownerId finds the row that has no owner for that
     * fileId.
     */
    @Query("SELECT * FROM recent WHERE fileId =:fileId and ownerId IS :ownerId")
    suspend fun getRecentByFileId(fileId: String, ownerId: String?): RecentEntity?

    @Query("SELECT * FROM recent WHERE path =:path")
    suspend fun getRecentByFilePath(path: String): RecentEntity?

    @Query("SELECT * FROM recent")
    suspend fun getRecentList(): List<RecentEntity>

    @Query("SELECT * FROM recent")
    fun getRecentListFlow(): Flow<List<RecentEntity>>
}
