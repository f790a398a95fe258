package app.documents.core.database.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.documents.core.database.converter.PortalProviderConverter
import app.documents.core.database.converter.PortalSettingConverter
import app.documents.core.database.converter.PortalVersionConverter
import app.documents.core.database.converter.SocialProvidersConverter
import app.documents.core.database.dao.AccountDao
import app.documents.core.database.dao.PortalDao
import app.documents.core.database.entity.CloudAccountEntity
import app.documents.core.database.entity.CloudPortalEntity

@Database(entities = [CloudAccountEntity::class, CloudPortalEntity::class], version = 1)
@TypeConverters(SocialProvidersConverter::class, PortalVersionConverter::class, PortalProviderConverter::class, PortalSettingConverter::class)
abstract class CloudDatabase : RoomDatabase() {

    abstract fun accountDao(): AccountDao

    abstract fun portalDao(): PortalDao
}
