/*
 * Persists AdBanner entities in the SQLite table `AdBanner` through Room, and reads them back. The
 * constructor builds four statement adapters once: abort-on-conflict insert, replace-on-conflict
 * insert, delete by id, and update by id. Each write method wraps its adapter call in its own
 * transaction, so a failure partway through a batch rolls back every row in that batch. Each read
 * method acquires a pooled query, binds its arguments, maps cursor columns by name onto a fresh
 * AdBanner through its setters, and then closes the cursor and releases the query in a finally
 * block.
 */
package ads.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Every method here runs synchronously on the calling thread. The write methods open and close
 * their own transaction, and the read methods open none, so the caller chooses the thread and any
 * wider transaction. The class is final and implements AdBannerDao, so callers reach it through
 * that interface.
 */
@SuppressWarnings("unchecked")
public final class AdBannerDaoImpl implements AdBannerDao {
  /**
   * Shared by every adapter and query in this class; each write method uses it to begin and end
   * its transaction, and each read method uses it to run its cursor query.
   */
  public final RoomDatabase database;

  /**
   * Used only by insert; it turns a conflict on a unique or primary key into an exception instead
   * of touching the existing row.
   */
  public final EntityInsertionAdapter<AdBanner> insertionAdapter;

  /**
   * Used only by insertReplace; on a key conflict SQLite deletes the old row and inserts the new
   * one, so every column of the old row is lost, not merged.
   */
  public final EntityInsertionAdapter<AdBanner> replaceAdapter;

  /**
   * Used by deleteList and deleteArray; only the entity's id matters to this adapter, and its
   * other fields are ignored.
   */
  public final EntityDeletionOrUpdateAdapter<AdBanner> deletionAdapter;

