/*
 * Reads and clears the legacy CloudAccount rows for suspend callers, running each operation
 * through CoroutinesRoom on the database passed to the constructor. getAccounts turns every row of
 * a full-table select into an OldCloudAccount, mapping nullable TEXT columns to null and INTEGER
 * flags to booleans. deleteAll empties the table with one shared prepared statement inside a
 * transaction. The statement and the query object are borrowed and are released in finally blocks,
 * so they go back to reuse even when the work throws.
 */
package app.documents.core.migration;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OldAccountDao_Impl implements OldAccountDao {
  /**
   * Database used for transactions and queries; it also owns the shared delete statement.
   */
  private final RoomDatabase __db;

  /**
   * Reusable DELETE statement. Every acquire must be paired with a release so that later calls can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OldAccountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Only the SQL text is given here; SharedSQLiteStatement builds the statement from it when
    // acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CloudAccount";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true flag runs the work in a transaction. The caller suspends until the delete finishes,
    // and $completion then resumes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The inner try ends the transaction, which rolls back unless it was marked successful.
          // The outer try releases the statement even if beginning the transaction throws.
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored, so deleting from an empty table, with zero
            // rows removed, still succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccounts(final Continuation<? super List<OldCloudAccount>> $completion) {
    final String _sql = "SELECT * FROM CloudAccount";
    // Zero bind arguments because the query has no parameters. The acquired query object is
    // released in the finally block below, after the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation reach the running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OldCloudAccount>>() {
      @Override
      public List<OldCloudAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // here, so a renamed column fails at once instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "portal");
          final int _cursorIndexOfServerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "serverVersion");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfIsSslCiphers = CursorUtil.getColumnIndexOrThrow(_cursor, "isSslCiphers");
          final int _cursorIndexOfIsSslState = CursorUtil.getColumnIndexOrThrow(_cursor, "isSslState");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfIsWebDav = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebDav");
          final int _cursorIndexOfIsOneDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneDrive");
          final int _cursorIndexOfIsDropbox = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropbox");
          final int _cursorIndexOfIsGoogleDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleDrive");
          final int _cursorIndexOfWebDavProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "webDavProvider");
          final int _cursorIndexOfWebDavPath = CursorUtil.getColumnIndexOrThrow(_cursor, "webDavPath");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisitor");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
          // Sized to the row count; an empty table yields an empty list and never null.
          final List<OldCloudAccount> _result = new ArrayList<OldCloudAccount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OldCloudAccount _item;
            final String _tmpId;
            // NOT NULL columns such as id and serverVersion are read without an isNull check.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLogin;
            // Nullable TEXT columns are checked first, so a SQL NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final String _tmpPortal;
            if (_cursor.isNull(_cursorIndexOfPortal)) {
              _tmpPortal = null;
            } else {
              _tmpPortal = _cursor.getString(_cursorIndexOfPortal);
            }
            final String _tmpServerVersion;
            _tmpServerVersion = _cursor.getString(_cursorIndexOfServerVersion);
            final String _tmpScheme;
            if (_cursor.isNull(_cursorIndexOfScheme)) {
              _tmpScheme = null;
            } else {
              _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final boolean _tmpIsSslCiphers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSslCiphers);
            // Any non-zero value reads as true: 1 or 2 give true and 0 gives false. The other flag
            // columns below follow the same rule.
            _tmpIsSslCiphers = _tmp != 0;
            final boolean _tmpIsSslState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSslState);
            _tmpIsSslState = _tmp_1 != 0;
            final boolean _tmpIsOnline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_2 != 0;
            final boolean _tmpIsWebDav;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebDav);
            _tmpIsWebDav = _tmp_3 != 0;
            final boolean _tmpIsOneDrive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOneDrive);
            _tmpIsOneDrive = _tmp_4 != 0;
            final boolean _tmpIsDropbox;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDropbox);
            _tmpIsDropbox = _tmp_5 != 0;
            final boolean _tmpIsGoogleDrive;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsGoogleDrive);
            _tmpIsGoogleDrive = _tmp_6 != 0;
            final String _tmpWebDavProvider;
            if (_cursor.isNull(_cursorIndexOfWebDavProvider)) {
              _tmpWebDavProvider = null;
            } else {
              _tmpWebDavProvider = _cursor.getString(_cursorIndexOfWebDavProvider);
            }
            final String _tmpWebDavPath;
            if (_cursor.isNull(_cursorIndexOfWebDavPath)) {
              _tmpWebDavPath = null;
            } else {
              _tmpWebDavPath = _cursor.getString(_cursorIndexOfWebDavPath);
            }
            final boolean _tmpIsAdmin;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_7 != 0;
            final boolean _tmpIsVisitor;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisitor);
            _tmpIsVisitor = _tmp_8 != 0;
            final String _tmpRefreshToken;
            // refreshToken, token, password and expires are NOT NULL in the schema, so they are
            // read directly.
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpExpires;
            _tmpExpires = _cursor.getString(_cursorIndexOfExpires);
            // The argument order must match the entity's constructor. Swapping two String
            // arguments would still compile but would silently exchange their values.
            _item = new OldCloudAccount(_tmpId,_tmpLogin,_tmpPortal,_tmpServerVersion,_tmpScheme,_tmpName,_tmpProvider,_tmpAvatarUrl,_tmpIsSslCiphers,_tmpIsSslState,_tmpIsOnline,_tmpIsWebDav,_tmpIsOneDrive,_tmpIsDropbox,_tmpIsGoogleDrive,_tmpWebDavProvider,_tmpWebDavPath,_tmpIsAdmin,_tmpIsVisitor,_tmpRefreshToken,_tmpToken,_tmpPassword,_tmpExpires);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and releases the query object whether the mapping succeeded or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty list, because every column maps directly to a String or a boolean and so needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
