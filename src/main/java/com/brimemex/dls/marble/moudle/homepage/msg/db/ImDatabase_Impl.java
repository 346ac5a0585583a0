/*
 * Builds the Room database behind ImDatabase, which holds a single ImUser table. createOpenHelper
 * wires a RoomOpenHelper delegate with several jobs: it creates the table and Room's master table
 * on first open, drops the table on destructive migration, and checks the live schema against the
 * expected columns. In onOpen it also records the open connection and starts invalidation
 * tracking. The invalidation tracker watches ImUser, so observing queries re-run after writes.
 * getUserDao hands out one lazily built DAO that all callers share. clearAllTables empties the
 * table inside a transaction and then reclaims file space.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.db;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;



public final class ImDatabase_Impl extends ImDatabase {

    /**
     * Volatile so the unlocked check in getUserDao sees a fully constructed DAO that another
     * thread wrote.
     */
    public volatile ImUserDao userDao;

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps mean there are no FTS shadow tables and no views; only ImUser is tracked for
        // change notifications.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ImUser");
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The delegate is built for schema version 1. On open, Room compares the hash stored in
        // room_master_table with the two hash strings passed here, and a mismatch stops the open.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // userName is TEXT NOT NULL and the primary key, so a second row with the same
                // name violates the key, while nick and avatar may be NULL. IF NOT EXISTS keeps
                // the call harmless when the table is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ImUser` (`userName` TEXT NOT NULL, `user_nick` TEXT, `user_avatar` TEXT, PRIMARY KEY(`userName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in the fixed row with id 42 so later opens can
                // compare it; OR REPLACE overwrites any earlier value.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc49f76e499bbb3020bd6b855db29baf')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Used for destructive migration: all stored users are lost, and afterwards each
                // registered callback is told through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `ImUser`");
                List<? extends RoomDatabase.Callback> list = ImDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback c : list) {
                        c.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = ImDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback c : list) {
                        c.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The connection is stored and the invalidation tracker is set up before user
                // callbacks run, so a callback's onOpen already works against a tracked database.
                ImDatabase_Impl.this.mDatabase = db;
                ImDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = ImDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback c : list) {
                        c.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Describes the expected ImUser shape. In each Column the boolean means NOT NULL,
                // and the next number is the position in the primary key: 1 for userName, 0 for
                // columns outside the key. The null is the default value, and the final 1 marks
                // the column as coming from the entity definition.
                HashMap columns = new HashMap(3);
                columns.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, 1));
                columns.put("user_nick", new TableInfo.Column("user_nick", "TEXT", false, 0, null, 1));
                columns.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", false, 0, null, 1));
                // The expected table has no foreign keys and no indices.
                TableInfo tableInfo = new TableInfo("ImUser", columns, new HashSet(0), new HashSet(0));
                // Reads the actual columns from the open database so the two descriptions can be
                // compared.
                TableInfo read = TableInfo.read(db, "ImUser");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch the result carries both descriptions, so the error shows the
                // expected and found schema side by side.
                return new RoomOpenHelper.ValidationResult(false, "ImUser(com.brimemex.dls.marble.moudle.homepage.msg.db.ImUser).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "bc49f76e499bbb3020bd6b855db29baf", "40acbd61f095b6081cdc32c115e04137")).build());
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImDatabase
    public ImUserDao getUserDao() {
        ImUserDao imUserDao;
        // Fast path that takes no lock once the DAO exists. The synchronized block checks again,
        // so two threads racing here still create only one ImUserDaoImpl.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new ImUserDaoImpl(this);
            }
            imUserDao = this.userDao;
        }
        return imUserDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries, since the delete and VACUUM can block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes every row but leaves the table and its schema in place.
            writableDatabase.execSQL("DELETE FROM `ImUser`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after endTransaction because SQLite refuses VACUUM
            // inside an open transaction. Being in finally, they also run when the DELETE fails.
            // VACUUM is skipped when inTransaction() returns true.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // ImUserDaoImpl reports an empty list, so no type converters have to be supplied for this
        // DAO.
        typeConverters.put(ImUserDao.class, ImUserDaoImpl.getRequiredConverters());
        return typeConverters;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: the database declares no auto-migration specs.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty: no auto-migrations are provided.
        return new ArrayList();
    }
}
