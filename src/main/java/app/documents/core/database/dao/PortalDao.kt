/*
 * Room access to the portal table, keyed by url. The two inserts differ only when the url already
 * exists: insert keeps the stored row, insertOrReplace overwrites it.
 */
package app.documents.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.documents.core.database.entity.CloudPortalEntity

@Dao
interface PortalDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(portal: CloudPortalEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(portal: CloudPortalEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(portal: CloudPortalEntity)

    /**
     * The url must match the stored key exactly, trailing slash included; an unknown url deletes
     * nothing.
     */
    @Query("DELETE FROM portal WHERE :url = url")
    suspend fun delete(url: String)

    @Query("SELECT * FROM portal WHERE :url = url")
    suspend fun get(url: String): CloudPortalEntity?

    @Query("SELECT * FROM portal")
    suspend fun getAll(): List<CloudPortalEntity>
}
