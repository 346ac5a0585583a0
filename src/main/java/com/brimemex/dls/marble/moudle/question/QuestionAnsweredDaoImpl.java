/*
 * Implements QuestionAnsweredDao on a RoomDatabase. Each QuestionSubmitRequest is stored as one
 * row of question_answered, keyed by questionRecordId. Its qaList and audioUrlMap maps are turned
 * into text by two converters on write and parsed back on read. Every write goes through
 * CoroutinesRoom.execute inside an explicit transaction. getAnswersById reads on the caller's
 * thread, while getAnswersByIdWithFlow runs its query again each time the question_answered table
 * changes. A null id or map is stored as SQL NULL and read back as null.
 */
package com.brimemex.dls.marble.moudle.question;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionAnsweredDaoImpl implements QuestionAnsweredDao {
  // Database shared by every adapter and statement below; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; its SQL replaces any row that has
  // the same questionRecordId instead of failing.
  private final EntityInsertionAdapter<QuestionSubmitRequest> __insertionAdapterOfQuestionSubmitRequest;

  // Turns the qaList map (String to List<Long>) into the qaList text column and back; the same
  // instance serves both adapters and both queries.
  private final ListMapConverter __qaListConverter = new ListMapConverter();

  // Turns the audioUrlMap map (String to String) into the audioUrlMap text column and back.
  private final StringMapConverter __audioUrlConverter = new StringMapConverter();

  // Update adapter that matches the row by the entity's own id and rewrites all three columns.
  private final EntityDeletionOrUpdateAdapter<QuestionSubmitRequest> __updateAdapterOfQuestionSubmitRequest;

  // Shared statements are handed out by acquire and must be given back with release, so one
  // compiled statement can be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionAnsweredDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionSubmitRequest = new EntityInsertionAdapter<QuestionSubmitRequest>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 3 used in bind below.
        return "INSERT OR REPLACE INTO `question_answered` (`questionRecordId`,`qaList`,`audioUrlMap`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuestionSubmitRequest entity) {
        // A null id is bound as NULL. Because the schema declares questionRecordId as an INTEGER
        // PRIMARY KEY, SQLite then picks a new key for the row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final String _tmp;
        // A null map never reaches the converter and becomes NULL directly.
        if (entity.getQaList() == null) {
          _tmp = null;
        } else {
          _tmp = __qaListConverter.map2String(entity.getQaList());
        }
        // If the converter itself returns null, the column is also bound as NULL, so no null
        // string is ever bound.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        if (entity.getAudioUrlMap() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __audioUrlConverter.map2String(entity.getAudioUrlMap());
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfQuestionSubmitRequest = new EntityDeletionOrUpdateAdapter<QuestionSubmitRequest>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 4 in the WHERE clause is the same id as parameter 1, so an existing row is
        // rewritten in place. If no row has that id, or the id is null (since = NULL matches
        // nothing), no row changes.
        return "UPDATE OR ABORT `question_answered` SET `questionRecordId` = ?,`qaList` = ?,`audioUrlMap` = ? WHERE `questionRecordId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuestionSubmitRequest entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final String _tmp;
        if (entity.getQaList() == null) {
          _tmp = null;
        } else {
          _tmp = __qaListConverter.map2String(entity.getQaList());
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        if (entity.getAudioUrlMap() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __audioUrlConverter.map2String(entity.getAudioUrlMap());
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // Binds the WHERE key; this must mirror index 1, or the update would move the row to a
        // different key.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM question_answered WHERE questionRecordId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM question_answered";
        return _query;
      }
    };
  }

  // Runs on a background executor through CoroutinesRoom.execute. The row is committed only if
  // setTransactionSuccessful is reached. An exception from the adapter makes endTransaction roll
  // back and resumes the caller with that exception.
  @Override
  public Object insert(final QuestionSubmitRequest submitRequest,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuestionSubmitRequest.insert(submitRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAnswers(final QuestionSubmitRequest submitRequest,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of updated rows; it is dropped here, so updating a missing id
          // completes without any error.
          __updateAdapterOfQuestionSubmitRequest.handle(submitRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long recordId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The bound argument stays on the shared statement, so it is rebound on every call before
        // executing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release is in the outer finally so the statement returns to the pool even when the
          // delete or the transaction throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // No arguments to bind: the statement empties the whole table in one transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Synchronous read that returns the row for recordId, or null if none exists.
  // assertNotSuspendingTransaction throws if this is called on a thread that is inside a coroutine
  // transaction on this database.
  @Override
  public QuestionSubmitRequest getAnswersById(final long recordId) {
    final String _sql = "SELECT * FROM question_answered WHERE questionRecordId = ?";
    // Takes a pooled query object sized for one argument; it is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up columns by name, which throws if the table lacks one, instead of trusting column
      // positions.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionRecordId");
      final int _cursorIndexOfQaList = CursorUtil.getColumnIndexOrThrow(_cursor, "qaList");
      final int _cursorIndexOfAudioUrlMap = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrlMap");
      final QuestionSubmitRequest _result;
      // Only the first row is read; the primary key allows at most one. An empty cursor leaves
      // _result as null.
      if (_cursor.moveToFirst()) {
        _result = new QuestionSubmitRequest();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final HashMap<String, List<Long>> _tmpQaList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQaList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQaList);
        }
        if (_tmp == null) {
          _tmpQaList = null;
        } else {
          _tmpQaList = __qaListConverter.string2Map(_tmp);
        }
        _result.setQaList(_tmpQaList);
        final HashMap<String, String> _tmpAudioUrlMap;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAudioUrlMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAudioUrlMap);
        }
        if (_tmp_1 == null) {
          _tmpAudioUrlMap = null;
        } else {
          _tmpAudioUrlMap = __audioUrlConverter.string2Map(_tmp_1);
        }
        _result.setAudioUrlMap(_tmpAudioUrlMap);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds recordId once and returns a cold Flow. Each collection, and each later change anywhere
  // in question_answered, runs call() again with the same bound statement. A change to another
  // record's row therefore also emits, and getAnswersDistinctUntilChanged relies on
  // QuestionSubmitRequest equality to drop those repeats.
  @Override
  public Flow<QuestionSubmitRequest> getAnswersByIdWithFlow(final long recordId) {
    final String _sql = "SELECT * FROM question_answered WHERE questionRecordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    // false means the query runs outside a transaction; the table name array is what the
    // invalidation tracker watches.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"question_answered"}, new Callable<QuestionSubmitRequest>() {
      @Override
      @Nullable
      public QuestionSubmitRequest call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionRecordId");
          final int _cursorIndexOfQaList = CursorUtil.getColumnIndexOrThrow(_cursor, "qaList");
          final int _cursorIndexOfAudioUrlMap = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrlMap");
          final QuestionSubmitRequest _result;
          if (_cursor.moveToFirst()) {
            _result = new QuestionSubmitRequest();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final HashMap<String, List<Long>> _tmpQaList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQaList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQaList);
            }
            if (_tmp == null) {
              _tmpQaList = null;
            } else {
              _tmpQaList = __qaListConverter.string2Map(_tmp);
            }
            _result.setQaList(_tmpQaList);
            final HashMap<String, String> _tmpAudioUrlMap;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAudioUrlMap)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAudioUrlMap);
            }
            if (_tmp_1 == null) {
              _tmpAudioUrlMap = null;
            } else {
              _tmpAudioUrlMap = __audioUrlConverter.string2Map(_tmp_1);
            }
            _result.setAudioUrlMap(_tmpAudioUrlMap);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must survive for later runs.
          _cursor.close();
        }
      }

      // The pooled statement is given back only when this callable is garbage collected, because
      // every emission reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because both converters are created directly as fields rather than supplied by the
  // database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
