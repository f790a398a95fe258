/*
 * Builds and opens the SQLite database that holds the single CloudAccount table of legacy account
 * rows, and hands out the one DAO that reads and clears it. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the table on first open, checks its column layout on later
 * opens, and records the opened database for the invalidation tracker. The resulting helper comes
 * from the factory carried in the DatabaseConfiguration. clearAllTables and accountDao both work
 * through that open helper, and the DAO is created lazily once and then shared by every caller.
 */
package app.documents.core.migration;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AccountsDataBase_Impl extends AccountsDataBase {
  /**
   * Cached DAO. It is volatile so that the unsynchronized first read in accountDao sees a fully
   * built instance that another thread created under the lock.
   */
  private volatile OldAccountDao _oldAccountDao;

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map's single entry takes its list from OldAccountDao_Impl.getRequiredConverters, which
    // is empty, so the DAO needs no type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OldAccountDao.class, OldAccountDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Both this set and the migration list below are empty, so Room runs no automatic migration
    // for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate receives version 8, and the two strings that close this call go to
    // RoomOpenHelper with it for its schema check on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must match onValidateSchema and the cursor
        // reads in OldAccountDao_Impl. id is the TEXT primary key, and the INTEGER flag columns
        // hold booleans as 0 or non-zero.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CloudAccount` (`id` TEXT NOT NULL, `login` TEXT, `portal` TEXT, `serverVersion` TEXT NOT NULL, `scheme` TEXT, `name` TEXT, `provider` TEXT, `avatarUrl` TEXT, `isSslCiphers` INTEGER NOT NULL, `isSslState` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `isWebDav` INTEGER NOT NULL, `isOneDrive` INTEGER NOT NULL, `isDropbox` INTEGER NOT NULL, `isGoogleDrive` INTEGER NOT NULL, `webDavProvider` TEXT, `webDavPath` TEXT, `isAdmin` INTEGER NOT NULL, `isVisitor` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, `token` TEXT NOT NULL, `password` TEXT NOT NULL, `expires` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed primary key keeps room_master_table at one row, so
        // creating the tables again overwrites the stored hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f37cf7f762b5bf561ce4a872704a1478')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CloudAccount`");
        // The field is copied to a local before the null check, so the loop works on the same list
        // that was checked.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback is told that the table was dropped and its rows are gone.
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
        // Stored before the invalidation tracker is set up and before user callbacks run, so both
        // see the open database.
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
        // Drops any full-text-search sync triggers before a migration, so the migration steps do
        // not fire them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected shape of CloudAccount with 23 columns. The third argument is NOT NULL and the
        // fourth is the primary-key position, so only id has position 1 and every other column has
        // 0.
        final HashMap<String, TableInfo.Column> _columnsCloudAccount = new HashMap<String, TableInfo.Column>(23);
        _columnsCloudAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCloudAccount.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, 1));
        _columnsCloudAccount.put("portal", new TableInfo.Column("portal", "TEXT", false, 0, null, 1));
        _columnsCloudAccount.put("serverVersion", new TableInfo.Column("serverVersion", "TEXT", true, 0, null, 1));
        _columnsCloudAccount.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, 1));
        _columnsCloudAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCloudAccount.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
        _columnsCloudAccount.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsCloudAccount.put("isSslCiphers", new TableInfo.Column("isSslCiphers", "INTEGER", true, 0, null, 1));
        _columnsCloudAccount.put("isSslState", new TableInfo.Column("isSslState", "INTEGER", true, 0, null, 1));
        _columnsCloudAccount.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, 1));
        _columnsCloudAccount.put("isWebDav", new TableInfo.Column("isWebDav", "INTEGER", true, 0, null, 1));
        _columnsCloudAccount.put("isOneDrive", new TableInfo.Column("isOneDrive", "INTEGER", true, 0, null, 1));
        _columnsCloudAccount.put("isDropbox", new TableInfo.Column("isDropbox", "INTEGER", true, 0, null, 1));
        _columnsCloudAccount.put("isGoogleDrive", new TableInfo.Column("isGoogleDrive", "INTEGER", true, 0, null, 1));
        _columnsCloudAccount.put("webDavProvider", new TableInfo.Column("webDavProvider", "TEXT", false, 0, null, 1));
        _columnsCloudAccount.put("webDavPath", new TableInfo.Column("webDavPath", "TEXT", false, 0, null, 1));
        _columnsCloudAccount.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, 1));
        _columnsCloudAccount.put("isVisitor", new TableInfo.Column("isVisitor", "INTEGER", true, 0, null, 1));
        _columnsCloudAccount.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
        _columnsCloudAccount.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsCloudAccount.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsCloudAccount.put("expires", new TableInfo.Column("expires", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudAccount = new HashSet<TableInfo.ForeignKey>(0);
        // The expected table has no foreign keys and no indices.
        final HashSet<TableInfo.Index> _indicesCloudAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCloudAccount = new TableInfo("CloudAccount", _columnsCloudAccount, _foreignKeysCloudAccount, _indicesCloudAccount);
        // If the table read from disk differs from the expected one, for example login declared
        // NOT NULL, the failed result carries both descriptions for the error message.
        final TableInfo _existingCloudAccount = TableInfo.read(db, "CloudAccount");
        if (!_infoCloudAccount.equals(_existingCloudAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "CloudAccount(app.documents.core.migration.OldCloudAccount).\n"
                  + " Expected:\n" + _infoCloudAccount + "\n"
                  + " Found:\n" + _existingCloudAccount);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f37cf7f762b5bf561ce4a872704a1478", "c92c01bb4a1832acff9daf885ac16940");
    // The helper opens the file named in the configuration and sends create, open and migrate
    // events to _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only CloudAccount is tracked for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CloudAccount");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so a call from the main thread is rejected before any work
    // starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so the table is emptied all at once or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CloudAccount`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even if the delete threw: a full WAL checkpoint and then VACUUM to shrink
      // the file. VACUUM is skipped while a transaction is still open, because SQLite refuses it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OldAccountDao accountDao() {
    // Double-checked lazy creation. Once the DAO exists, the fast path skips the lock, and the
    // second null check under the lock stops two threads from each building one.
    if (_oldAccountDao != null) {
      return _oldAccountDao;
    } else {
      synchronized(this) {
        if(_oldAccountDao == null) {
          _oldAccountDao = new OldAccountDao_Impl(this);
        }
        return _oldAccountDao;
      }
    }
  }
}
