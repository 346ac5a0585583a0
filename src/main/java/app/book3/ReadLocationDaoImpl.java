/*
 * Implements ReadLocationDao over a RoomDatabase for rows of bookId, readPercent, locator and
 * ahBookId. The constructor builds one insert adapter that binds a BookReadLocation in that column
 * order and runs as INSERT OR REPLACE inside a transaction. The two lookups differ only in their
 * WHERE column. Both bind the id into a pooled query, map the first row through the same
 * constructor, and free the cursor and query in finally.
 */
package app.book3;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ReadLocationDaoImpl implements ReadLocationDao {
  public final RoomDatabase database;

  /**
   * Built once and reused; placeholders 1 to 4 follow the column list in the SQL below, so adding
   * a column means editing both.
   */
  public final EntityInsertionAdapter<BookReadLocation> insertionAdapter;

  public ReadLocationDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BookReadLocation>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_read_location` (`bookId`,`readPercent`,`locator`,`ahBookId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookReadLocation entity) {
        statement.bindString(1, entity.getBookId());
        // The entity's progress goes to the readPercent column as a double but is read back with
        // getFloat, so stored values keep only float precision.
        statement.bindDouble(2, entity.getProgress());
        statement.bindString(3, entity.getLocator());
        statement.bindString(4, entity.getAhBookId());
      }
    };
  }

  @Override
  public BookReadLocation findByBookId(final String bookId) {
    final String _sql = "select * from book_read_location where bookId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      // Column readPercent feeds the progress field; the names differ between table and entity.
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "readPercent");
      final int _cursorIndexOfLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "locator");
      final int _cursorIndexOfAhBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ahBookId");
      final BookReadLocation _result;
      if (_cursor.moveToFirst()) {
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpLocator;
        _tmpLocator = _cursor.getString(_cursorIndexOfLocator);
        final String _tmpAhBookId;
        _tmpAhBookId = _cursor.getString(_cursorIndexOfAhBookId);
        // Constructor argument order is bookId, progress, locator, ahBookId; findByAhBookId
        // repeats this mapping and must stay in step with it.
        _result = new BookReadLocation(_tmpBookId,_tmpProgress,_tmpLocator,_tmpAhBookId);
      } else {
        // No matching row yields null; extra matching rows are ignored.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final BookReadLocation location) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Whether a row is replaced is decided by the table's constraints; the transaction rolls
      // back if this throws.
      this.insertionAdapter.insert(location);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public BookReadLocation findByAhBookId(final String bookId) {
    // Same mapping as findByBookId but filtered on ahBookId, so one record is reachable through
    // either id.
    final String _sql = "select * from book_read_location where ahBookId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "readPercent");
      final int _cursorIndexOfLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "locator");
      final int _cursorIndexOfAhBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ahBookId");
      final BookReadLocation _result;
      // Only the first matching row is used; if several rows share an ahBookId, just one of them
      // is returned.
      if (_cursor.moveToFirst()) {
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpLocator;
        _tmpLocator = _cursor.getString(_cursorIndexOfLocator);
        final String _tmpAhBookId;
        _tmpAhBookId = _cursor.getString(_cursorIndexOfAhBookId);
        _result = new BookReadLocation(_tmpBookId,_tmpProgress,_tmpLocator,_tmpAhBookId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters: each field binds as a string or a double.
    return Collections.emptyList();
  }
}
