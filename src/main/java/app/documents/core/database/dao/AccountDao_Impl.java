/*
 * Stores and reads cloud accounts in the account table through Room. Each write runs inside a
 * database transaction started through CoroutinesRoom.execute. Each read builds a pooled query,
 * maps cursor columns into CloudAccountEntity objects, then closes the cursor and returns the
 * query to the pool. The adapters and the shared delete statement are all created once in the
 * constructor, bound to the same database, and reused for the life of this object. Booleans travel
 * as 1/0 integers in both directions.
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

import app.documents.core.database.entity.CloudAccountEntity;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountDao_Impl implements AccountDao {
  /**
   * Database that every adapter, statement and query runs against; it also supplies the begin,
   * success and end transaction calls wrapped around each write.
   */
  private final RoomDatabase __db;

  /**
   * Upserts whole entities; this one adapter serves both the single insert and the list insert.
   */
  private final EntityInsertionAdapter<CloudAccountEntity> __insertionAdapterOfCloudAccountEntity;

  private final EntityDeletionOrUpdateAdapter<CloudAccountEntity> __deletionAdapterOfCloudAccountEntity;

  /**
   * Rewrites every column of the row whose accountId matches the entity's own accountId.
   */
  private final EntityDeletionOrUpdateAdapter<CloudAccountEntity> __updateAdapterOfCloudAccountEntity;

  /**
   * Compiled once and shared between calls; each acquire must be paired with a release so the
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCloudAccountEntity = new EntityInsertionAdapter<CloudAccountEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an insert that clashes with an existing row on a unique or primary key
        // removes that row and writes the new one, so re-adding an existing key overwrites instead
        // of throwing.
        return "INSERT OR REPLACE INTO `account` (`accountId`,`portalUrl`,`login`,`displayName`,`avatarUrl`,`socialProvider`,`isAdmin`,`isVisitor`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CloudAccountEntity value) {
        // Placeholders are 1-based and follow the column list order in the query; reordering
        // either side silently swaps data between columns.
        stmt.bindString(1, value.getAccountId());
        stmt.bindString(2, value.getPortalUrl());
        stmt.bindString(3, value.getLogin());
        stmt.bindString(4, value.getDisplayName());
        stmt.bindString(5, value.getAvatarUrl());
        stmt.bindString(6, value.getSocialProvider());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read side treats
        // any non-zero value as true.
        _tmp = value.isAdmin() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVisitor() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__deletionAdapterOfCloudAccountEntity = new EntityDeletionOrUpdateAdapter<CloudAccountEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the accountId is bound, so the other fields of the passed entity play no part in
        // choosing the row to delete.
        return "DELETE FROM `account` WHERE `accountId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CloudAccountEntity value) {
        stmt.bindString(1, value.getAccountId());
      }
    };
    this.__updateAdapterOfCloudAccountEntity = new EntityDeletionOrUpdateAdapter<CloudAccountEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, and the exception
        // then rolls back the surrounding transaction in updateAccount.
        return "UPDATE OR ABORT `account` SET `accountId` = ?,`portalUrl` = ?,`login` = ?,`displayName` = ?,`avatarUrl` = ?,`socialProvider` = ?,`isAdmin` = ?,`isVisitor` = ? WHERE `accountId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CloudAccountEntity value) {
        stmt.bindString(1, value.getAccountId());
        stmt.bindString(2, value.getPortalUrl());
        stmt.bindString(3, value.getLogin());
        stmt.bindString(4, value.getDisplayName());
        stmt.bindString(5, value.getAvatarUrl());
        stmt.bindString(6, value.getSocialProvider());
        final int _tmp;
        _tmp = value.isAdmin() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVisitor() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The ninth placeholder is the WHERE key. Because it reuses getAccountId, the row is found
        // by the entity's own id and that same id is written back, so this update cannot rename an
        // account.
        stmt.bindString(9, value.getAccountId());
      }
    };
    this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but keyed by a bare id string so callers need no
        // entity.
        final String _query = "DELETE FROM account WHERE accountId = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps to a String or an int-backed boolean, which needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the insert on Room's write path and suspends the caller until it finishes; the true flag
   * marks the work as transactional.
   */
  @Override
  public Object addAccount(final CloudAccountEntity account,
      Continuation<? super Unit> $continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCloudAccountEntity.insert(account);
          // Marking success before endTransaction is what commits. If insert throws, this line is
          // skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  /**
   * Inserts the whole list in one transaction: either every entity is written or, if any insert
   * throws, none are; an empty list commits nothing.
   */
  @Override
  public Object addAccounts(final List<CloudAccountEntity> account,
      Continuation<? super Unit> $continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCloudAccountEntity.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  /**
   * Deletes by the entity's accountId; the count of removed rows is dropped, and Unit is returned
   * even when no row matched.
   */
  @Override
  public Object deleteAccount(final CloudAccountEntity account,
      Continuation<? super Unit> $continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCloudAccountEntity.handle(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  /**
   * Looks up one account by id and resumes with the entity, or with null when no row matches.
   */
  @Override
  public Object getAccount(final String accountId,
      Continuation<? super CloudAccountEntity> $continuation) {
    final String _sql = "SELECT * FROM account WHERE accountId = ?";
    // The pooled query is acquired and bound before the coroutine runs and released in the finally
    // below, so it goes back to the pool even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountId);
    // Lets coroutine cancellation abort the SQLite query while it is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CloudAccountEntity>() {
      @Override
      public CloudAccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before any row is read; a missing column
          // throws rather than reading the wrong one.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfPortalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portalUrl");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfSocialProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "socialProvider");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisitor");
          final CloudAccountEntity _result;
          // Only the first row is read and any further matches are ignored; when there is no row,
          // the result is null rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpPortalUrl;
            _tmpPortalUrl = _cursor.getString(_cursorIndexOfPortalUrl);
            final String _tmpLogin;
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpSocialProvider;
            _tmpSocialProvider = _cursor.getString(_cursorIndexOfSocialProvider);
            final boolean _tmpIsAdmin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            // Any stored integer other than 0 reads as true; for example, 1 and 5 both give true.
            _tmpIsAdmin = _tmp != 0;
            final boolean _tmpIsVisitor;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisitor);
            _tmpIsVisitor = _tmp_1 != 0;
            _result = new CloudAccountEntity(_tmpAccountId,_tmpPortalUrl,_tmpLogin,_tmpDisplayName,_tmpAvatarUrl,_tmpSocialProvider,_tmpIsAdmin,_tmpIsVisitor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released on every path: found, not found, or an
          // exception during mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  /**
   * Same mapping as getAccount but filtered on login. The query has no ORDER BY, so if several
   * accounts share a login, SQLite decides which one comes back.
   */
  @Override
  public Object getAccountByLogin(final String login,
      Continuation<? super CloudAccountEntity> $continuation) {
    final String _sql = "SELECT * FROM account WHERE login = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, login);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CloudAccountEntity>() {
      @Override
      public CloudAccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfPortalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portalUrl");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfSocialProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "socialProvider");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisitor");
          final CloudAccountEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpPortalUrl;
            _tmpPortalUrl = _cursor.getString(_cursorIndexOfPortalUrl);
            final String _tmpLogin;
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpSocialProvider;
            _tmpSocialProvider = _cursor.getString(_cursorIndexOfSocialProvider);
            final boolean _tmpIsAdmin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp != 0;
            final boolean _tmpIsVisitor;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisitor);
            _tmpIsVisitor = _tmp_1 != 0;
            _result = new CloudAccountEntity(_tmpAccountId,_tmpPortalUrl,_tmpLogin,_tmpDisplayName,_tmpAvatarUrl,_tmpSocialProvider,_tmpIsAdmin,_tmpIsVisitor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  /**
   * Reads every row in no guaranteed order; an empty table yields an empty list, never null.
   */
  @Override
  public Object getAccounts(Continuation<? super List<CloudAccountEntity>> $continuation) {
    final String _sql = "SELECT * FROM account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CloudAccountEntity>>() {
      @Override
      public List<CloudAccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfPortalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portalUrl");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfSocialProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "socialProvider");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisitor");
          // Presizing with getCount avoids regrowing the list; for example, three rows allocate a
          // capacity of three.
          final List<CloudAccountEntity> _result = new ArrayList<CloudAccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CloudAccountEntity _item;
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpPortalUrl;
            _tmpPortalUrl = _cursor.getString(_cursorIndexOfPortalUrl);
            final String _tmpLogin;
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpSocialProvider;
            _tmpSocialProvider = _cursor.getString(_cursorIndexOfSocialProvider);
            final boolean _tmpIsAdmin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp != 0;
            final boolean _tmpIsVisitor;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisitor);
            _tmpIsVisitor = _tmp_1 != 0;
            _item = new CloudAccountEntity(_tmpAccountId,_tmpPortalUrl,_tmpLogin,_tmpDisplayName,_tmpAvatarUrl,_tmpSocialProvider,_tmpIsAdmin,_tmpIsVisitor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  /**
   * Resolves to the number of rows changed, 0 when no row has the entity's accountId, so callers
   * can detect an account that is not stored.
   */
  @Override
  public Object updateAccount(final CloudAccountEntity account,
      Continuation<? super Integer> $continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity and returns how many rows it touched; that
          // count is committed and then returned.
          final int _total = __updateAdapterOfCloudAccountEntity.handle(account);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  /**
   * Deletes by raw id through the shared statement and resolves to the number of rows removed, 0
   * for an unknown id.
   */
  @Override
  public Object deleteAccount(final String id, Continuation<? super Integer> $continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The acquire here and the release in the outer finally must stay paired, or later calls
        // cannot reuse the compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
        _stmt.bindString(1, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows were removed, and that count becomes the
            // coroutine's result once the transaction commits.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAccount.release(_stmt);
        }
      }
    }, $continuation);
  }
}
