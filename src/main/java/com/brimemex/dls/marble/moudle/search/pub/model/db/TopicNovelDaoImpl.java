/*
 * Stores TopicNovel rows in the TOPIC_NOVEL table of a Room database and exposes them as RxJava
 * streams. Each row is a topicId plus a boolean novel flag. The constructor builds three statement
 * adapters that share the database. The write methods each wrap one adapter call in a transaction
 * inside a Completable, so nothing touches the database until a subscriber runs it. The read
 * methods bind their arguments right away but map cursor rows into new TopicNovel objects only
 * when the Single runs. The flag is stored as the integer 1 or 0 and read back as true for any
 * nonzero value.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

@SuppressWarnings("unchecked")
public final class TopicNovelDaoImpl implements TopicNovelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TopicNovel> __insertionAdapterOfTopicNovel;

  private final EntityDeletionOrUpdateAdapter<TopicNovel> __deletionAdapterOfTopicNovel;

  private final EntityDeletionOrUpdateAdapter<TopicNovel> __updateAdapterOfTopicNovel;

  public TopicNovelDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicNovel = new EntityInsertionAdapter<TopicNovel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE settles a uniqueness conflict by deleting the old row before inserting.
        // Adding a row whose key already exists therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `TOPIC_NOVEL` (`topicId`,`novel`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TopicNovel value) {
        stmt.bindLong(1, value.getTopicId());
        final int _tmp;
        // Booleans are bound as integers: novel true binds 1 and false binds 0. The readers below
        // turn any nonzero value back into true.
        _tmp = value.isNovel() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfTopicNovel = new EntityDeletionOrUpdateAdapter<TopicNovel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by topicId alone, so the novel value of the passed object has no effect
        // on which row is deleted.
        return "DELETE FROM `TOPIC_NOVEL` WHERE `topicId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TopicNovel value) {
        stmt.bindLong(1, value.getTopicId());
      }
    };
    this.__updateAdapterOfTopicNovel = new EntityDeletionOrUpdateAdapter<TopicNovel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR REPLACE `TOPIC_NOVEL` SET `topicId` = ?,`novel` = ? WHERE `topicId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TopicNovel value) {
        // topicId is bound twice, as the new value in slot 1 and as the match in slot 3. Both come
        // from the same object, so the row keeps its id and only novel changes. For example,
        // {topicId 5, novel true} sets novel to 1 on row 5.
        stmt.bindLong(1, value.getTopicId());
        final int _tmp;
        _tmp = value.isNovel() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getTopicId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns map directly to an int and to an
    // int-encoded boolean.
    return Collections.emptyList();
  }

  @Override
  public Completable addTopicNovel(final TopicNovel topicNovel) {
    return Completable.fromCallable(new Callable<Void>() {
      @Nullable
      @Override
      public Void call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If the adapter throws, the write is rolled back and the Completable ends with
        // that error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTopicNovel.insert(topicNovel);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteTopicNovel(final TopicNovel topicNovel) {
    return Completable.fromCallable(new Callable<Void>() {
      @Nullable
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has this topicId, nothing is deleted and the Completable still completes
          // normally.
          __deletionAdapterOfTopicNovel.handle(topicNovel);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable updateTopicNovel(final TopicNovel topicNovel) {
    return Completable.fromCallable(new Callable<Void>() {
      @Nullable
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // An update whose topicId matches no row changes nothing and completes without error.
          __updateAdapterOfTopicNovel.handle(topicNovel);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<TopicNovel>> getAll() {
    // The statement is acquired once, when getAll is called, and is reused by every subscription
    // to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TOPIC_NOVEL", 0);
    return RxRoom.createSingle(new Callable<List<TopicNovel>>() {
      @Override
      @Nullable
      public List<TopicNovel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the Single if the result lacks the named column, rather
          // than returning -1.
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "novel");
          // The list is presized to the row count. An empty table gives an empty list, not an
          // error.
          final List<TopicNovel> _result = new ArrayList<TopicNovel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TopicNovel _item;
            _item = new TopicNovel();
            final int _tmpTopicId;
            _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
            _item.setTopicId(_tmpTopicId);
            final boolean _tmpNovel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNovel);
            _tmpNovel = _tmp != 0;
            _item.setNovel(_tmpNovel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is returned to its pool only when this callable is garbage collected, not after
      // each run, so the Single can be subscribed more than once.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<TopicNovel> getTopicNovelById(final int topicId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TOPIC_NOVEL WHERE topicId = ?", 1);
    // topicId is bound now, before subscription, so every run of the Single looks up the same id.
    _statement.bindLong(1, topicId);
    return RxRoom.createSingle(new Callable<TopicNovel>() {
      @Override
      @Nullable
      public TopicNovel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "novel");
          final TopicNovel _result;
          // Only the first matching row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new TopicNovel();
            final int _tmpTopicId;
            _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
            _result.setTopicId(_tmpTopicId);
            final boolean _tmpNovel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNovel);
            _tmpNovel = _tmp != 0;
            _result.setNovel(_tmpNovel);
          } else {
            _result = null;
          }
          // A missing row ends the Single with EmptyResultSetException instead of emitting null.
          // For example, asking for topicId 42 when no such row exists fails the subscriber.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TopicNovel>> getTopicsByNovel(final boolean novel) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TOPIC_NOVEL WHERE novel = ?", 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound the way it is stored: false binds 0 and matches only rows saved with novel
    // false.
    _tmp = novel ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<TopicNovel>>() {
      @Override
      @Nullable
      public List<TopicNovel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "novel");
          // Nothing matching gives an empty list rather than an error, unlike getTopicNovelById.
          final List<TopicNovel> _result = new ArrayList<TopicNovel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TopicNovel _item;
            _item = new TopicNovel();
            final int _tmpTopicId;
            _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
            _item.setTopicId(_tmpTopicId);
            final boolean _tmpNovel;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNovel);
            _tmpNovel = _tmp_1 != 0;
            _item.setNovel(_tmpNovel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
