/*
 * Implements BookPromptDao over a RoomDatabase, storing a bookId string and a promptTime long per
 * record. The insert adapter, built once in the constructor, carries the INSERT OR REPLACE SQL,
 * and insert runs it in a transaction. findByBookId reads the first matching row into a new
 * BookPrompt, or returns null.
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

public final class BookPromptDaoImpl implements BookPromptDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BookPrompt> insertionAdapter;

  public BookPromptDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BookPrompt>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_prompt` (`bookId`,`promptTime`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookPrompt entity) {
        statement.bindString(1, entity.getBookId());
        // promptTime is bound and later read back as a 64-bit integer, so no converter is
        // involved.
        statement.bindLong(2, entity.getPromptTime());
      }
    };
  }

  @Override
  public BookPrompt findByBookId(final String bookId) {
    final String _sql = "select * from book_prompt where bookId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    this.database.assertNotSuspendingTransaction();
    // The cursor and the pooled statement are both freed in finally, even if a column lookup
    // throws.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      // getColumnIndexOrThrow fails if the result lacks a promptTime column, rather than reading
      // from a wrong index.
      final int _cursorIndexOfPromptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "promptTime");
      final BookPrompt _result;
      if (_cursor.moveToFirst()) {
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final long _tmpPromptTime;
        _tmpPromptTime = _cursor.getLong(_cursorIndexOfPromptTime);
        _result = new BookPrompt(_tmpBookId,_tmpPromptTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final BookPrompt data) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    // The commit only happens if insert returns normally; on an exception endTransaction discards
    // the write.
    try {
      this.insertionAdapter.insert(data);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty list: neither column needs a TypeConverter.
    return Collections.emptyList();
  }
}
