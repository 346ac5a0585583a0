/*
 * Implements NormalDataBase on Room's open helper, supplying the SQL that creates, drops and
 * checks the three tables and the hooks Room calls while opening the file. On a new file
 * createAllTables runs and also writes the identity hash into room_master_table. On later opens
 * the stored hash is checked, and after any migrations onValidateSchema confirms that the file
 * matches these definitions. The invalidation tracker watches the same three tables, and each DAO
 * getter builds its DAO once and then reuses it.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.annotation.NonNull;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NormalDataBase_Impl extends NormalDataBase {
  /**
   * Each DAO is built on its first request and then reused; volatile lets the unlocked first check
   * in its getter see a fully constructed object.
   */
  private volatile SearchHistoryDao _searchDao;

  private volatile BookMarkerDao _bookMarkerDao;

  private volatile TopicNovelDao _topicNovelDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version 13 here must equal the @Database version; RoomOpenHelper compares the two hash
    // strings passed after this delegate with the hash stored in the file to decide whether the
    // file was made from these definitions.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // SEARCH_RELATED_INFO.id lacks NOT NULL because the entity key is a boxed Long, while
        // columns backed by primitive fields such as SEARCH_TIME are INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH_RELATED_INFO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ENTRY_ID` TEXT, `NAME` TEXT, `DISAMBIGUATION` TEXT, `IMAGE` TEXT, `SEARCH_TIME` INTEGER NOT NULL, `SEARCH_TYPE` INTEGER NOT NULL, `SUG_TYPE` INTEGER NOT NULL, `BIG_MAP_RESULT_NODE` TEXT, `SEARCH_TYPE_DETAIL` TEXT, `YEAR` INTEGER NOT NULL, `PERSON` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BOOK_MARKER` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `bookId` TEXT, `volumnId` TEXT, `volumnName` TEXT, `page` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `endVolumnId` TEXT, `endPage` INTEGER NOT NULL, `endParagraph` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `endOffset` INTEGER NOT NULL, `showType` INTEGER NOT NULL, `isText` INTEGER NOT NULL)");
        // Two non-unique indexes on BOOK_MARKER, one over bookId, isText and id and one over
        // bookId alone; both must also appear in the expected index set in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BOOK_MARKER_bookId_isText_id` ON `BOOK_MARKER` (`bookId`, `isText`, `id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BOOK_MARKER_bookId` ON `BOOK_MARKER` (`bookId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TOPIC_NOVEL` (`topicId` INTEGER NOT NULL, `novel` INTEGER NOT NULL, PRIMARY KEY(`topicId`))");
        // Row 42 stores the identity hash, which has to equal the first hash given to
        // RoomOpenHelper, or a later open stops with an integrity error.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b6131933385fa7b9e510189307770c5')");
      }

      // Used when the file is rebuilt instead of migrated; it removes only the three entity
      // tables, then tells each registered callback, in list order, that a destructive migration
      // happened.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SEARCH_RELATED_INFO`");
        db.execSQL("DROP TABLE IF EXISTS `BOOK_MARKER`");
        db.execSQL("DROP TABLE IF EXISTS `TOPIC_NOVEL`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards creation to every registered callback; a null list means no callbacks were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first so the invalidation tracker and the callbacks that follow all
        // work on the database that has just been opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes Room's full-text sync triggers before the migration steps change any tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected layout of each table, reads the real one with TableInfo.read and
      // compares the two with equals; tables are checked in the order SEARCH_RELATED_INFO,
      // BOOK_MARKER, TOPIC_NOVEL, and the first mismatch returns false with both layouts in the
      // message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSEARCHRELATEDINFO = new HashMap<String, TableInfo.Column>(12);
        // The Column arguments used here are name, type affinity, notNull, position in the primary
        // key (0 means not a key column) and default value; id has key position 1 but notNull
        // false, matching its DDL.
        _columnsSEARCHRELATEDINFO.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSEARCHRELATEDINFO.put("ENTRY_ID", new TableInfo.Column("ENTRY_ID", "TEXT", false, 0, null, 1));
        _columnsSEARCHRELATEDINFO.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, 1));
        _columnsSEARCHRELATEDINFO.put("DISAMBIGUATION", new TableInfo.Column("DISAMBIGUATION", "TEXT", false, 0, null, 1));
        _columnsSEARCHRELATEDINFO.put("IMAGE", new TableInfo.Column("IMAGE", "TEXT", false, 0, null, 1));
        // SEARCH_TIME, SEARCH_TYPE, SUG_TYPE, YEAR and PERSON expect notNull true, so a file whose
        // columns accept NULL here fails validation.
        _columnsSEARCHRELATEDINFO.put("SEARCH_TIME", new TableInfo.Column("SEARCH_TIME", "INTEGER", true, 0, null, 1));
        _columnsSEARCHRELATEDINFO.put("SEARCH_TYPE", new TableInfo.Column("SEARCH_TYPE", "INTEGER", true, 0, null, 1));
        _columnsSEARCHRELATEDINFO.put("SUG_TYPE", new TableInfo.Column("SUG_TYPE", "INTEGER", true, 0, null, 1));
        _columnsSEARCHRELATEDINFO.put("BIG_MAP_RESULT_NODE", new TableInfo.Column("BIG_MAP_RESULT_NODE", "TEXT", false, 0, null, 1));
        _columnsSEARCHRELATEDINFO.put("SEARCH_TYPE_DETAIL", new TableInfo.Column("SEARCH_TYPE_DETAIL", "TEXT", false, 0, null, 1));
        _columnsSEARCHRELATEDINFO.put("YEAR", new TableInfo.Column("YEAR", "INTEGER", true, 0, null, 1));
        _columnsSEARCHRELATEDINFO.put("PERSON", new TableInfo.Column("PERSON", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSEARCHRELATEDINFO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSEARCHRELATEDINFO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSEARCHRELATEDINFO = new TableInfo("SEARCH_RELATED_INFO", _columnsSEARCHRELATEDINFO, _foreignKeysSEARCHRELATEDINFO, _indicesSEARCHRELATEDINFO);
        final TableInfo _existingSEARCHRELATEDINFO = TableInfo.read(db, "SEARCH_RELATED_INFO");
        if (!_infoSEARCHRELATEDINFO.equals(_existingSEARCHRELATEDINFO)) {
          return new RoomOpenHelper.ValidationResult(false, "SEARCH_RELATED_INFO(com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo).\n"
                  + " Expected:\n" + _infoSEARCHRELATEDINFO + "\n"
                  + " Found:\n" + _existingSEARCHRELATEDINFO);
        }
        final HashMap<String, TableInfo.Column> _columnsBOOKMARKER = new HashMap<String, TableInfo.Column>(14);
        // Unlike in SEARCH_RELATED_INFO, BOOK_MARKER.id is declared NOT NULL, so the expected
        // column has notNull true.
        _columnsBOOKMARKER.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBOOKMARKER.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsBOOKMARKER.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0, null, 1));
        _columnsBOOKMARKER.put("volumnId", new TableInfo.Column("volumnId", "TEXT", false, 0, null, 1));
        _columnsBOOKMARKER.put("volumnName", new TableInfo.Column("volumnName", "TEXT", false, 0, null, 1));
        _columnsBOOKMARKER.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsBOOKMARKER.put("paragraph", new TableInfo.Column("paragraph", "INTEGER", true, 0, null, 1));
        _columnsBOOKMARKER.put("endVolumnId", new TableInfo.Column("endVolumnId", "TEXT", false, 0, null, 1));
        _columnsBOOKMARKER.put("endPage", new TableInfo.Column("endPage", "INTEGER", true, 0, null, 1));
        _columnsBOOKMARKER.put("endParagraph", new TableInfo.Column("endParagraph", "INTEGER", true, 0, null, 1));
        _columnsBOOKMARKER.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, 1));
        _columnsBOOKMARKER.put("endOffset", new TableInfo.Column("endOffset", "INTEGER", true, 0, null, 1));
        _columnsBOOKMARKER.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0, null, 1));
        _columnsBOOKMARKER.put("isText", new TableInfo.Column("isText", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBOOKMARKER = new HashSet<TableInfo.ForeignKey>(0);
        // Indexes take part in the comparison, so changing an index name or its column order in
        // the DDL without changing this set makes validation fail.
        final HashSet<TableInfo.Index> _indicesBOOKMARKER = new HashSet<TableInfo.Index>(2);
        _indicesBOOKMARKER.add(new TableInfo.Index("index_BOOK_MARKER_bookId_isText_id", false, Arrays.asList("bookId", "isText", "id"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesBOOKMARKER.add(new TableInfo.Index("index_BOOK_MARKER_bookId", false, Arrays.asList("bookId"), Arrays.asList("ASC")));
        final TableInfo _infoBOOKMARKER = new TableInfo("BOOK_MARKER", _columnsBOOKMARKER, _foreignKeysBOOKMARKER, _indicesBOOKMARKER);
        final TableInfo _existingBOOKMARKER = TableInfo.read(db, "BOOK_MARKER");
        if (!_infoBOOKMARKER.equals(_existingBOOKMARKER)) {
          return new RoomOpenHelper.ValidationResult(false, "BOOK_MARKER(com.brimemex.dls.marble.moudle.search.pub.model.db.BookMarker).\n"
                  + " Expected:\n" + _infoBOOKMARKER + "\n"
                  + " Found:\n" + _existingBOOKMARKER);
        }
        final HashMap<String, TableInfo.Column> _columnsTOPICNOVEL = new HashMap<String, TableInfo.Column>(2);
        // topicId is the only key column, at position 1, and has no AUTOINCREMENT.
        _columnsTOPICNOVEL.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 1, null, 1));
        _columnsTOPICNOVEL.put("novel", new TableInfo.Column("novel", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTOPICNOVEL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTOPICNOVEL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTOPICNOVEL = new TableInfo("TOPIC_NOVEL", _columnsTOPICNOVEL, _foreignKeysTOPICNOVEL, _indicesTOPICNOVEL);
        final TableInfo _existingTOPICNOVEL = TableInfo.read(db, "TOPIC_NOVEL");
        if (!_infoTOPICNOVEL.equals(_existingTOPICNOVEL)) {
          return new RoomOpenHelper.ValidationResult(false, "TOPIC_NOVEL(com.brimemex.dls.marble.moudle.search.pub.model.db.TopicNovel).\n"
                  + " Expected:\n" + _infoTOPICNOVEL + "\n"
                  + " Found:\n" + _existingTOPICNOVEL);
        }
        // All three tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b6131933385fa7b9e510189307770c5", "b22cef12c6bdb8e23bdacee76f6e70ba");
    // The SQLite helper gets the file name from the Room configuration and the callback above, so
    // opening the file drives creation, migration, validation and open in turn.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No full-text shadow tables or views exist, so both maps are empty and only the three entity
    // tables are watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SEARCH_RELATED_INFO","BOOK_MARKER","TOPIC_NOVEL");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SEARCH_RELATED_INFO`");
      _db.execSQL("DELETE FROM `BOOK_MARKER`");
      _db.execSQL("DELETE FROM `TOPIC_NOVEL`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes into the main file before VACUUM rebuilds
      // it; the returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs once no transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that every needed converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookMarkerDao.class, BookMarkerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TopicNovelDao.class, TopicNovelDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, and getAutoMigrations returns an empty list, because no automatic
   * migration is declared and upgrades use only the migrations registered in getInstance.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked creation: the unlocked read serves every call after the first, and the lock on
   * this database object is shared by all three DAO getters, so first calls to different getters
   * wait on one another.
   */
  @Override
  public SearchHistoryDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchHistoryDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }

  @Override
  public BookMarkerDao bookMarkerDao() {
    // Same once-only creation as searchDao, under the same lock.
    if (_bookMarkerDao != null) {
      return _bookMarkerDao;
    } else {
      synchronized(this) {
        if(_bookMarkerDao == null) {
          _bookMarkerDao = new BookMarkerDaoImpl(this);
        }
        return _bookMarkerDao;
      }
    }
  }

  @Override
  public TopicNovelDao topicNovelDao() {
    // Same once-only creation as searchDao, under the same lock.
    if (_topicNovelDao != null) {
      return _topicNovelDao;
    } else {
      synchronized(this) {
        if(_topicNovelDao == null) {
          _topicNovelDao = new TopicNovelDaoImpl(this);
        }
        return _topicNovelDao;
      }
    }
  }
}
