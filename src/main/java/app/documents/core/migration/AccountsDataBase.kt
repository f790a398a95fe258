/*
 * Room database holding only the legacy CloudAccount table, at schema version 8.
 */
package app.documents.core.migration

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [OldCloudAccount::class], version = 8)
abstract class AccountsDataBase : RoomDatabase() {

    abstract fun accountDao(): OldAccountDao
}
