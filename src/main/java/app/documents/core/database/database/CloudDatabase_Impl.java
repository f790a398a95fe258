package app.documents.core.database.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.documents.core.database.dao.AccountDao;
import app.documents.core.database.dao.AccountDao_Impl;
import app.documents.core.database.dao.PortalDao;
import app.documents.core.database.dao.PortalDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Written by hand in the form room-compiler gives (the DAO _Impl classes are kept as they are). */
public final class CloudDatabase_Impl extends CloudDatabase {
  private volatile AccountDao _accountDao;
  private volatile PortalDao _portalDao;

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalDao.class, PortalDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`accountId` TEXT NOT NULL, `portalUrl` TEXT NOT NULL, `login` TEXT NOT NULL, `displayName` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `socialProvider` TEXT NOT NULL, `isAdmin` INTEGER NOT NULL, `isVisitor` INTEGER NOT NULL, PRIMARY KEY(`accountId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `portal` (`url` TEXT NOT NULL, `scheme` TEXT NOT NULL, `socialProviders` TEXT NOT NULL, `version` TEXT NOT NULL, `provider` TEXT NOT NULL, `settings` TEXT NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dfae594089c6b93abc5cb3f1f3f9352c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `account`");
        db.execSQL("DROP TABLE IF EXISTS `portal`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
            {
              final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(8);
              _columns.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("portalUrl", new TableInfo.Column("portalUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("login", new TableInfo.Column("login", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("socialProvider", new TableInfo.Column("socialProvider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("isVisitor", new TableInfo.Column("isVisitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              final TableInfo _info = new TableInfo("account", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
              final TableInfo _existing = TableInfo.read(db, "account");
              if (!_info.equals(_existing)) {
                return new RoomOpenHelper.ValidationResult(false, "account(app.documents.core.database.entity.CloudAccountEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing);
              }
            }
            {
              final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
              _columns.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("scheme", new TableInfo.Column("scheme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("socialProviders", new TableInfo.Column("socialProviders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              _columns.put("settings", new TableInfo.Column("settings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
              final TableInfo _info = new TableInfo("portal", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
              final TableInfo _existing = TableInfo.read(db, "portal");
              if (!_info.equals(_existing)) {
                return new RoomOpenHelper.ValidationResult(false, "portal(app.documents.core.database.entity.CloudPortalEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing);
              }
            }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dfae594089c6b93abc5cb3f1f3f9352c", "dfae594089c6b93abc5cb3f1f3f9352c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "account", "portal");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `portal`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    }
    synchronized (this) {
      if (_accountDao == null) {
        _accountDao = new AccountDao_Impl(this);
      }
      return _accountDao;
    }
  }

  @Override
  public PortalDao portalDao() {
    if (_portalDao != null) {
      return _portalDao;
    }
    synchronized (this) {
      if (_portalDao == null) {
        _portalDao = new PortalDao_Impl(this);
      }
      return _portalDao;
    }
  }
}
