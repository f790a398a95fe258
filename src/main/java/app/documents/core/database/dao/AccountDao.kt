/*
 * Room access to the account table. Inserts replace any row with the same accountId. Lookups go by
 * id or login, and there is a full listing, an update and two ways to delete. All are suspend
 * calls, so Room runs them off the caller's thread.
 */
package app.documents.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.documents.core.database.entity.CloudAccountEntity

@Dao
interface AccountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAccount(account: CloudAccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAccounts(account: List<CloudAccountEntity>)

    @Delete
    suspend fun deleteAccount(account: CloudAccountEntity)

    @Query("SELECT * FROM account WHERE accountId = :accountId")
    suspend fun getAccount(accountId: String): CloudAccountEntity?

    @Query("SELECT * FROM account WHERE login = :login")
    suspend fun getAccountByLogin(login: String): CloudAccountEntity?

    @Query("SELECT * FROM account")
    suspend fun getAccounts(): List<CloudAccountEntity>

    @Update
    suspend fun updateAccount(account: CloudAccountEntity): Int

    /**
     * Deletes by key without a loaded entity; the count is 0 when no row had that id.
     */
    @Query("DELETE FROM account WHERE accountId = :id")
    suspend fun deleteAccount(id: String): Int
}
