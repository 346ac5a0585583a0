/*
 * Maps SearchRelatedInfo objects to rows of the SEARCH_RELATED_INFO SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the table, bindValues writes an
 * entity's fields into statement slots 1 to 9, and the cursor readers a and b rebuild a key or a
 * whole entity from a row. The bigMapResultNode field is not a plain column type: one converter
 * instance turns it into TEXT when binding and back into an object when reading. Property
 * ordinals, column order, bind indexes and cursor indexes follow one shared order.
 */
package com.brimemex.dls.marble.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;
import com.brimemex.dls.marble.moudle.search.pub.db.entity.SearchRelatedInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SEARCH_RELATED_INFO". */
public class SearchRelatedInfoDao extends AbstractDao {

    public static final String TABLENAME = "SEARCH_RELATED_INFO";

    /** Properties of entity SearchRelatedInfo. */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "id", true, "id");
        public final static Property ENTRY_ID = new Property(1, String.class, "entryId", false, "ENTRY_ID");
        public final static Property NAME = new Property(2, String.class, "name", false, "NAME");
        public final static Property DISAMBIGUATION = new Property(3, String.class, "disambiguation", false, "DISAMBIGUATION");
        public final static Property IMAGE = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property SEARCH_TIME = new Property(5, long.class, "searchTime", false, "SEARCH_TIME");
        public final static Property SEARCH_TYPE = new Property(6, int.class, "searchType", false, "SEARCH_TYPE");
        public final static Property SUG_TYPE = new Property(7, int.class, "sugType", false, "SUG_TYPE");
        /**
         * Declared as String because the column holds the converter's text form, not the
         * BigMapResultNode object itself.
         */
        public final static Property BIG_MAP_RESULT_NODE = new Property(8, String.class, "bigMapResultNode", false, "BIG_MAP_RESULT_NODE");
    }

    /**
     * Shared by both bindValues overloads and by b, so writing and reading use the same
     * conversion; changing its format affects how rows already stored are read back.
     */
    private final SearchRelatedInfo.BigMapResultNodeConverter bigMapResultNodeConverter = new SearchRelatedInfo.BigMapResultNodeConverter();

    public SearchRelatedInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append("").append("\"SEARCH_RELATED_INFO\" (");
        // AUTOINCREMENT lets SQLite pick the key when the id slot is left NULL.
        sb.append("\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"); // 0: id
        sb.append("\"ENTRY_ID\" TEXT,"); // 1: entryId
        sb.append("\"NAME\" TEXT,"); // 2: name
        sb.append("\"DISAMBIGUATION\" TEXT,"); // 3: disambiguation
        sb.append("\"IMAGE\" TEXT,"); // 4: image
        sb.append("\"SEARCH_TIME\" INTEGER NOT NULL ,"); // 5: searchTime
        sb.append("\"SEARCH_TYPE\" INTEGER NOT NULL ,"); // 6: searchType
        sb.append("\"SUG_TYPE\" INTEGER NOT NULL ,"); // 7: sugType
        sb.append("\"BIG_MAP_RESULT_NODE\" TEXT);"); // 8: bigMapResultNode
        db.execSQL(sb.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"SEARCH_RELATED_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        SearchRelatedInfo entity = (SearchRelatedInfo) o;
        // Clearing first keeps the slots of null fields NULL instead of carrying values from an
        // earlier entity bound to the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entryId = entity.getEntryId();
        if (entryId != null) {
            stmt.bindString(2, entryId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String disambiguation = entity.getDisambiguation();
        if (disambiguation != null) {
            stmt.bindString(4, disambiguation);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
        // Primitive fields are always bound; slots 6 to 8 hold columns 5 to 7, since bind indexes
        // are one-based and cursor indexes zero-based.
        stmt.bindLong(6, entity.getSearchTime());
        stmt.bindLong(7, entity.getSearchType());
        stmt.bindLong(8, entity.getSugType());
 
        BigMapResultNode bigMapResultNode = entity.getBigMapResultNode();
        // A null node leaves slot 9 NULL and the converter is not called; reading that row then
        // yields null through the isNull check in b.
        if (bigMapResultNode != null) {
            stmt.bindString(9, bigMapResultNodeConverter.convertToDatabaseValue(bigMapResultNode));
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, over greenDAO's Database statement wrapper;
     * keep both in step when columns change.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object o) {
        SearchRelatedInfo entity = (SearchRelatedInfo) o;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entryId = entity.getEntryId();
        if (entryId != null) {
            stmt.bindString(2, entryId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String disambiguation = entity.getDisambiguation();
        if (disambiguation != null) {
            stmt.bindString(4, disambiguation);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
        stmt.bindLong(6, entity.getSearchTime());
        stmt.bindLong(7, entity.getSearchType());
        stmt.bindLong(8, entity.getSugType());
 
        BigMapResultNode bigMapResultNode = entity.getBigMapResultNode();
        if (bigMapResultNode != null) {
            stmt.bindString(9, bigMapResultNodeConverter.convertToDatabaseValue(bigMapResultNode));
        }
    }

    @Override
    public final Object getKey(Object o) {
        SearchRelatedInfo entity = (SearchRelatedInfo) o;
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Reads the primary key from column 0 of the current row. */
    @Override
    public final Object a(Cursor cursor) {
        // A NULL key is returned as null, not converted to a number.
        if (cursor.isNull(0)) {
            return null;
        }
        return cursor.getLong(0);
    }

    /** Builds a SearchRelatedInfo from the current cursor row. */
    @Override    
    public final Object b(Cursor cursor) {
        // Arguments follow the SearchRelatedInfo constructor order; TEXT columns are NULL-checked,
        // integer NOT NULL columns are read directly, and column 8 goes through the converter only
        // when it is not NULL.
        SearchRelatedInfo entity = new SearchRelatedInfo( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // entryId
            cursor.isNull(2) ? null : cursor.getString(2), // name
            cursor.isNull(3) ? null : cursor.getString(3), // disambiguation
            cursor.isNull(4) ? null : cursor.getString(4), // image
            cursor.getLong(5), // searchTime
            cursor.getInt(6), // searchType
            cursor.getInt(7), // sugType
            cursor.isNull(8) ? null : bigMapResultNodeConverter.convertToEntityProperty(cursor.getString(8)) // bigMapResultNode
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        SearchRelatedInfo entity = (SearchRelatedInfo) o;
        // Writes the row id SQLite assigned back to the entity and returns it as the key; for
        // example, row id 7 sets the id to 7.
        entity.setId(rowId);
        return rowId;
    }
    
}
