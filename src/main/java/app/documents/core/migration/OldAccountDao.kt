/*
 * Reads every legacy account row at once and deletes them all in one statement.
 */
package app.documents.core.migration

import androidx.room.Dao
import androidx.room.Query

@Dao
interface OldAccountDao {

    @Query("SELECT * FROM CloudAccount")
    suspend fun getAccounts(): List<OldCloudAccount>

    @Query("DELETE FROM CloudAccount")
    suspend fun deleteAll()
}
