/*
 * Opens and checks the SQLite file behind QuestionAnsweredDao at schema version 2. On first open
 * it creates question_answered. On later opens it compares the live table with the expected column
 * set. onOpen starts the invalidation tracker that wakes the DAO's Flow queries. The DAO itself is
 * created lazily, once per database object.
 */
package com.brimemex.dls.marble.moudle.question;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionAnsweredDatabase_Impl extends QuestionAnsweredDatabase {
  // volatile so the unsynchronized first check in questionAnsweredDao sees a fully built DAO that
  // another thread published.
  private volatile QuestionAnsweredDao _questionAnsweredDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The 2 passed to the delegate is the schema version; the two hash strings after it are
    // compared with the one stored in room_master_table to notice a schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // questionRecordId may be NULL in the column definition, and the TEXT columns hold the
        // converters' output.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question_answered` (`questionRecordId` INTEGER, `qaList` TEXT, `audioUrlMap` TEXT, PRIMARY KEY(`questionRecordId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash so that later opens can check that the file matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f48083f73342926139b09284bbe0b45')");
      }

      // Used on a destructive migration: the table is dropped and every registered callback is
      // told through onDestructiveMigration.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `question_answered`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so
        // callbacks already see a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrating; this schema defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Expected columns: none is NOT NULL, questionRecordId is at primary key position 1, and
        // the other two are not in the key. No foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsQuestionAnswered = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestionAnswered.put("questionRecordId", new TableInfo.Column("questionRecordId", "INTEGER", false, 1, null, 1));
        _columnsQuestionAnswered.put("qaList", new TableInfo.Column("qaList", "TEXT", false, 0, null, 1));
        _columnsQuestionAnswered.put("audioUrlMap", new TableInfo.Column("audioUrlMap", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionAnswered = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionAnswered = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionAnswered = new TableInfo("question_answered", _columnsQuestionAnswered, _foreignKeysQuestionAnswered, _indicesQuestionAnswered);
        final TableInfo _existingQuestionAnswered = TableInfo.read(db, "question_answered");
        // Any difference in columns, keys or indices fails validation, and the message lists both
        // the expected and the found layout.
        if (!_infoQuestionAnswered.equals(_existingQuestionAnswered)) {
          return new RoomOpenHelper.ValidationResult(false, "question_answered(com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest).\n"
                  + " Expected:\n" + _infoQuestionAnswered + "\n"
                  + " Found:\n" + _existingQuestionAnswered);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7f48083f73342926139b09284bbe0b45", "d2cfef38da2a9c7220a45ecdcf1a1055");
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
    // No shadow tables or views, so only question_answered is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "question_answered");
  }

  // Must not run on the main thread. It deletes all rows in a transaction, then forces a full WAL
  // checkpoint. It runs VACUUM only when no transaction is still open, because SQLite rejects
  // VACUUM inside a transaction.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `question_answered`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters from outside.
    _typeConvertersMap.put(QuestionAnsweredDao.class, QuestionAnsweredDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so moving between versions depends on what
    // the builder is given.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
  // check inside synchronized makes two racing threads build only one QuestionAnsweredDaoImpl.
  @Override
  public QuestionAnsweredDao questionAnsweredDao() {
    if (_questionAnsweredDao != null) {
      return _questionAnsweredDao;
    } else {
      synchronized(this) {
        if(_questionAnsweredDao == null) {
          _questionAnsweredDao = new QuestionAnsweredDaoImpl(this);
        }
        return _questionAnsweredDao;
      }
    }
  }
}
