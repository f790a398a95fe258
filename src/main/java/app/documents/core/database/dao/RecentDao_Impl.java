/*
 * Implements RecentDao over the `recent` table. Writes go through three prepared-statement
 * adapters built once in the constructor. Reads run SELECTs and copy each cursor row, column by
 * column, into a RecentEntity. Every write and one-shot read is handed to CoroutinesRoom.execute,
 * so it suspends the caller while the database work runs, and each of the three writes opens its
 * own transaction. getRecentListFlow instead returns a Flow that re-runs its query whenever the
 * `recent` table changes; across calls the only shared state is the database handle and the
 * adapters.
 */
package app.documents.core.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.documents.core.database.entity.RecentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RecentDao_Impl implements RecentDao {

    /**
     * Every query and transaction below runs on this handle, and the three adapters are bound to
     * the same instance.
     */
    private final RoomDatabase db;
    /**
     * Reused by add; binds all ten columns in table order, the first one through nullif.
     */
    private final EntityInsertionAdapter<RecentEntity> insertionAdapterOfRecentEntity;
    private final EntityDeletionOrUpdateAdapter<RecentEntity> deletionAdapterOfRecentEntity;
    private final EntityDeletionOrUpdateAdapter<RecentEntity> updateAdapterOfRecentEntity;

    public RecentDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapterOfRecentEntity = new EntityInsertionAdapter<RecentEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE deletes any existing row that conflicts on a key or unique
                // constraint, then writes this one. nullif(?, 0) turns an id of 0 into NULL, so an
                // entity built with id 0 is stored without an explicit id. Any other id, such as
                // 7, is written as given and replaces row 7 if it exists.
                return "INSERT OR REPLACE INTO `recent` (`id`,`fileId`,`path`,`name`,`date`,`size`,`ownerId`,`source`,`isWebdav`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RecentEntity recentEntity) {
                supportSQLiteStatement.bindLong(1, (long) recentEntity.getId());
                // fileId, path and name are bound with no null branch, unlike ownerId, source and
                // token, so these three are expected to be non-null.
                supportSQLiteStatement.bindString(2, recentEntity.getFileId());
                supportSQLiteStatement.bindString(3, recentEntity.getPath());
                supportSQLiteStatement.bindString(4, recentEntity.getName());
                supportSQLiteStatement.bindLong(5, recentEntity.getDate());
                supportSQLiteStatement.bindLong(6, recentEntity.getSize());
                if (recentEntity.getOwnerId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recentEntity.getOwnerId());
                }
                if (recentEntity.getSource() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, recentEntity.getSource());
                }
                // The boolean is stored as 1 or 0; the readers below turn any nonzero value back
                // into true.
                supportSQLiteStatement.bindLong(9, recentEntity.isWebdav() ? 1 : 0);
                if (recentEntity.getToken() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, recentEntity.getToken());
                }
            }
        };
        this.deletionAdapterOfRecentEntity = new EntityDeletionOrUpdateAdapter<RecentEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // Only the id picks the row. Every other field of the passed entity is ignored,
                // and an id with no matching row deletes nothing.
                return "DELETE FROM `recent` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RecentEntity recentEntity) {
                supportSQLiteStatement.bindLong(1, (long) recentEntity.getId());
            }
        };
        this.updateAdapterOfRecentEntity = new EntityDeletionOrUpdateAdapter<RecentEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, if the new values clash with a unique constraint held by
                // another row, that other row is deleted instead of the update failing. Parameters
                // 1 to 10 are the new values and parameter 11 selects the row.
                return "UPDATE OR REPLACE `recent` SET `id` = ?,`fileId` = ?,`path` = ?,`name` = ?,`date` = ?,`size` = ?,`ownerId` = ?,`source` = ?,`isWebdav` = ?,`token` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RecentEntity recentEntity) {
                supportSQLiteStatement.bindLong(1, (long) recentEntity.getId());
                supportSQLiteStatement.bindString(2, recentEntity.getFileId());
                supportSQLiteStatement.bindString(3, recentEntity.getPath());
                supportSQLiteStatement.bindString(4, recentEntity.getName());
                supportSQLiteStatement.bindLong(5, recentEntity.getDate());
                supportSQLiteStatement.bindLong(6, recentEntity.getSize());
                if (recentEntity.getOwnerId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recentEntity.getOwnerId());
                }
                if (recentEntity.getSource() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, recentEntity.getSource());
                }
                supportSQLiteStatement.bindLong(9, recentEntity.isWebdav() ? 1 : 0);
                if (recentEntity.getToken() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, recentEntity.getToken());
                }
                // The WHERE id comes from the same getter as parameter 1, so an update never moves
                // a row to a new id. An entity whose id matches no row changes nothing.
                supportSQLiteStatement.bindLong(11, recentEntity.getId());
            }
        };
    }

    /**
     * No type converters are needed, because every column maps directly to a String, long, int or
     * boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object add(final RecentEntity recent, Continuation<? super Unit> continuation) {
        // The true flag marks this as transactional work; the explicit begin and end below wrap
        // the single insert.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RecentDao_Impl.this.db.beginTransaction();
                try {
                    RecentDao_Impl.this.insertionAdapterOfRecentEntity.insert(recent);
                    // If insert throws, this line is skipped, so endTransaction rolls the insert
                    // back before the exception reaches the caller.
                    RecentDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final RecentEntity recent, Continuation<? super Unit> continuation) {
        // Same transaction pattern as add; deleting an absent row still commits, with no change.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RecentDao_Impl.this.db.beginTransaction();
                try {
                    RecentDao_Impl.this.deletionAdapterOfRecentEntity.handle(recent);
                    RecentDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final RecentEntity recent, Continuation<? super Unit> continuation) {
        // Same transaction pattern as add and delete, with the UPDATE statement from
        // updateAdapterOfRecentEntity.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RecentDao_Impl.this.db.beginTransaction();
                try {
                    RecentDao_Impl.this.updateAdapterOfRecentEntity.handle(recent);
                    RecentDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecentByFileId(String fileId, String ownerId, Continuation<? super RecentEntity> continuation) {
        // SQL `= NULL` is never true, so a null fileId matches no row; `IS` lets a null ownerId
        // match the rows whose ownerId is null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recent WHERE fileId =? and ownerId IS ?", 2);
        if (fileId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fileId);
        }
        if (ownerId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ownerId);
        }
        // Read-only work with a cancellation signal, so cancelling the calling coroutine can also
        // cancel the running query.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<RecentEntity>(){
            @Override
            public RecentEntity call() throws Exception {
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    // Indices are looked up by name because SELECT * takes its column order from
                    // the table, not from this code. A missing column throws here rather than
                    // filling the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int isWebdavIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWebdav");
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    RecentEntity recentEntity = null;
                    // Only the first row is mapped, and no row gives null. With several matches
                    // and no ORDER BY, which row comes first is up to SQLite.
                    if (cursor.moveToFirst()) {
                        // Values are passed in the constructor's order: id, fileId, path, name,
                        // date, size, ownerId, source, isWebdav, token. The three nullable text
                        // columns are checked with isNull first.
                        recentEntity = new RecentEntity(cursor.getInt(idIndex), cursor.getString(fileIdIndex), cursor.getString(pathIndex), cursor.getString(nameIndex), cursor.getLong(dateIndex), cursor.getLong(sizeIndex), cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex), cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex), cursor.getInt(isWebdavIndex) != 0, cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                    }
                    return recentEntity;
                } finally {
                    // Closing the cursor and releasing the statement in finally frees both even
                    // when mapping throws. After release the statement must not be used again, so
                    // this Callable serves one run only.
                    cursor.close();
                    statement.release();
                }
            }


        }, continuation);
    }

    @Override
    public Object getRecentByFilePath(String path, Continuation<? super RecentEntity> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recent WHERE path =?", 1);
        // path is bound with no null branch, unlike the parameters of getRecentByFileId.
        statement.bindString(1, path);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<RecentEntity>() {

            @Override
            public RecentEntity call() throws Exception {
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int isWebdavIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWebdav");
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    RecentEntity recentEntity = null;
                    // As in getRecentByFileId, the result is the first matching row, or null when
                    // none matches.
                    if (cursor.moveToFirst()) {
                        recentEntity = new RecentEntity(cursor.getInt(idIndex), cursor.getString(fileIdIndex), cursor.getString(pathIndex), cursor.getString(nameIndex), cursor.getLong(dateIndex), cursor.getLong(sizeIndex), cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex), cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex), cursor.getInt(isWebdavIndex) != 0, cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                    }
                    return recentEntity;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecentList(Continuation<? super List<RecentEntity>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recent", 0);
        // Same cursor mapping as the single-row readers, but every row is collected; with no ORDER
        // BY, list order is whatever SQLite returns.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<RecentEntity>>() {

            @Override
            public List<RecentEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int isWebdavIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWebdav");
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    // getCount sizes the list up front; an empty table yields an empty list, never
                    // null.
                    ArrayList<RecentEntity> recentList = new ArrayList<>(cursor.getCount());
                    // Starting from the cursor's position before the first row, moveToNext visits
                    // each row exactly once.
                    while (cursor.moveToNext()) {
                        recentList.add(new RecentEntity(cursor.getInt(idIndex), cursor.getString(fileIdIndex), cursor.getString(pathIndex), cursor.getString(nameIndex), cursor.getLong(dateIndex), cursor.getLong(sizeIndex), cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex), cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex), cursor.getInt(isWebdavIndex) != 0, cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex)));
                    }
                    return recentList;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow getRecentListFlow() {
        // This one statement serves every re-query of the Flow, so it is released in finalize
        // rather than after each run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recent", 0);
        // The table-name array tells Room which table's invalidations trigger a fresh call() and a
        // newly emitted list; false means the query runs outside a transaction.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"recent"}, new Callable<List<RecentEntity>>() {
            @Override
            protected void finalize() {
                // Runs when the garbage collector finalizes the Callable, so the statement stays
                // usable for as long as the Flow can re-query.
                statement.release();
            }

            @Override
            public List<RecentEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int isWebdavIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWebdav");
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    // Each emission builds a new list, so a list handed to a collector is not
                    // changed by later table updates.
                    ArrayList<RecentEntity> recentList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        recentList.add(new RecentEntity(cursor.getInt(idIndex), cursor.getString(fileIdIndex), cursor.getString(pathIndex), cursor.getString(nameIndex), cursor.getLong(dateIndex), cursor.getLong(sizeIndex), cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex), cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex), cursor.getInt(isWebdavIndex) != 0, cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex)));
                    }
                    return recentList;
                } finally {
                    // Only the cursor is closed per run; releasing the statement here would leave
                    // the next emission with a released statement.
                    cursor.close();
                }
            }
        });
    }

}
