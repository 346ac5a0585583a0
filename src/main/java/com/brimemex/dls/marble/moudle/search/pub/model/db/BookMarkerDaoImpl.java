/*
 * Implements the marker DAO over a RoomDatabase. The constructor builds three statement adapters,
 * one to insert, one to delete by id and one to update by id, and each binds a BookMarker's fields
 * to positional SQL parameters. Each write method wraps one adapter call in a transaction inside a
 * deferred Completable. The query binds its arguments at once, then maps each cursor row back into
 * a new BookMarker when the Single runs. In every bind method the parameter order must match the
 * column list of its SQL string.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarkerDaoImpl implements BookMarkerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookMarker> __insertionAdapterOfBookMarker;

  private final EntityDeletionOrUpdateAdapter<BookMarker> __deletionAdapterOfBookMarker;

  private final EntityDeletionOrUpdateAdapter<BookMarker> __updateAdapterOfBookMarker;

  public BookMarkerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMarker = new EntityInsertionAdapter<BookMarker>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a fresh rowid. For example, a
        // new marker with id 0 gets the next rowid, while one with id 12 replaces row 12 if that
        // row exists. On a key conflict, OR REPLACE deletes the old row before inserting.
        return "INSERT OR REPLACE INTO `BOOK_MARKER` (`id`,`text`,`bookId`,`volumnId`,`volumnName`,`page`,`paragraph`,`endVolumnId`,`endPage`,`endParagraph`,`offset`,`endOffset`,`showType`,`isText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final BookMarker value) {
        // Indexes 1 to 14 follow the column list in createQuery. Changing either side alone shifts
        // every later value into the wrong column.
        stmt.bindLong(1, value.getId());
        // text and endVolumnId are the only string fields with a NULL branch; the other strings go
        // straight to bindString.
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindString(3, value.getBookId());
        stmt.bindString(4, value.getVolumnId());
        stmt.bindString(5, value.getVolumnName());
        stmt.bindLong(6, value.getPage());
        stmt.bindLong(7, value.getParagraph());
        if (value.getEndVolumnId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndVolumnId());
        }
        stmt.bindLong(9, value.getEndPage());
        stmt.bindLong(10, value.getEndParagraph());
        stmt.bindLong(11, value.getOffset());
        stmt.bindLong(12, value.getEndOffset());
        stmt.bindLong(13, value.getShowType());
        final int _tmp;
        // The boolean is stored as 1 or 0, which matches how the query binds isText, so a marker
        // saved with true is found by a query for true.
        _tmp = value.isTextVersion() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__deletionAdapterOfBookMarker = new EntityDeletionOrUpdateAdapter<BookMarker>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id decides which row is removed, and the marker's other fields are ignored. An
        // id with no row deletes nothing and raises no error.
        return "DELETE FROM `BOOK_MARKER` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final BookMarker value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookMarker = new EntityDeletionOrUpdateAdapter<BookMarker>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // All fourteen columns are rewritten, including id, with the WHERE clause keyed on the
        // same id. A marker whose id has no row changes nothing.
        return "UPDATE OR REPLACE `BOOK_MARKER` SET `id` = ?,`text` = ?,`bookId` = ?,`volumnId` = ?,`volumnName` = ?,`page` = ?,`paragraph` = ?,`endVolumnId` = ?,`endPage` = ?,`endParagraph` = ?,`offset` = ?,`endOffset` = ?,`showType` = ?,`isText` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final BookMarker value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindString(3, value.getBookId());
        stmt.bindString(4, value.getVolumnId());
        stmt.bindString(5, value.getVolumnName());
        stmt.bindLong(6, value.getPage());
        stmt.bindLong(7, value.getParagraph());
        if (value.getEndVolumnId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndVolumnId());
        }
        stmt.bindLong(9, value.getEndPage());
        stmt.bindLong(10, value.getEndParagraph());
        stmt.bindLong(11, value.getOffset());
        stmt.bindLong(12, value.getEndOffset());
        stmt.bindLong(13, value.getShowType());
        final int _tmp;
        _tmp = value.isTextVersion() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // Parameter 15 repeats the id for the WHERE clause, so the row keeps its key while every
        // column is set.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field is a primitive, a String or a boolean.
    return Collections.emptyList();
  }

  @Override
  public Completable add(final BookMarker bookMarker) {
    // fromCallable defers the work until subscription and runs it again on each subscription. An
    // exception thrown inside reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The transaction wraps the single statement. If insert throws, setTransactionSuccessful
        // is skipped and endTransaction in the finally block rolls back, so nothing is written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookMarker.insert(bookMarker);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final BookMarker bookMarker) {
    // Uses the same deferred, transactional pattern as add, but with the delete adapter.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBookMarker.handle(bookMarker);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final BookMarker bookMarker) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE bound from this marker inside the open transaction, so a
          // failure rolls it back as in add.
          __updateAdapterOfBookMarker.handle(bookMarker);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<BookMarker>> queryMarkersByBookId(final String bookId,
      final boolean isText) {
    // The statement is acquired and bound when this method is called, not at subscription, so the
    // bookId and isText values are fixed at that moment; 2 is the number of bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BOOK_MARKER WHERE bookId=? AND isText=? ORDER BY id DESC", 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isText ? 1 : 0;
    // isText is bound as 1 or 0, the same encoding the insert and update adapters use for the
    // column.
    _statement.bindLong(_argIndex, _tmp);
    // RxRoom.createSingle runs the callable when the Single is subscribed and emits the list it
    // returns.
    return RxRoom.createSingle(new Callable<List<BookMarker>>() {
      @Override
      public void finalize() {
        // The pooled statement is released here, when this callable is collected, and not after
        // call() returns, so every subscription reuses the same bound statement.
        _statement.release();
      }

      @Override
      @Nullable
      public List<BookMarker> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter; a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfVolumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "volumnId");
          final int _cursorIndexOfVolumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumnName");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfParagraph = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph");
          final int _cursorIndexOfEndVolumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "endVolumnId");
          final int _cursorIndexOfEndPage = CursorUtil.getColumnIndexOrThrow(_cursor, "endPage");
          final int _cursorIndexOfEndParagraph = CursorUtil.getColumnIndexOrThrow(_cursor, "endParagraph");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "endOffset");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "showType");
          final int _cursorIndexOfIsTextVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "isText");
          // getCount sizes the list up front. No matching rows gives an empty list, never null.
          final List<BookMarker> _result = new ArrayList<BookMarker>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookMarker _item;
            _item = new BookMarker();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpVolumnId;
            _tmpVolumnId = _cursor.getString(_cursorIndexOfVolumnId);
            _item.setVolumnId(_tmpVolumnId);
            final String _tmpVolumnName;
            _tmpVolumnName = _cursor.getString(_cursorIndexOfVolumnName);
            _item.setVolumnName(_tmpVolumnName);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            final int _tmpParagraph;
            _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
            _item.setParagraph(_tmpParagraph);
            final String _tmpEndVolumnId;
            _tmpEndVolumnId = _cursor.getString(_cursorIndexOfEndVolumnId);
            _item.setEndVolumnId(_tmpEndVolumnId);
            final int _tmpEndPage;
            _tmpEndPage = _cursor.getInt(_cursorIndexOfEndPage);
            _item.setEndPage(_tmpEndPage);
            final int _tmpEndParagraph;
            _tmpEndParagraph = _cursor.getInt(_cursorIndexOfEndParagraph);
            _item.setEndParagraph(_tmpEndParagraph);
            final int _tmpOffset;
            _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
            _item.setOffset(_tmpOffset);
            final int _tmpEndOffset;
            _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
            _item.setEndOffset(_tmpEndOffset);
            final int _tmpShowType;
            _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
            _item.setShowType(_tmpShowType);
            final boolean _tmpIsTextVersion;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTextVersion);
            // Any non-zero stored value reads as true.
            _tmpIsTextVersion = _tmp != 0;
            _item.setTextVersion(_tmpIsTextVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally even if mapping a row throws.
          _cursor.close();
        }
      }
    });
  }
}
