/*
 * Implements the single-table SQLite database for `t_close`, whose rows hold an autoincrement id,
 * two integer codes, a text url and an integer time. createOpenHelper wires a version-1 delegate
 * that creates, validates and drops that table and passes lifecycle events on to registered
 * callbacks. onOpen stores the opened handle and starts the invalidation tracker, which watches
 * only t_close. getClosetDao hands out one lazily built DAO per database instance, and
 * clearAllTables empties the table.
 */
package com.galvovia.theaifittingroom.data.db;

import androidx.annotation.NonNull;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import closet.ClosetDao;
import closet.ClosetDaoImpl;

public final class ClosetDataBase_Impl extends ClosetDataBase {
    /**
     * Volatile so the unlocked first read in getClosetDao sees a DAO that another thread has fully
     * published.
     */
    public volatile ClosetDaoImpl closetDao;

    @Override
    public final ClosetDao getClosetDao() {
        if (this.closetDao != null) {
            return this.closetDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have built the DAO
                // between the first check and taking the monitor.
                if (this.closetDao == null) {
                    this.closetDao = new ClosetDaoImpl(this);
                }

                return this.closetDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Refuses main-thread callers unless main-thread queries were allowed, since the delete
        // and VACUUM below block on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            // If the delete throws, the transaction is ended in finally without being marked
            // successful, so it rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_close`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM come after endTransaction because SQLite cannot VACUUM
            // inside a transaction; the inTransaction check skips it while an outer transaction is
            // still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps are empty and t_close is the only
        // observed table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"t_close"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version this delegate describes; a file stored at another version takes
        // the helper's migration path instead of createAllTables.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is nullable, including the INTEGER PRIMARY KEY, which SQLite fills
                // with a new rowid when null is inserted; AUTOINCREMENT keeps deleted ids from
                // being reused.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_close` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `seasonType` INTEGER, `closetType` INTEGER, `url` TEXT, `time` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This stored identity hash must equal the first string passed to RoomOpenHelper
                // below, because the helper compares them on open; both change together with the
                // schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '739929bd0c9c498f3ddbaf299fc9a383')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `t_close`");
                // Callbacks may be absent, hence the null check; each one is told that a
                // destructive migration dropped the table.
                if (ClosetDataBase_Impl.this.mCallbacks != null) {
                    int size = ClosetDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ClosetDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (ClosetDataBase_Impl.this.mCallbacks != null) {
                    int size = ClosetDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ClosetDataBase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is published and tracking started before user onOpen callbacks run,
                // so the tracker is ready when they do.
                ClosetDataBase_Impl.this.mDatabase = _db;
                ClosetDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (ClosetDataBase_Impl.this.mCallbacks != null) {
                    int size = ClosetDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ClosetDataBase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of t_close: in each Column the boolean is not-null, false for all
                // five, and the next number is the primary-key position, 1 for id and 0 for the
                // rest.
                HashMap<String, TableInfo.Column> _columnsTClose = new HashMap<>(5);
                _columnsTClose.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsTClose.put("seasonType", new TableInfo.Column("seasonType", "INTEGER", false, 0, null, 1));
                _columnsTClose.put("closetType", new TableInfo.Column("closetType", "INTEGER", false, 0, null, 1));
                _columnsTClose.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsTClose.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTClose = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTClose = new HashSet<>(0);
                TableInfo _infoTClose = new TableInfo("t_close", _columnsTClose, _foreignKeysTClose, _indicesTClose);
                // Compares against the table actually in the file; any difference in columns,
                // types, key positions, foreign keys or indices fails validation with both shapes
                // in the message.
                TableInfo _existingTClose = TableInfo.read(_db, "t_close");
                if (!_infoTClose.equals(_existingTClose)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_close(com.galvovia.theaifittingroom.data.bean.ClosetBean).\n Expected:\n" + _infoTClose + "\n" + " Found:\n" + _existingTClose);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "739929bd0c9c498f3ddbaf299fc9a383", "95549750ffb92e15a71b559a3c06b93c");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO needs no type converters, so its entry is an empty list.
        _typeConvertersMap.put(ClosetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
