/*
 * Room database implementation for one table, analysis_table, which holds an auto-incrementing id
 * and a non-null text value. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops, opens and validates that schema at version 1. The invalidation tracker watches
 * analysis_table, clearAllTables empties it, and analysisDao lazily builds a single DAO that all
 * callers share.
 */
package com.brimemex.dls.marble.common.analysis.db;

import analysis.AnalysisDao;
import analysis.AnalysisDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AnalysisDatabase_Impl extends AnalysisDatabase {
  /**
   * Volatile so that the unsynchronised first read in analysisDao sees a fully assigned DAO from
   * another thread.
   */
  public volatile AnalysisDao _analysisDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Delegate(1) carries the schema version. The two strings after the delegate are identity
    // hashes that RoomOpenHelper checks against the value stored in room_master_table when the
    // database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Creates the data table and room_master_table, then records the identity hash that later
        // opens compare against; INSERT OR REPLACE keeps a single row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analysis_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc06ef3e302e61775a62b9a358a76910')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Drops the data table and tells each registered callback about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `analysis_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before user
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Drops any triggers Room keeps for FTS tables before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Expected shape: id is INTEGER, not null, primary key position 1; value is TEXT, not
        // null, outside the key. Neither column has a default, and there are no foreign keys or
        // indices. Any difference from the table read back gives an invalid result whose message
        // shows the expected and found schema, and Room then fails the open.
        final HashMap<String, TableInfo.Column> _columnsAnalysisTable = new HashMap<String, TableInfo.Column>(2);
        _columnsAnalysisTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAnalysisTable.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalysisTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalysisTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalysisTable = new TableInfo("analysis_table", _columnsAnalysisTable, _foreignKeysAnalysisTable, _indicesAnalysisTable);
        final TableInfo _existingAnalysisTable = TableInfo.read(_db, "analysis_table");
        if (! _infoAnalysisTable.equals(_existingAnalysisTable)) {
          return new RoomOpenHelper.ValidationResult(false, "analysis_table(com.brimemex.dls.marble.common.analysis.db.AnalysisBean).\n"
                  + " Expected:\n" + _infoAnalysisTable + "\n"
                  + " Found:\n" + _existingAnalysisTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc06ef3e302e61775a62b9a358a76910", "7adc99f4753a9b1e065a86a74a987a7d");
    // The helper factory from the configuration builds the actual SQLite helper, named by
    // config.name, with the Room callback attached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches analysis_table alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "analysis_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread. The delete runs in a transaction. After it ends, a FULL
    // WAL checkpoint and VACUUM reclaim space, and VACUUM is skipped while an outer transaction is
    // open because SQLite rejects it inside one.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `analysis_table`");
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
  public AnalysisDao analysisDao() {
    // Double-checked locking: the fast path reads the volatile field, and the synchronised
    // re-check ensures only one AnalysisDaoImpl is created when threads race.
    if (_analysisDao != null) {
      return _analysisDao;
    } else {
      synchronized(this) {
        if(_analysisDao == null) {
          _analysisDao = new AnalysisDaoImpl(this);
        }
        return _analysisDao;
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations or auto-migration specs are declared, so both methods return empty
    // collections.
    return new ArrayList<>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Lists the type converters the DAO needs, as AnalysisDaoImpl reports them, so that Room can
    // check they were supplied.
    _typeConvertersMap.put(AnalysisDao.class, AnalysisDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
