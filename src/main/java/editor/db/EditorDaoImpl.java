/*
 * Implements EditorDao on a RoomDatabase with fixed SQL against the Editor table. Writes go
 * through three adapters built once in the constructor, each turning an Editor into bound
 * statement arguments, and every write runs in its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery, bind its arguments, walk the cursor and copy each column into a new Editor via
 * its setters, then close the cursor and release the query in a finally block. Column names and
 * bind positions here must stay in step with the @ColumnInfo names on Editor.
 */
package editor.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EditorDaoImpl implements EditorDao {
  public final RoomDatabase __db;

  /**
   * Each adapter supplies its SQL in createQuery and fills the prepared statement from one entity
   * in bind.
   */
  public final EntityInsertionAdapter<Editor> __insertionAdapterOfEditorEntity;

  public final EntityDeletionOrUpdateAdapter<Editor> __deletionAdapterOfEditorEntity;

  public final EntityDeletionOrUpdateAdapter<Editor> __updateAdapterOfEditorEntity;

  public EditorDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEditorEntity = new EntityInsertionAdapter<Editor>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure raise an error and undo this statement. nullif(?, 0)
        // turns an id of 0 into NULL so SQLite assigns a new rowid, while any other id is inserted
        // as given and fails if that id already exists.
        return "INSERT OR ABORT INTO `Editor` (`id`,`editor_type`,`editor_partition`,`editor_cache_name`,`editor_id`,`editor_title`,`editor_content`,`editor_status`,`editor_topic`,`cursor_position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Editor value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getType());
        // Partition, cache name and editor id are bound without a null check, unlike title,
        // content and topic below, which become SQL NULL when null.
        statement.bindString(3, value.getPartition());
        statement.bindString(4, value.getCacheName());
        statement.bindString(5, value.getEditorId());
        if (value.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getContent());
        }
        // The boolean status is stored as 1 or 0.
        final int _tmp;
        _tmp = value.isStatus() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (value.getTopic() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTopic());
        }
        // Bind positions 1 to 10 follow the column order listed in createQuery.
        statement.bindLong(10, value.getCursorPosition());
      }
    };
    this.__deletionAdapterOfEditorEntity = new EntityDeletionOrUpdateAdapter<Editor>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id identifies the row to delete and the entity's other fields are ignored, so
        // an entity still holding id 0 removes no row written by insert.
        return "DELETE FROM `Editor` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Editor value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEditorEntity = new EntityDeletionOrUpdateAdapter<Editor>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is rewritten, including id, which is set to the same value it is matched
        // by, so the row keeps its id; an id with no row updates nothing and raises no error.
        return "UPDATE OR ABORT `Editor` SET `id` = ?,`editor_type` = ?,`editor_partition` = ?,`editor_cache_name` = ?,`editor_id` = ?,`editor_title` = ?,`editor_content` = ?,`editor_status` = ?,`editor_topic` = ?,`cursor_position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Editor value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getType());
        statement.bindString(3, value.getPartition());
        statement.bindString(4, value.getCacheName());
        statement.bindString(5, value.getEditorId());
        if (value.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getContent());
        }
        final int _tmp;
        _tmp = value.isStatus() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (value.getTopic() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTopic());
        }
        statement.bindLong(10, value.getCursorPosition());
        // Position 11 is the WHERE id, the same value as position 1.
        statement.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void delete(final Editor entity) {
    // Each write first checks that it is not called from a suspending Room transaction. It then
    // wraps the adapter call in a transaction that is marked successful only if the call returns;
    // an exception skips setTransactionSuccessful, so endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEditorEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Editor entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEditorEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Editor entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id that SQLite assigns is not copied back into entity, so the instance keeps id 0,
      // and later update or delete calls with it match no inserted row.
      __insertionAdapterOfEditorEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Editor findEditor(final int editorType, final String editorPartition,
      final String editorCacheName, final String editorId) {
    final String _sql = "SELECT * FROM editor WHERE editor_type=? and editor_partition=? and editor_cache_name=? and editor_id=?";
    // The query object comes from a shared pool, sized here for four arguments, and must be given
    // back, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, editorType);
    _argIndex = 2;
    _statement.bindString(_argIndex, editorPartition);
    _argIndex = 3;
    _statement.bindString(_argIndex, editorCacheName);
    _argIndex = 4;
    _statement.bindString(_argIndex, editorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so reading does not depend on the table's column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "editor_type");
      final int _cursorIndexOfPartition = CursorUtil.getColumnIndex(_cursor, "editor_partition");
      final int _cursorIndexOfCacheName = CursorUtil.getColumnIndex(_cursor, "editor_cache_name");
      final int _cursorIndexOfEditorId = CursorUtil.getColumnIndex(_cursor, "editor_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "editor_title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "editor_content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "editor_status");
      final int _cursorIndexOfTopic = CursorUtil.getColumnIndex(_cursor, "editor_topic");
      final int _cursorIndexOfCursorPosition = CursorUtil.getColumnIndex(_cursor, "cursor_position");
      final Editor _result;
      // moveToFirst lands on the first matching row; among several matches the order is whatever
      // SQLite returns, since the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        _result = new Editor();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpPartition;
        _tmpPartition = _cursor.getString(_cursorIndexOfPartition);
        _result.setPartition(_tmpPartition);
        final String _tmpCacheName;
        _tmpCacheName = _cursor.getString(_cursorIndexOfCacheName);
        _result.setCacheName(_tmpCacheName);
        final String _tmpEditorId;
        _tmpEditorId = _cursor.getString(_cursorIndexOfEditorId);
        _result.setEditorId(_tmpEditorId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // Any non-zero stored status reads as true, the inverse of the 1 or 0 written on insert
        // and update.
        _tmpStatus = _tmp != 0;
        _result.setStatus(_tmpStatus);
        final String _tmpTopic;
        _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
        _result.setTopic(_tmpTopic);
        final int _tmpCursorPosition;
        _tmpCursorPosition = _cursor.getInt(_cursorIndexOfCursorPosition);
        _result.setCursorPosition(_tmpCursorPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, including a null result or an exception thrown while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Editor> getAll() {
    final String _sql = "SELECT * FROM editor";
    // The query takes no arguments, so the pooled object is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "editor_type");
      final int _cursorIndexOfPartition = CursorUtil.getColumnIndex(_cursor, "editor_partition");
      final int _cursorIndexOfCacheName = CursorUtil.getColumnIndex(_cursor, "editor_cache_name");
      final int _cursorIndexOfEditorId = CursorUtil.getColumnIndex(_cursor, "editor_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "editor_title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "editor_content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "editor_status");
      final int _cursorIndexOfTopic = CursorUtil.getColumnIndex(_cursor, "editor_topic");
      final int _cursorIndexOfCursorPosition = CursorUtil.getColumnIndex(_cursor, "cursor_position");
      // Sized to the row count up front; with no rows the method returns this empty list, never
      // null.
      final List<Editor> _result = new ArrayList<Editor>(_cursor.getCount());
      // moveToNext starts from before the first row, so the loop visits each row once, in cursor
      // order.
      while (_cursor.moveToNext()) {
        final Editor _item;
        _item = new Editor();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpPartition;
        _tmpPartition = _cursor.getString(_cursorIndexOfPartition);
        _item.setPartition(_tmpPartition);
        final String _tmpCacheName;
        _tmpCacheName = _cursor.getString(_cursorIndexOfCacheName);
        _item.setCacheName(_tmpCacheName);
        final String _tmpEditorId;
        _tmpEditorId = _cursor.getString(_cursorIndexOfEditorId);
        _item.setEditorId(_tmpEditorId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        _item.setStatus(_tmpStatus);
        final String _tmpTopic;
        _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
        _item.setTopic(_tmpTopic);
        final int _tmpCursorPosition;
        _tmpCursorPosition = _cursor.getInt(_cursorIndexOfCursorPosition);
        _item.setCursorPosition(_tmpCursorPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every Editor column is a long, an int, a String or a
   * boolean stored as an integer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
