/*
 * Maps Cookie objects to rows of the COOKIE SQLite table through greenDAO's AbstractDao. The
 * static createTable and dropTable manage the table, bindValues copies entity fields into
 * statement slots 1 to 7, and the cursor readers a and b turn a row back into a key or a whole
 * Cookie. Property ordinals, createTable column order, bind indexes (ordinal plus one) and cursor
 * indexes all follow one order, so adding or moving a column means changing every place together.
 * After an insert, updateKeyAfterInsert stores the generated row id on the entity.
 */
package com.brimemex.dls.marble.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cookie.Cookie;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "COOKIE". */
public class CookieDao extends AbstractDao {

    public static final String TABLENAME = "COOKIE";

    /** Properties of entity Cookie. */
    public static class Properties {
        /**
         * The ordinal is the cursor column index; only ID is the primary key, and its column name
         * is lowercase "id" unlike the others.
         */
        public final static Property ID = new Property(0, Long.class, "id", true, "id");
        public final static Property DOMAIN = new Property(1, String.class, "domain", false, "DOMAIN");
        public final static Property PATH = new Property(2, String.class, "path", false, "PATH");
        public final static Property PORT = new Property(3, int.class, "port", false, "PORT");
        public final static Property NAME = new Property(4, String.class, "name", false, "NAME");
        public final static Property VALUE = new Property(5, String.class, "value", false, "VALUE");
        public final static Property EXPIRES = new Property(6, long.class, "expires", false, "EXPIRES");
    }


    public CookieDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append("").append("\"COOKIE\" (");
        sb.append("\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"); // 0: id
        sb.append("\"DOMAIN\" TEXT,"); // 1: domain
        sb.append("\"PATH\" TEXT,"); // 2: path
        sb.append("\"PORT\" INTEGER NOT NULL ,"); // 3: port
        sb.append("\"NAME\" TEXT,"); // 4: name
        // VALUE, PORT and EXPIRES are NOT NULL, and bindValues binds them with no null check.
        sb.append("\"VALUE\" TEXT NOT NULL ,"); // 5: value
        sb.append("\"EXPIRES\" INTEGER NOT NULL );"); // 6: expires
        db.execSQL(sb.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"COOKIE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        Cookie entity = (Cookie) o;
        // Clearing first matters because null fields are skipped: their slots must read as NULL,
        // not keep values from an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the key; for example, inserting with
            // id null and getting row id 12 ends with entity.id set to 12 by updateKeyAfterInsert.
            stmt.bindLong(1, id);
        }
 
        String domain = entity.domain;
        if (domain != null) {
            stmt.bindString(2, domain);
        }
 
        String path = entity.path;
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.port);
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindString(6, entity.value);
        stmt.bindLong(7, entity.expires);
    }

    /**
     * Same binding as above for greenDAO's Database statement wrapper; the two overloads must stay
     * identical when columns change.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object o) {
        Cookie entity = (Cookie) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String domain = entity.domain;
        if (domain != null) {
            stmt.bindString(2, domain);
        }
 
        String path = entity.path;
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.port);
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindString(6, entity.value);
        stmt.bindLong(7, entity.expires);
    }

    @Override
    public final Object getKey(Object o) {
        Cookie entity = (Cookie) o;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /** Reads the primary key from column 0 of the current row. */
    @Override
    public final Object a(Cursor cursor) {
        // Checks NULL first so a missing key comes back as null rather than as a number.
        if (cursor.isNull(0)) {
            return null;
        }
        return cursor.getLong(0);
    }

    /** Builds a Cookie from the current cursor row. */
    @Override    
    public final Object b(Cursor cursor) {
        // Argument order must match the Cookie constructor; nullable TEXT columns are checked for
        // NULL, while NOT NULL columns are read directly.
        Cookie entity = new Cookie( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // domain
            cursor.isNull(2) ? null : cursor.getString(2), // path
            cursor.getInt(3), // port
            cursor.isNull(4) ? null : cursor.getString(4), // name
            cursor.getString(5), // value
            cursor.getLong(6) // expires
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        Cookie entity = (Cookie) o;
        entity.id = rowId;
        return rowId;
    }
    
}
