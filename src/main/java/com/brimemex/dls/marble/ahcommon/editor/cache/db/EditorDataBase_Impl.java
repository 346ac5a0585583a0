/*
 * Room database implementation for a single Editor table at schema version 3. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops, validates and opens the table, and hands
 * it to the configured SQLite helper factory; Room runs these hooks when the file is created,
 * opened or migrated. createInvalidationTracker watches Editor for changes, getEditorDao lazily
 * builds one shared EditorDaoImpl, and clearAllTables deletes all rows and compacts the file. No
 * auto-migrations or auto-migration specs are declared.
 */
package com.brimemex.dls.marble.ahcommon.editor.cache.db;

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

import editor.db.EditorDao;
import editor.db.EditorDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EditorDataBase_Impl extends EditorDataBase {
  // volatile lets the unlocked null check in getEditorDao see an instance that another thread has
  // fully published.
  public volatile EditorDao _editorDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The first hash after the delegate must equal the one written to room_master_table in
    // createAllTables. Room compares them on open to confirm the file holds this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Column types, nullability and the primary key here must match onValidateSchema exactly,
        // or validation fails when the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Editor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `editor_type` INTEGER NOT NULL, `editor_partition` TEXT, `editor_cache_name` TEXT, `editor_id` TEXT, `editor_title` TEXT, `editor_content` TEXT, `editor_status` INTEGER NOT NULL, `editor_topic` TEXT, `cursor_position` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94544a42c4871e0fa250863393aad588')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Editor`");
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
        // mDatabase is set before invalidation tracking starts and before the registered callbacks
        // run, so that both can use the open database.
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
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Describes the expected table and compares it with what TableInfo.read finds in the file.
        // For each column, the arguments give the type, the not-null flag and the primary key
        // position, which is 1 for id and 0 for the other columns.
        final HashMap<String, TableInfo.Column> _columnsEditor = new HashMap<String, TableInfo.Column>(10);
        _columnsEditor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEditor.put("editor_type", new TableInfo.Column("editor_type", "INTEGER", true, 0, null, 1));
        _columnsEditor.put("editor_partition", new TableInfo.Column("editor_partition", "TEXT", false, 0, null, 1));
        _columnsEditor.put("editor_cache_name", new TableInfo.Column("editor_cache_name", "TEXT", false, 0, null, 1));
        _columnsEditor.put("editor_id", new TableInfo.Column("editor_id", "TEXT", false, 0, null, 1));
        _columnsEditor.put("editor_title", new TableInfo.Column("editor_title", "TEXT", false, 0, null, 1));
        _columnsEditor.put("editor_content", new TableInfo.Column("editor_content", "TEXT", false, 0, null, 1));
        _columnsEditor.put("editor_status", new TableInfo.Column("editor_status", "INTEGER", true, 0, null, 1));
        _columnsEditor.put("editor_topic", new TableInfo.Column("editor_topic", "TEXT", false, 0, null, 1));
        _columnsEditor.put("cursor_position", new TableInfo.Column("cursor_position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEditor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEditor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEditor = new TableInfo("Editor", _columnsEditor, _foreignKeysEditor, _indicesEditor);
        final TableInfo _existingEditor = TableInfo.read(_db, "Editor");
        // Any difference, such as a missing column or a changed nullability, makes Room reject the
        // database, and the message shows both the expected and the found description.
        if (! _infoEditor.equals(_existingEditor)) {
          return new RoomOpenHelper.ValidationResult(false, "Editor(com.brimemex.dls.marble.ahcommon.editor.cache.db.Editor).\n"
                  + " Expected:\n" + _infoEditor + "\n"
                  + " Found:\n" + _existingEditor);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "94544a42c4871e0fa250863393aad588", "a9ad025043ec22accd4ed2912e75127c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The file-level helper comes from the factory in config, so the SQLite backend is chosen by
    // whoever builds the configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Editor is tracked, since there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Editor");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the delete, the checkpoint and VACUUM all do disk
    // I/O synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Editor`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, even if the delete failed. A full WAL checkpoint moves
      // committed changes into the main file, and VACUUM then shrinks it. VACUUM cannot run inside
      // a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EditorDao getEditorDao() {
    // Double-checked locking. The fast path returns without a lock, and the second null check
    // inside synchronized stops two threads from each creating an EditorDaoImpl.
    if (_editorDao != null) {
      return _editorDao;
    } else {
      synchronized(this) {
        if(_editorDao == null) {
          _editorDao = new EditorDaoImpl(this);
        }
        return _editorDao;
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> autoMigrations = new ArrayList<Migration>();
    return autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters EditorDaoImpl needs, so that matching instances can be
    // supplied through the configuration.
    _typeConvertersMap.put(EditorDao.class, EditorDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
