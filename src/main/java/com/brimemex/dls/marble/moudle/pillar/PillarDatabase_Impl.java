/*
 * Implements the Room database with a single table, pillar_trace, holding one non-null INTEGER
 * primary key column id. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens that schema at version 1, then hands it to the configured SQLite open helper
 * factory. When the database opens, the delegate stores the connection and starts the invalidation
 * tracker built by createInvalidationTracker before it runs the registered callbacks. traceDao
 * lazily builds one TraceDaoImpl per database instance, shared by all callers.
 */
package com.brimemex.dls.marble.moudle.pillar;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.annotation.NonNull;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import trace.TraceDao;
import dao.TraceDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PillarDatabase_Impl extends PillarDatabase {
    /**
     * Volatile so the unlocked read in traceDao sees a fully built instance published by another
     * thread.
     */
    public volatile TraceDao traceDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, since the delete and VACUUM below can block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Runs inside a transaction so the delete either completes as a whole or rolls back.
            _db.execSQL("DELETE FROM `pillar_trace`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so a failed delete still closes the transaction; the
            // checkpoint then moves WAL pages into the main database file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so the file is only compacted when
            // no outer transaction is still active.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only pillar_trace is observed; there are no shadow tables or views to map, hence the two
        // empty maps.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pillar_trace");
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1; the two hash strings passed after it let
        // Room compare the schema on disk with this one.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pillar_trace` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same identity hash that is passed to RoomOpenHelper; Room checks this
                // row on open to detect a schema that no longer matches.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5e0742e81cf101bc9934add9e47e3a2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `pillar_trace`");
                // Runs after the table is dropped for a destructive migration so registered
                // callbacks can react; mCallbacks is null when none were added.
                if (PillarDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0; _i < PillarDatabase_Impl.this.mCallbacks.size(); _i++) {
                        ((RoomDatabase.Callback) PillarDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (PillarDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0; _i < PillarDatabase_Impl.this.mCallbacks.size(); _i++) {
                        ((RoomDatabase.Callback) PillarDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker and callbacks run, so that they and later queries use
                // this open connection.
                PillarDatabase_Impl.this.mDatabase = _db;
                PillarDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (PillarDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0; _i < PillarDatabase_Impl.this.mCallbacks.size(); _i++) {
                        ((RoomDatabase.Callback) PillarDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration; this schema defines no FTS tables
                // of its own.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsPillarTrace = new HashMap<>(1);
                // Expected shape: column id, type INTEGER, not null, first primary-key column, no
                // default value.
                _columnsPillarTrace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                TableInfo _infoPillarTrace = new TableInfo("pillar_trace", _columnsPillarTrace, new HashSet(0), new HashSet(0));
                TableInfo _existingPillarTrace = TableInfo.read(_db, "pillar_trace");
                // Any difference, such as a missing table or an extra column, fails validation,
                // and the message prints both shapes so the mismatch can be found.
                if (!_infoPillarTrace.equals(_existingPillarTrace)) {
                    return new RoomOpenHelper.ValidationResult(false, "pillar_trace(com.brimemex.dls.marble.moudle.pillar.PillarTrace).\n Expected:\n" + _infoPillarTrace + "\n" + " Found:\n" + _existingPillarTrace);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c5e0742e81cf101bc9934add9e47e3a2", "d86f31fd7d26b006a634e2b718ffee6a");
        // Passes the database name and the delegate-backed callback to whichever open helper
        // factory the configuration supplies.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto migrations are declared, so Room receives an empty list.
        return new ArrayList();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Room uses this map to check that the converters TraceDaoImpl needs were supplied when
        // the database was built.
        _typeConvertersMap.put(TraceDao.class, TraceDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public TraceDao traceDao() {
        TraceDao instance;
        // Fast path without locking once the DAO exists.
        if (this.traceDao != null) {
            return this.traceDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads racing here still create only one
            // TraceDaoImpl.
            if (this.traceDao == null) {
                this.traceDao = new TraceDaoImpl(this);
            }
            instance = this.traceDao;
        }
        return instance;
    }
}
