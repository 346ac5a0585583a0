package com.brimemex.dls.marble.moudle.homepage.msg.db;

import androidx.room.RoomDatabase;
import androidx.room.a2_2;
import androidx.room.i0_2;
import androidx.room.m_2;

import d.o0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n7.g_2;

import db.sqlite.e_2;
import db.sqlite.f_2;

/**
 * Database for the single ImUser table. The table SQL, the validation map and the identity hash
 * must all agree with ImUser, or opening fails schema validation.
 */
public final class ImDatabase_Impl extends ImDatabase {

    public volatile ImUserDao userDao;

    @Override
    @o0_2
    public i0_2 createInvalidationTracker() {
        // Both maps are empty, so the tracker watches only ImUser and maps no views or shadow
        // tables onto it.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new i0_2(this, hashMap, hashMap2, "ImUser");
    }

    @Override
    @o0_2
    public f_2 createOpenHelper(@o0_2 m_2 config) {
        // The 1 is the schema version. The first hash after the delegate must equal the value that
        // createAllTables writes into room_master_table.
        return config.c.a(f_2.b_2.a(config.a).d(config.b).c(new a2_2(config, new a2_2.b_2(1) {

            @Override // androidx.room.a2_2.b_2
            public void createAllTables(@o0_2 final e_2 db) {
                // The PRIMARY KEY on userName allows one row per user name. Column names, types
                // and nullability here must match onValidateSchema.
                db.z1("CREATE TABLE IF NOT EXISTS `ImUser` (`userName` TEXT NOT NULL, `user_nick` TEXT, `user_avatar` TEXT, PRIMARY KEY(`userName`))");
                db.z1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single hash row, even if tables are
                // recreated.
                db.z1("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc49f76e499bbb3020bd6b855db29baf')");
            }

            @Override // androidx.room.a2_2.b_2
            public void dropAllTables(@o0_2 final e_2 db) {
                db.z1("DROP TABLE IF EXISTS `ImUser`");
                List<RoomDatabase.b_2> list = ImDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.b_2 c : list) {
                        c.b(db);
                    }
                }
            }

            @Override // androidx.room.a2_2.b_2
            public void onCreate(@o0_2 final e_2 db) {
                List<RoomDatabase.b_2> list = ImDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.b_2 c : list) {
                        c.a(db);
                    }
                }
            }

            @Override // androidx.room.a2_2.b_2
            public void onOpen(@o0_2 final e_2 db) {
                // mDatabase and the invalidation tracker are set up before the callbacks run, so
                // callbacks see a fully opened database.
                ImDatabase_Impl.this.mDatabase = db;
                ImDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.b_2> list = ImDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.b_2 c : list) {
                        c.c(db);
                    }
                }
            }

            @Override // androidx.room.a2_2.b_2
            public void onPreMigrate(@o0_2 final e_2 db) {
                n7.b_2.b(db);
            }

            @Override // androidx.room.a2_2.b_2
            public void onPostMigrate(@o0_2 final e_2 db) {
            }

            @Override // androidx.room.a2_2.b_2
            @o0_2
            public a2_2.c_2 onValidateSchema(@o0_2 final e_2 db) {
                HashMap hashMap = new HashMap(3);
                hashMap.put("userName", new g_2.a_2("userName", "TEXT", true, 1, null, 1));
                hashMap.put("user_nick", new g_2.a_2("user_nick", "TEXT", false, 0, null, 1));
                hashMap.put("user_avatar", new g_2.a_2("user_avatar", "TEXT", false, 0, null, 1));
                g_2 tableInfo = new g_2("ImUser", hashMap, new HashSet(0), new HashSet(0));
                g_2 read = g_2.a(db, "ImUser");
                // Any difference in columns, types, nullability or key makes open fail with the
                // Expected/Found text. Change ImUser, createAllTables and this map together.
                if (tableInfo.equals(read)) {
                    return new a2_2.c_2(true, null);
                }
                return new a2_2.c_2(false, "ImUser(com.brimemex.dls.marble.moudle.homepage.msg.db.ImUser).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "bc49f76e499bbb3020bd6b855db29baf", "40acbd61f095b6081cdc32c115e04137")).b());
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImDatabase
    public ImUserDao getUserDao() {
        // Double-checked lazy creation. userDao is volatile, so the unlocked read sees a fully
        // built instance, and only one ImUserDaoImpl is ever created.
        ImUserDao imUserDao;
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
        // Throws on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        e_2 writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.z1("DELETE FROM `ImUser`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after endTransaction because SQLite refuses VACUUM
            // inside an open transaction. Being in finally, they also run when the DELETE fails.
            // VACUUM is skipped when v2() returns true.
            super.endTransaction();
            writableDatabase.p2("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.v2()) {
                writableDatabase.z1("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @o0_2
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ImUserDao.class, ImUserDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    @o0_2
    public Set<Class<? extends k7.b_2>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so both of these stay empty.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @o0_2
    public List<k7.c_2> getAutoMigrations(@o0_2 Map<Class<? extends k7.b_2>, k7.b_2> autoMigrationSpecs) {
        return new ArrayList();
    }
}
