/*
 * Builds and runs the SQLite storage behind AdDatabase, which holds one table, AdBanner, indexed
 * on (start, end). createOpenHelper gives the configured open-helper factory a RoomOpenHelper
 * whose delegate creates, drops, opens and validates that table. The invalidation tracker watches
 * the same table, clearAllTables empties it, and getAdBannerDao lazily builds one shared
 * AdBannerDaoImpl bound to this database. The CREATE statements in createAllTables and the
 * expected TableInfo in onValidateSchema must describe identical columns and indices, or
 * validation fails when the database opens.
 */
package com.brimemex.dls.marble.ad;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import ads.data.AdBannerDao;
import ads.data.AdBannerDaoImpl;
import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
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

public final class AdDatabase_Impl extends AdDatabase {
  /**
   * Lazily created DAO. It is volatile so that the unlocked null check in getAdBannerDao sees a
   * fully built instance written by another thread.
   */
  public volatile AdBannerDao adDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Delegate version 3 is the schema version. The first hash string after the delegate equals
    // the one inserted into room_master_table in createAllTables, and RoomOpenHelper compares the
    // two on open to detect a changed schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // id, residenceTime, start and end are NOT NULL integers. remoteId is the only text column
        // that may not be null. Any change here needs the same change in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdBanner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgUrl` TEXT, `remoteId` TEXT NOT NULL, `url` TEXT, `note` TEXT, `residenceTime` INTEGER NOT NULL, `filePath` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `backPathJSON` TEXT, `buttonText` TEXT, `backgroundColor` TEXT, `textColor` TEXT, `hasButton` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AdBanner_start_end` ON `AdBanner` (`start`, `end`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Master row with fixed id 42. INSERT OR REPLACE keeps it a single row even if creation
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3218c6637fd52a83108ffbf81831b449')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Drops only AdBanner; room_master_table is not touched here. Registered callbacks are
        // then told that data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `AdBanner`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking is started before user callbacks run,
        // so those callbacks already see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // The capacity of 14 matches the 14 columns. Each Column takes name, declared type,
        // not-null flag, primary-key position (1 only for id, 0 for the rest), default value
        // (none) and origin flag.
        final HashMap<String, TableInfo.Column> _columnsAdBanner = new HashMap<String, TableInfo.Column>(14);
        _columnsAdBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAdBanner.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
        _columnsAdBanner.put("remoteId", new TableInfo.Column("remoteId", "TEXT", true, 0, null, 1));
        _columnsAdBanner.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsAdBanner.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsAdBanner.put("residenceTime", new TableInfo.Column("residenceTime", "INTEGER", true, 0, null, 1));
        _columnsAdBanner.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        _columnsAdBanner.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        _columnsAdBanner.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
        _columnsAdBanner.put("backPathJSON", new TableInfo.Column("backPathJSON", "TEXT", false, 0, null, 1));
        _columnsAdBanner.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
        _columnsAdBanner.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsAdBanner.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, 1));
        _columnsAdBanner.put("hasButton", new TableInfo.Column("hasButton", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdBanner = new HashSet<TableInfo.Index>(1);
        // Non-unique index, ascending on both start and end, matching the CREATE INDEX statement.
        _indicesAdBanner.add(new TableInfo.Index("index_AdBanner_start_end", false, Arrays.asList("start", "end"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoAdBanner = new TableInfo("AdBanner", _columnsAdBanner, _foreignKeysAdBanner, _indicesAdBanner);
        // Reads the schema that actually exists in the opened file.
        final TableInfo _existingAdBanner = TableInfo.read(_db, "AdBanner");
        // Any difference fails validation and reports both expected and found layouts: an extra or
        // missing column, changed type or nullability, or a missing index.
        if (! _infoAdBanner.equals(_existingAdBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "AdBanner(com.brimemex.dls.marble.ad.AdBanner).\n"
                  + " Expected:\n" + _infoAdBanner + "\n"
                  + " Found:\n" + _existingAdBanner);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3218c6637fd52a83108ffbf81831b449", "22a7c89c91f413fa762adf56f0600668");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only AdBanner is observed. There are no shadow tables or views, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdBanner");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so a call from the main thread is rejected with an exception.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AdBanner`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and a VACUUM reclaim file space. SQLite
      // refuses VACUUM inside a transaction, so it is skipped while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the list is empty.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Type-converter dependencies of AdBannerDao come from AdBannerDaoImpl.getDependencies().
    _typeConvertersMap.put(AdBannerDao.class, AdBannerDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public AdBannerDao getAdBannerDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists. The second check
    // inside the lock ensures that two threads racing past the first check still create only one
    // instance.
    if (adDao != null) {
      return adDao;
    } else {
      synchronized(this) {
        if(adDao == null) {
          adDao = new AdBannerDaoImpl(this);
        }
        return adDao;
      }
    }
  }
}