  /**
   * Used by updateList and updateArray; it rewrites every column of the row whose id matches the
   * entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<AdBanner> updateAdapter;

  /**
   * Only builds the adapters; no SQL runs until a method is called, so constructing this object
   * does not touch the database file.
   */
  public AdBannerDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // The column order in this query must match the parameter indexes in bind below, 1 through 14;
    // adding a column means changing both the SQL and the bind calls of every adapter that writes
    // it.
    this.insertionAdapter = new EntityInsertionAdapter<AdBanner>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity that has not been assigned an
        // id is inserted with a NULL id instead of the literal 0. With OR ABORT, a conflict
        // throws, and the surrounding transaction in insert then rolls back.
        return "INSERT OR ABORT INTO `AdBanner` (`id`,`imgUrl`,`remoteId`,`url`,`note`,`residenceTime`,`filePath`,`start`,`end`,`backPathJSON`,`buttonText`,`backgroundColor`,`textColor`,`hasButton`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdBanner entity) {
        // The id is a primitive long, so it is bound directly; 0 is handled by nullif in the SQL
        // rather than here.
        statement.bindLong(1, entity.getId());
        // Each nullable String column follows the same rule: a null field is bound as SQL NULL,
        // because bindString needs a non-null value.
        if (entity.getImgUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImgUrl());
        }
        // remoteId is bound with no null check, unlike the other String columns, so callers must
        // give every entity a non-null remoteId before it is written.
        statement.bindString(3, entity.getRemoteId());
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNote());
        }
        // residenceTime is read back with getInt, so a value outside the int range would not
        // survive a round trip even though it is bound as a long here.
        statement.bindLong(6, entity.getResidenceTime());
        if (entity.getFilePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFilePath());
        }
        // start and end are primitive longs, bound directly; the time-window queries below compare
        // a timestamp against these two columns.
        statement.bindLong(8, entity.getStart());
        statement.bindLong(9, entity.getEnd());
        if (entity.getBackPathJSON() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBackPathJSON());
        }
        if (entity.getButtonText() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getButtonText());
        }
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBackgroundColor());
        }
        if (entity.getTextColor() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTextColor());
        }
        if (entity.getHasButton() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getHasButton());
        }
      }
    };
    // Same fourteen columns and the same binding order as the insertion adapter; only the conflict
    // clause differs.
    this.replaceAdapter = new EntityInsertionAdapter<AdBanner>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row with the same id, or any other unique key, is deleted before this
        // row goes in. An entity with id 0 still gets a NULL id through nullif and so adds a new
        // row.
        return "INSERT OR REPLACE INTO `AdBanner` (`id`,`imgUrl`,`remoteId`,`url`,`note`,`residenceTime`,`filePath`,`start`,`end`,`backPathJSON`,`buttonText`,`backgroundColor`,`textColor`,`hasButton`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdBanner entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getImgUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImgUrl());
        }
        statement.bindString(3, entity.getRemoteId());
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNote());
        }
        statement.bindLong(6, entity.getResidenceTime());
        if (entity.getFilePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFilePath());
        }
        statement.bindLong(8, entity.getStart());
        statement.bindLong(9, entity.getEnd());
        if (entity.getBackPathJSON() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBackPathJSON());
        }
        if (entity.getButtonText() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getButtonText());
        }
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBackgroundColor());
        }
        if (entity.getTextColor() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTextColor());
        }
        if (entity.getHasButton() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getHasButton());
        }
      }
    };
    // The deletion statement has a single placeholder, so binding the id is the only work done per
    // entity.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AdBanner>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // A missing id deletes nothing and raises no error; the affected-row count from
        // handleMultiple is not returned to callers.
        return "DELETE FROM `AdBanner` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdBanner entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The update statement has fifteen placeholders: fourteen in SET and one in WHERE.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AdBanner>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate unique value, throw and roll
        // back the whole batch in updateList or updateArray.
        return "UPDATE OR ABORT `AdBanner` SET `id` = ?,`imgUrl` = ?,`remoteId` = ?,`url` = ?,`note` = ?,`residenceTime` = ?,`filePath` = ?,`start` = ?,`end` = ?,`backPathJSON` = ?,`buttonText` = ?,`backgroundColor` = ?,`textColor` = ?,`hasButton` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdBanner entity) {
        // The id is written into SET as well as WHERE, and both come from the same entity field,
        // so the row keeps its id; an entity whose id matches no row changes nothing.
        statement.bindLong(1, entity.getId());
        if (entity.getImgUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImgUrl());
        }
        statement.bindString(3, entity.getRemoteId());
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNote());
        }
        statement.bindLong(6, entity.getResidenceTime());
        if (entity.getFilePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFilePath());
        }
        statement.bindLong(8, entity.getStart());
        statement.bindLong(9, entity.getEnd());
        if (entity.getBackPathJSON() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBackPathJSON());
        }
        if (entity.getButtonText() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getButtonText());
        }
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBackgroundColor());
        }
        if (entity.getTextColor() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTextColor());
        }
        if (entity.getHasButton() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getHasButton());
        }
        // Parameter 15 is the WHERE id; it must be bound last because it follows the fourteen SET
        // placeholders in the SQL.
        statement.bindLong(15, entity.getId());
      }
    };
  }

  /**
   * Returns the new row's id as reported by the insert adapter; on a conflict the OR ABORT
   * statement throws, so the return statement is never reached.
   */
  @Override
  public long insert(final AdBanner ad) {
    // Room throws here if this is called from inside a suspending (coroutine) transaction, because
    // this blocking transaction would run on a different connection.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The id is read before setTransactionSuccessful, so a thrown insert skips the success mark
      // and the finally block rolls back.
      final long _result = insertionAdapter.insertAndReturnId(ad);
      // Without this mark, endTransaction below would roll back even a successful insert.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is always closed; it commits only if
      // setTransactionSuccessful was reached.
      database.endTransaction();
    }
  }

  /**
   * Like insert, but an existing row with a conflicting key is replaced rather than causing an
   * exception; the return value is the id of the row just written.
   */
  @Override
  public long insertReplace(final AdBanner ad) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = replaceAdapter.insertAndReturnId(ad);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes each listed entity by id in one transaction. An empty list runs no statements, and a
   * duplicate entity simply matches no row the second time.
   */
  @Override
  public void deleteList(final List<AdBanner> ads) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple binds and runs the delete statement once per element; a failure on any
      // element leaves the transaction unmarked, so none of the deletes are kept.
      deletionAdapter.handleMultiple(ads);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Same behaviour as deleteList for varargs; a call with no arguments passes an empty array and
   * deletes nothing.
   */
  @Override
  public void deleteArray(final AdBanner... ads) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handleMultiple(ads);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Updates each listed entity in one transaction, matched by id; elements are applied in list
   * order, so if the same id appears twice, the later element's values are the ones kept.
   */
  @Override
  public void updateList(final List<AdBanner> ads) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Any exception from one element abandons the whole batch, because setTransactionSuccessful
      // is skipped and endTransaction rolls back.
      updateAdapter.handleMultiple(ads);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Varargs form of updateList with the same ordering and rollback rules.
   */
  @Override
  public void updateArray(final AdBanner... ads) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(ads);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns every row as an array, in the order the cursor returns them. There is no ORDER BY, so
   * callers must not rely on any order. An empty table gives a zero-length array, not null.
   */
  @Override
  public AdBanner[] getAll() {
    final String _sql = "SELECT * FROM AdBanner";
    // The second argument is the placeholder count, zero here; the query object comes from a
    // shared pool and must be handed back with release after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement with no cancellation signal; the cursor it returns must be
    // closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop rather than per row;
      // getColumnIndexOrThrow throws if the table lacks any of these fourteen columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfResidenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "residenceTime");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfBackPathJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "backPathJSON");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfHasButton = CursorUtil.getColumnIndexOrThrow(_cursor, "hasButton");
      // The array is sized from getCount before iteration, so _index ends exactly at the array
      // length once moveToNext returns false.
      final AdBanner[] _result = new AdBanner[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final AdBanner _item;
        _item = new AdBanner();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImgUrl;
        // SQL NULL is mapped back to a Java null for each nullable String column, the inverse of
        // the bindNull calls in the adapters.
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpRemoteId;
        // remoteId is read without an isNull check, matching the rule that it is written as
        // non-null.
        _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        _item.setRemoteId(_tmpRemoteId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final int _tmpResidenceTime;
        // getInt narrows the stored integer to an int here, while start and end below are read as
        // longs.
        _tmpResidenceTime = _cursor.getInt(_cursorIndexOfResidenceTime);
        _item.setResidenceTime(_tmpResidenceTime);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _item.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _item.setEnd(_tmpEnd);
        final String _tmpBackPathJSON;
        if (_cursor.isNull(_cursorIndexOfBackPathJSON)) {
          _tmpBackPathJSON = null;
        } else {
          _tmpBackPathJSON = _cursor.getString(_cursorIndexOfBackPathJSON);
        }
        _item.setBackPathJSON(_tmpBackPathJSON);
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        _item.setButtonText(_tmpButtonText);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _item.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        _item.setTextColor(_tmpTextColor);
        final String _tmpHasButton;
        if (_cursor.isNull(_cursorIndexOfHasButton)) {
          _tmpHasButton = null;
        } else {
          _tmpHasButton = _cursor.getString(_cursorIndexOfHasButton);
        }
        _item.setHasButton(_tmpHasButton);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released; both run even if the mapping
      // above throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by id and returns null when no row matches, so callers must check for null.
   */
  @Override
  public AdBanner getById(final long id) {
    final String _sql = "SELECT * FROM AdBanner WHERE id = ?";
    // One placeholder, bound at index 1 below; SQLite parameter indexes start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfResidenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "residenceTime");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfBackPathJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "backPathJSON");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfHasButton = CursorUtil.getColumnIndexOrThrow(_cursor, "hasButton");
      final AdBanner _result;
      // moveToFirst is false for an empty result, which sends control to the branch that returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new AdBanner();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpRemoteId;
        _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        _result.setRemoteId(_tmpRemoteId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final int _tmpResidenceTime;
        _tmpResidenceTime = _cursor.getInt(_cursorIndexOfResidenceTime);
        _result.setResidenceTime(_tmpResidenceTime);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _result.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _result.setEnd(_tmpEnd);
        final String _tmpBackPathJSON;
        if (_cursor.isNull(_cursorIndexOfBackPathJSON)) {
          _tmpBackPathJSON = null;
        } else {
          _tmpBackPathJSON = _cursor.getString(_cursorIndexOfBackPathJSON);
        }
        _result.setBackPathJSON(_tmpBackPathJSON);
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        _result.setButtonText(_tmpButtonText);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _result.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        _result.setTextColor(_tmpTextColor);
        final String _tmpHasButton;
        if (_cursor.isNull(_cursorIndexOfHasButton)) {
          _tmpHasButton = null;
        } else {
          _tmpHasButton = _cursor.getString(_cursorIndexOfHasButton);
        }
        _result.setHasButton(_tmpHasButton);
      } else {
        // Reached when the id matches no row; nothing is mapped and the cursor is still closed in
        // finally.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one banner whose window strictly contains the given time, or null if none does. With
   * start 100 and end 200, time 150 matches, but 100 and 200 do not, because both comparisons are
   * strict. The time must use the same unit as the stored start and end.
   */
  @Override
  public AdBanner getActiveAt(final long time) {
    // The SQL has two separate placeholders for the same value, so time is bound twice below, once
    // per comparison.
    final String _sql = "SELECT * FROM AdBanner WHERE ? > `start` AND ? < `end`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 feeds the `start` comparison and index 2 the `end` comparison; binding only one
    // would leave the other NULL, and the WHERE clause would then match no row.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfResidenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "residenceTime");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfBackPathJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "backPathJSON");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfHasButton = CursorUtil.getColumnIndexOrThrow(_cursor, "hasButton");
      final AdBanner _result;
      // Only the first row is mapped. If several windows contain the time, which one is returned
      // depends on the row order SQLite chooses, since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new AdBanner();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpRemoteId;
        _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        _result.setRemoteId(_tmpRemoteId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final int _tmpResidenceTime;
        _tmpResidenceTime = _cursor.getInt(_cursorIndexOfResidenceTime);
        _result.setResidenceTime(_tmpResidenceTime);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _result.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _result.setEnd(_tmpEnd);
        final String _tmpBackPathJSON;
        if (_cursor.isNull(_cursorIndexOfBackPathJSON)) {
          _tmpBackPathJSON = null;
        } else {
          _tmpBackPathJSON = _cursor.getString(_cursorIndexOfBackPathJSON);
        }
        _result.setBackPathJSON(_tmpBackPathJSON);
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        _result.setButtonText(_tmpButtonText);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _result.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        _result.setTextColor(_tmpTextColor);
        final String _tmpHasButton;
        if (_cursor.isNull(_cursorIndexOfHasButton)) {
          _tmpHasButton = null;
        } else {
          _tmpHasButton = _cursor.getString(_cursorIndexOfHasButton);
        }
        _result.setHasButton(_tmpHasButton);
      } else {
        // No banner's window strictly contains the time, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same time window as getActiveAt, narrowed to rows whose filePath is set. An active banner with
   * a NULL filePath is skipped, and if it is the only active one, the result is null.
   */
  @Override
  public AdBanner getActiveWithFile(final long time) {
    // `filePath is not NULL` excludes exactly the rows that getUnfiled returns, so for rows whose
    // window contains the time, the two methods split them by whether filePath is set.
    final String _sql = "SELECT * FROM AdBanner WHERE ? > `start` AND ? < `end` AND filePath is not NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Both placeholders get the same time, in the same order as in getActiveAt.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfResidenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "residenceTime");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfBackPathJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "backPathJSON");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfHasButton = CursorUtil.getColumnIndexOrThrow(_cursor, "hasButton");
      final AdBanner _result;
      // As in getActiveAt, only the first matching row is mapped, and its filePath is non-null
      // here because of the WHERE clause.
      if(_cursor.moveToFirst()) {
        _result = new AdBanner();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpRemoteId;
        _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        _result.setRemoteId(_tmpRemoteId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final int _tmpResidenceTime;
        _tmpResidenceTime = _cursor.getInt(_cursorIndexOfResidenceTime);
        _result.setResidenceTime(_tmpResidenceTime);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _result.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _result.setEnd(_tmpEnd);
        final String _tmpBackPathJSON;
        if (_cursor.isNull(_cursorIndexOfBackPathJSON)) {
          _tmpBackPathJSON = null;
        } else {
          _tmpBackPathJSON = _cursor.getString(_cursorIndexOfBackPathJSON);
        }
        _result.setBackPathJSON(_tmpBackPathJSON);
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        _result.setButtonText(_tmpButtonText);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _result.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        _result.setTextColor(_tmpTextColor);
        final String _tmpHasButton;
        if (_cursor.isNull(_cursorIndexOfHasButton)) {
          _tmpHasButton = null;
        } else {
          _tmpHasButton = _cursor.getString(_cursorIndexOfHasButton);
        }
        _result.setHasButton(_tmpHasButton);
      } else {
        // Returns null when no row both contains the time and has a filePath.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows with a NULL filePath, regardless of their start and end, as an array that is
   * empty rather than null when there are none.
   */
  @Override
  public AdBanner[] getUnfiled() {
    // No time condition applies here, so expired and future banners with no filePath are included
    // too.
    final String _sql = "SELECT * FROM AdBanner WHERE filePath IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfResidenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "residenceTime");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfBackPathJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "backPathJSON");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfHasButton = CursorUtil.getColumnIndexOrThrow(_cursor, "hasButton");
      // Sized from getCount as in getAll; every element returned here has a null filePath.
      final AdBanner[] _result = new AdBanner[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final AdBanner _item;
        _item = new AdBanner();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpRemoteId;
        _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        _item.setRemoteId(_tmpRemoteId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final int _tmpResidenceTime;
        _tmpResidenceTime = _cursor.getInt(_cursorIndexOfResidenceTime);
        _item.setResidenceTime(_tmpResidenceTime);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _item.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _item.setEnd(_tmpEnd);
        final String _tmpBackPathJSON;
        if (_cursor.isNull(_cursorIndexOfBackPathJSON)) {
          _tmpBackPathJSON = null;
        } else {
          _tmpBackPathJSON = _cursor.getString(_cursorIndexOfBackPathJSON);
        }
        _item.setBackPathJSON(_tmpBackPathJSON);
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        _item.setButtonText(_tmpButtonText);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _item.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        _item.setTextColor(_tmpTextColor);
        final String _tmpHasButton;
        if (_cursor.isNull(_cursorIndexOfHasButton)) {
          _tmpHasButton = null;
        } else {
          _tmpHasButton = _cursor.getString(_cursorIndexOfHasButton);
        }
        _item.setHasButton(_tmpHasButton);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The close and release order matches the other read methods, so the pooled query is
      // returned only after its cursor is done.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning this DAO declares no extra classes, such as type converters,
   * that Room must supply to it.
   */
  @NonNull
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
