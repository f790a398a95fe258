/*
 * Supplies Room with the schema, open-time hooks and DAO for the comments store. createOpenHelper
 * builds a RoomOpenHelper whose delegate holds the table DDL, the drop logic, the callback
 * dispatch and a schema check. That check compares an expected description of every column with
 * what the existing database reports. The helper is then produced through the configuration's
 * factory. createInvalidationTracker registers the one table for change tracking, clearAllTables
 * empties it, and commentsDao hands out the DAO that all callers of this instance share.
 */
package lib.editors.base.data.comments;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import f6.n_2;

import k6.c_2;
import k6.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-backed database holding only the `comments` table at schema version 1. The DAO is created
 * lazily, once per database instance.
 */
@SuppressWarnings("unchecked")
public final class CommentsDatabase_Impl extends CommentsDatabase {
    /**
     * commentsDao reads this field without a lock on its fast path, so it is volatile: a thread
     * that sees a non-null value also sees the fully constructed CommentsDao_Impl.
     */
    private volatile CommentsDao _commentsDao;

    @Override
    protected d_2 createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 given to Delegate is the schema version this code writes and validates. The first
        // string passed after the delegate is the identity hash that createAllTables also writes
        // into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final c_2 db) {
                db.z("CREATE TABLE IF NOT EXISTS `comments` (`id` TEXT NOT NULL, `guid` TEXT, `userId` TEXT, `userName` TEXT, `date` INTEGER, `quoteText` TEXT, `text` TEXT, `solved` INTEGER, `unattached` INTEGER, `groupName` TEXT, `replies` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room compares the identity stored in this row with the one passed to
                // RoomOpenHelper, so this literal and the constructor argument have to change
                // together.
                db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1de80953320589086c7fea1aa592b75')");
            }

            @Override
            public void dropAllTables(final c_2 db) {
                db.z("DROP TABLE IF EXISTS `comments`");
                // The null check skips the loop when no callback list was set; otherwise each
                // entry is called in index order, after the table drop above.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).d(db);
                    }
                }
            }

            @Override
            public void onCreate(final c_2 db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(db);
                    }
                }
            }

            @Override
            public void onOpen(final c_2 db) {
                // The database reference is stored before the invalidation tracker is set up and
                // before the callbacks run, so both already find it assigned.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).f(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final c_2 db) {
                f6.b_2.c(db);
            }

            @Override
            public void onPostMigrate(final c_2 db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final c_2 db) {
                // Expected shape of `comments`, one entry per column in the CREATE TABLE above. The
                // capacity of 11 is that column count. Adding a column here without adding it to
                // the DDL makes every open fail validation.
                final HashMap<String, n_2.a_2> _columnsComment = new HashMap<String, n_2.a_2>(11);
                // The third argument is true only for id and replies, the two columns the DDL
                // marks NOT NULL. The fourth is 1 only for id, the DDL's primary key. Editing
                // either side alone makes the two descriptions differ.
                _columnsComment.put("id", new n_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsComment.put("guid", new n_2.a_2("guid", "TEXT", false, 0, null, 1));
                _columnsComment.put("userId", new n_2.a_2("userId", "TEXT", false, 0, null, 1));
                _columnsComment.put("userName", new n_2.a_2("userName", "TEXT", false, 0, null, 1));
                _columnsComment.put("date", new n_2.a_2("date", "INTEGER", false, 0, null, 1));
                _columnsComment.put("quoteText", new n_2.a_2("quoteText", "TEXT", false, 0, null, 1));
                _columnsComment.put("text", new n_2.a_2("text", "TEXT", false, 0, null, 1));
                _columnsComment.put("solved", new n_2.a_2("solved", "INTEGER", false, 0, null, 1));
                _columnsComment.put("unattached", new n_2.a_2("unattached", "INTEGER", false, 0, null, 1));
                _columnsComment.put("groupName", new n_2.a_2("groupName", "TEXT", false, 0, null, 1));
                _columnsComment.put("replies", new n_2.a_2("replies", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysComment = new HashSet(0);
                final HashSet _indicesComment = new HashSet(0);
                final n_2 _infoComment = new n_2("comments", _columnsComment, _foreignKeysComment, _indicesComment);
                final n_2 _existingComment = n_2.a(db, "comments");
                // On a mismatch the open is reported invalid with a message naming the table and
                // its entity class, then both descriptions, expected first, so the differing
                // column can be read off directly.
                if (! _infoComment.equals(_existingComment)) {
                    return new RoomOpenHelper.ValidationResult(false, "comments(lib.editors.base.data.comments.Comment).\n"
                            + " Expected:\n" + _infoComment + "\n"
                            + " Found:\n" + _existingComment);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d1de80953320589086c7fea1aa592b75", "124482e2e927fa31928b9dc1ffcb47bf");
        // The delegate above reaches the database helper only through _openCallback, passed into
        // this builder chain.
        final d_2.b_2 _sqliteConfig = d_2.b_2.a(configuration.a)
          .d(configuration.b)
          .c(_openCallback)
          .b();
        final d_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so only `comments` is observed for invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "comments");
    }

    @Override
    public void clearAllTables() {
        // Keeps the blocking delete, checkpoint and VACUUM below off the main thread.
        super.assertNotMainThread();
        final c_2 _db = super.getOpenHelper().M0();
        try {
            // The delete runs in its own transaction and is marked successful only if it returns
            // normally; if it throws, endTransaction in the finally block rolls it back.
            super.beginTransaction();
            _db.z("DELETE FROM `comments`");
            super.setTransactionSuccessful();
        } finally {
            // Cleanup sits in finally, so it runs even after a failed delete. The transaction is
            // closed first because SQLite rejects VACUUM inside a transaction. The checkpoint's
            // result cursor is closed at once because only its side effect is wanted.
            super.endTransaction();
            _db.O0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.X0()) {
                _db.z("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO class maps to the converter classes it needs; that list comes from
        // CommentsDao_Impl.
        _typeConvertersMap.put(CommentsDao.class, CommentsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends d6.a_2>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so this set and the list below are new, empty
        // collections on every call.
        final HashSet<Class<? extends d6.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends d6.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<d6.b_2> getAutoMigrations(
            final Map<Class<? extends d6.a_2>, d6.a_2> autoMigrationSpecs) {
        final List<d6.b_2> _autoMigrations = new ArrayList<d6.b_2>();
        return _autoMigrations;
    }

    @Override
    public CommentsDao commentsDao() {
        if (_commentsDao != null) {
            return _commentsDao;
        } else {
            synchronized(this) {
                // The second null check inside the lock covers two threads that both saw null
                // above: only the first to enter creates the DAO, and the other returns that same
                // instance.
                if(_commentsDao == null) {
                    _commentsDao = new CommentsDao_Impl(this);
                }
                return _commentsDao;
            }
        }
    }
}
