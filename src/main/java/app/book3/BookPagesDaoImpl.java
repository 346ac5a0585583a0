/*
 * Implements BookPagesDao against a RoomDatabase. The constructor builds two statement adapters
 * once: one holds the INSERT OR REPLACE SQL and the other the DELETE SQL, each with how a BookPage
 * binds to its placeholders. Each write runs its adapter inside its own transaction. The lookup
 * binds the id into a pooled query and maps at most one row to a new BookPage.
 */
package app.book3;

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

public final class BookPagesDaoImpl implements BookPagesDao {
  public final RoomDatabase database;

  /**
   * Reused for every insert; bind fills placeholder 1 with bookId and placeholder 2 with pages, in
   * the column order of the SQL.
   */
  public final EntityInsertionAdapter<BookPage> insertionAdapter;

  /**
   * Reused for every delete; only bookId is bound, so the row removed is the one with the entity's
   * bookId, whatever its pages value.
   */
  public final EntityDeletionOrUpdateAdapter<BookPage> deletionAdapter;

  public BookPagesDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BookPage>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_pages` (`bookId`,`pages`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookPage entity) {
        statement.bindString(1, entity.getBookId());
        statement.bindString(2, entity.getPages());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BookPage>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `book_pages` WHERE `bookId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookPage entity) {
        statement.bindString(1, entity.getBookId());
      }
    };
  }

  @Override
  public BookPage findByBookId(final String bookId) {
    final String _sql = "SELECT * FROM book_pages WHERE bookId = ?";
    // Takes a pooled query sized for one argument; it must be handed back with release, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
      final BookPage _result;
      // Only the first row is read; with no rows the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpPages;
        _tmpPages = _cursor.getString(_cursorIndexOfPages);
        _result = new BookPage(_tmpBookId,_tmpPages);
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
  public void insert(final BookPage bookPages) {
    this.database.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(bookPages);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final BookPage bookPages) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deletionAdapter.handle(bookPages);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is bound and read as a plain string.
    return Collections.emptyList();
  }
}
