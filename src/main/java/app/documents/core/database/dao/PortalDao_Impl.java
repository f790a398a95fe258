/*
 * Implements PortalDao over the Room table portal, with each CloudPortalEntity stored as one row
 * keyed by url. The constructor builds three statement adapters and one shared delete statement
 * once, and every call reuses them. Each write binds six columns, turning socialProviders,
 * version, provider and settings into text through the converter singletons; each read turns those
 * columns back through the same converters. Every method hands a Callable to
 * CoroutinesRoom.execute with the caller's Continuation, so callers suspend until it finishes.
 * Writes run in a transaction, and reads carry a cancellation signal.
 */
package app.documents.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.documents.core.database.converter.PortalProviderConverter;
import app.documents.core.database.converter.PortalSettingConverter;
import app.documents.core.database.converter.PortalVersionConverter;
import app.documents.core.database.converter.SocialProvidersConverter;
import app.documents.core.database.entity.CloudPortalEntity;
import app.documents.core.model.cloud.PortalProvider;
import app.documents.core.model.cloud.PortalSettings;
import app.documents.core.model.cloud.PortalVersion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalDao_Impl implements PortalDao {
  // Shared database handle that every adapter, statement and query in this class runs against.
  private final RoomDatabase __db;

  // Used by insert; its statement ignores a row whose url already exists.
  private final EntityInsertionAdapter<CloudPortalEntity> __insertionAdapterOfCloudPortalEntity;

  // Used by insertOrReplace; same binding as the adapter above, but its statement overwrites a
  // conflicting row.
  private final EntityInsertionAdapter<CloudPortalEntity> __insertionAdapterOfCloudPortalEntity_1;

  // Used by update; it matches the existing row by url.
  private final EntityDeletionOrUpdateAdapter<CloudPortalEntity> __updateAdapterOfCloudPortalEntity;

  // Single pooled delete statement that delete acquires and releases on each call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // All adapters are built here eagerly, so their SQL text is fixed for the life of this object.
  public PortalDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCloudPortalEntity = new EntityInsertionAdapter<CloudPortalEntity>(__db) {
      @Override
      protected void bind(
          @androidx.annotation.NonNull final SupportSQLiteStatement statement,
          @androidx.annotation.NonNull final CloudPortalEntity entity) {
        // Bind indexes 1 to 6 must follow the column order in createQuery below, so reordering
        // either one without the other stores values in the wrong columns.
        statement.bindString(1, entity.getUrl());
        statement.bindString(2, entity.getScheme());
        statement.bindString(3, SocialProvidersConverter.INSTANCE.toString(entity.getSocialProviders()));
        statement.bindString(4, PortalVersionConverter.INSTANCE.toString(entity.getVersion()));
        statement.bindString(5, PortalProviderConverter.INSTANCE.toString(entity.getProvider()));
        statement.bindString(6, PortalSettingConverter.INSTANCE.toString(entity.getSettings()));
      }

      @Override
      @androidx.annotation.NonNull
      protected String createQuery() {
        // OR IGNORE makes inserting an existing url a silent no-op that keeps the old row
        // unchanged.
        return "INSERT OR IGNORE INTO `portal` (`url`,`scheme`,`socialProviders`,`version`,`provider`,`settings`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCloudPortalEntity_1 = new EntityInsertionAdapter<CloudPortalEntity>(__db) {
      @Override
      protected void bind(
          @androidx.annotation.NonNull final SupportSQLiteStatement statement,
          @androidx.annotation.NonNull final CloudPortalEntity entity) {
        statement.bindString(1, entity.getUrl());
        statement.bindString(2, entity.getScheme());
        statement.bindString(3, SocialProvidersConverter.INSTANCE.toString(entity.getSocialProviders()));
        statement.bindString(4, PortalVersionConverter.INSTANCE.toString(entity.getVersion()));
        statement.bindString(5, PortalProviderConverter.INSTANCE.toString(entity.getProvider()));
        statement.bindString(6, PortalSettingConverter.INSTANCE.toString(entity.getSettings()));
      }

      @Override
      @androidx.annotation.NonNull
      protected String createQuery() {
        // OR REPLACE drops any row that conflicts on url and writes this one in its place.
        return "INSERT OR REPLACE INTO `portal` (`url`,`scheme`,`socialProviders`,`version`,`provider`,`settings`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfCloudPortalEntity = new EntityDeletionOrUpdateAdapter<CloudPortalEntity>(__db) {
      @Override
      protected void bind(
          @androidx.annotation.NonNull final SupportSQLiteStatement statement,
          @androidx.annotation.NonNull final CloudPortalEntity entity) {
        statement.bindString(1, entity.getUrl());
        statement.bindString(2, entity.getScheme());
        statement.bindString(3, SocialProvidersConverter.INSTANCE.toString(entity.getSocialProviders()));
        statement.bindString(4, PortalVersionConverter.INSTANCE.toString(entity.getVersion()));
        statement.bindString(5, PortalProviderConverter.INSTANCE.toString(entity.getProvider()));
        statement.bindString(6, PortalSettingConverter.INSTANCE.toString(entity.getSettings()));
        // The url is bound a second time for the WHERE clause. For an entity with url "a", the
        // statement becomes SET url = 'a' ... WHERE url = 'a', so a row can be updated but its url
        // cannot be changed this way.
        statement.bindString(7, entity.getUrl());
      }

      @Override
      @androidx.annotation.NonNull
      protected String createQuery() {
        // If no row has this url, the UPDATE changes nothing and no row is inserted.
        return "UPDATE OR REPLACE `portal` SET `url` = ?,`scheme` = ?,`socialProviders` = ?,`version` = ?,`provider` = ?,`settings` = ? WHERE `url` = ?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // The single placeholder is bound per call in delete.
        final String _query = "DELETE FROM portal WHERE ? = url";
        return _query;
      }
    };
  }

  // The true flag asks CoroutinesRoom to run the callable as a write inside a transaction.
  @Override
  public Object insert(final CloudPortalEntity portal, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction wraps the insert so it commits as one unit; endTransaction in finally
        // rolls back if setTransactionSuccessful was not reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCloudPortalEntity.insert(portal);
          // The success mark must come before endTransaction, or the insert is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Used when the stored row should always end up matching the given entity, whether or not its
  // url already exists.
  @Override
  public Object insertOrReplace(final CloudPortalEntity portal,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCloudPortalEntity_1.insert(portal);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Fields are rewritten only on the row whose url equals portal's url.
  @Override
  public Object update(final CloudPortalEntity portal, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity.
          __updateAdapterOfCloudPortalEntity.handle(portal);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose url equals the argument; a url with no row deletes nothing.
  @Override
  public Object delete(final String url, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared statement, which must go back through release in the outer finally so
        // later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The url is bound before the transaction opens, and the binding carries into
        // executeUpdateDelete.
        _stmt.bindString(_argIndex, url);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs even if the delete throws, so the shared statement is always returned.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Resolves to the single portal row for url, or null when none exists.
  @Override
  public Object get(final String url,
      final Continuation<? super CloudPortalEntity> $completion) {
    final String _sql = "SELECT * FROM portal WHERE ? = url";
    // Acquires a query with one argument slot; it is released in the callable's finally after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    // The signal lets the query be cancelled along with the caller's coroutine; false marks this
    // as a read with no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CloudPortalEntity>() {
      @Override
      @androidx.annotation.Nullable
      public CloudPortalEntity call() throws Exception {
        // Runs the query directly on the database handle and closes the cursor in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter, and a missing
          // column throws instead of misreading.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfSocialProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "socialProviders");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final CloudPortalEntity _result;
          // Only the first row is read; url is the match key, so a single row is expected.
          if (_cursor.moveToFirst()) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpScheme;
            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            final List<String> _tmpSocialProviders;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSocialProviders);
            // Stored text is turned back into a list of strings by the same converter that wrote
            // it.
            _tmpSocialProviders = SocialProvidersConverter.INSTANCE.toPortalProvider(_tmp);
            final PortalVersion _tmpVersion;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfVersion);
            _tmpVersion = PortalVersionConverter.INSTANCE.toPortalVersion(_tmp_1);
            final PortalProvider _tmpProvider;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfProvider);
            _tmpProvider = PortalProviderConverter.INSTANCE.toPortalProvider(_tmp_2);
            final PortalSettings _tmpSettings;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSettings);
            _tmpSettings = PortalSettingConverter.INSTANCE.toPortalSettings(_tmp_3);
            _result = new CloudPortalEntity(_tmpUrl,_tmpScheme,_tmpSocialProviders,_tmpVersion,_tmpProvider,_tmpSettings);
          } else {
            // No matching row gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resolves to every portal row, or an empty list when the table is empty.
  @Override
  public Object getAll(final Continuation<? super List<CloudPortalEntity>> $completion) {
    final String _sql = "SELECT * FROM portal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CloudPortalEntity>>() {
      @Override
      @androidx.annotation.NonNull
      public List<CloudPortalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfSocialProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "socialProviders");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          // The list is sized to the row count up front; with 3 rows it starts with room for 3
          // entries.
          final List<CloudPortalEntity> _result = new ArrayList<CloudPortalEntity>(_cursor.getCount());
          // Each pass builds one entity per row in cursor order and adds it to the result list.
          while (_cursor.moveToNext()) {
            final CloudPortalEntity _item;
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpScheme;
            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            final List<String> _tmpSocialProviders;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSocialProviders);
            _tmpSocialProviders = SocialProvidersConverter.INSTANCE.toPortalProvider(_tmp);
            final PortalVersion _tmpVersion;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfVersion);
            _tmpVersion = PortalVersionConverter.INSTANCE.toPortalVersion(_tmp_1);
            final PortalProvider _tmpProvider;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfProvider);
            _tmpProvider = PortalProviderConverter.INSTANCE.toPortalProvider(_tmp_2);
            final PortalSettings _tmpSettings;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSettings);
            _tmpSettings = PortalSettingConverter.INSTANCE.toPortalSettings(_tmp_3);
            _item = new CloudPortalEntity(_tmpUrl,_tmpScheme,_tmpSocialProviders,_tmpVersion,_tmpProvider,_tmpSettings);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both even when a converter
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so no converter instances have to be supplied to this DAO; the
  // converters are used only through their INSTANCE singletons.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
