/*
 * Stores and reads search-history rows in the SEARCH_RELATED_INFO table through a Room database.
 * The constructor builds three entity adapters (insert, delete, update) that bind a
 * SearchRelatedInfo to fixed parameter positions, plus four shared DELETE statements keyed by
 * SEARCH_TYPE and optionally SEARCH_TYPE_DETAIL. Every write first checks it is not inside a
 * suspending transaction, then runs its single statement inside a begin/setSuccessful/end
 * transaction on the calling thread. Every read acquires a pooled RoomSQLiteQuery, runs it through
 * DBUtil.query and maps each cursor row field by field onto a new SearchRelatedInfo. The trimming
 * statements delete the oldest rows by SEARCH_TIME, so history for one type can be kept short by
 * passing how many rows to drop.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements SearchHistoryDao over one RoomDatabase; all methods block the caller until SQLite
 * finishes, and none of them may be called from a suspending Room transaction on another thread.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  /**
   * Shared by every adapter and statement below; all transactions begin and end on this instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes with conflict resolution REPLACE, so an insert that breaks a uniqueness constraint,
   * such as an id already in the table, removes the clashing row and writes the new one instead of
   * throwing.
   */
  private final EntityInsertionAdapter<SearchRelatedInfo> __insertionAdapterOfSearchRelatedInfo;

  /**
   * Matches rows on id alone; every other field of the passed entity is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<SearchRelatedInfo> __deletionAdapterOfSearchRelatedInfo;

  /**
   * Uses UPDATE OR REPLACE and binds thirteen parameters: twelve new column values followed by the
   * id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<SearchRelatedInfo> __updateAdapterOfSearchRelatedInfo;

  /**
   * Compiled once and reused; each call acquires it, binds the search type, executes and releases
   * it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchHistory;

  /**
   * Same as the single-key delete but also requires SEARCH_TYPE_DETAIL to match; the _1 suffix
   * only separates it from the one-argument overload's statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchHistory_1;

  /**
   * Deletes a given number of the oldest rows of one search type.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteToInRange;

  /**
   * Trims the oldest rows of one search type and one SEARCH_TYPE_DETAIL value together.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteToInRange_1;

  /**
   * Only stores the database and builds the adapter and statement objects; no SQL runs until a
   * method is called.
   */
  public SearchHistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRelatedInfo = new EntityInsertionAdapter<SearchRelatedInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 12 used below; adding or moving a
        // column means changing this list and every bindXxx index together, or values land in the
        // wrong columns.
        return "INSERT OR REPLACE INTO `SEARCH_RELATED_INFO` (`id`,`ENTRY_ID`,`NAME`,`DISAMBIGUATION`,`IMAGE`,`SEARCH_TIME`,`SEARCH_TYPE`,`SUG_TYPE`,`BIG_MAP_RESULT_NODE`,`SEARCH_TYPE_DETAIL`,`YEAR`,`PERSON`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SearchRelatedInfo value) {
        // A null boxed Long cannot go through bindLong, so a missing id is bound as SQL NULL
        // instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // entryId and name are read as public fields while the other columns go through getters;
        // the cursor readers further down assign the same fields the same way, so both sides must
        // change together.
        if (value.entryId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.entryId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.getDisambiguation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisambiguation());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // SEARCH_TIME, SEARCH_TYPE and SUG_TYPE come from primitives and are always bound as
        // numbers, never NULL.
        stmt.bindLong(6, value.getSearchTime());
        stmt.bindLong(7, value.getSearchType());
        stmt.bindLong(8, value.getSugType());
        if (value.getBigMapResultNode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBigMapResultNode());
        }
        if (value.getSearchTypeDetail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSearchTypeDetail());
        }
        // YEAR is an int widened to long for binding.
        stmt.bindLong(11, value.getYear());
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; the readers treat any
        // nonzero value as true.
        _tmp = value.isPerson() ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    this.__deletionAdapterOfSearchRelatedInfo = new EntityDeletionOrUpdateAdapter<SearchRelatedInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row is found only by id; with a NULL id the WHERE test id = NULL is never true in SQL,
        // so nothing is deleted.
        return "DELETE FROM `SEARCH_RELATED_INFO` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SearchRelatedInfo value) {
        // Position 1 is the only placeholder in the DELETE, so only the id needs binding.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSearchRelatedInfo = new EntityDeletionOrUpdateAdapter<SearchRelatedInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list also rewrites id, and the trailing WHERE uses the same id, so the row keeps
        // its key; OR REPLACE removes any other row that a changed value would clash with.
        return "UPDATE OR REPLACE `SEARCH_RELATED_INFO` SET `id` = ?,`ENTRY_ID` = ?,`NAME` = ?,`DISAMBIGUATION` = ?,`IMAGE` = ?,`SEARCH_TIME` = ?,`SEARCH_TYPE` = ?,`SUG_TYPE` = ?,`BIG_MAP_RESULT_NODE` = ?,`SEARCH_TYPE_DETAIL` = ?,`YEAR` = ?,`PERSON` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SearchRelatedInfo value) {
        // Positions 1 to 12 mirror the insert binding exactly so each column gets the same field
        // as on insert.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.entryId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.entryId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.getDisambiguation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisambiguation());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        stmt.bindLong(6, value.getSearchTime());
        stmt.bindLong(7, value.getSearchType());
        stmt.bindLong(8, value.getSugType());
        if (value.getBigMapResultNode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBigMapResultNode());
        }
        if (value.getSearchTypeDetail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSearchTypeDetail());
        }
        stmt.bindLong(11, value.getYear());
        final int _tmp;
        _tmp = value.isPerson() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // Position 13 feeds the WHERE clause; a null id binds NULL, which matches no row, so the
        // update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row of the bound SEARCH_TYPE, whatever its SEARCH_TYPE_DETAIL.
        final String _query = "DELETE FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSearchHistory_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both filters must match; rows of the same type with another detail value are kept.
        final String _query = "DELETE FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ? AND SEARCH_TYPE_DETAIL=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteToInRange = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery sorts rows of one type by SEARCH_TIME ascending and takes the first N ids,
        // and the outer DELETE removes exactly those rows. Example: 12 rows of type 1 and a limit
        // of 2 leave the 10 newest. In SQLite a LIMIT of 0 deletes nothing and a negative LIMIT
        // has no upper bound, so it deletes every row of that type; rows with equal SEARCH_TIME
        // are taken in no fixed order.
        final String _query = "DELETE FROM SEARCH_RELATED_INFO WHERE id IN (SELECT id from SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ? ORDER BY SEARCH_TIME ASC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteToInRange_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same oldest-first trimming, restricted to rows whose SEARCH_TYPE and SEARCH_TYPE_DETAIL
        // both match, with the count bound at position 3.
        final String _query = "DELETE FROM SEARCH_RELATED_INFO WHERE id IN (SELECT id from SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ? AND SEARCH_TYPE_DETAIL=? ORDER BY SEARCH_TIME ASC LIMIT ?)";
        return _query;
      }
    };
  }

  /**
   * Inserts one row under OR REPLACE. setTransactionSuccessful runs only if insert returns, so an
   * exception makes endTransaction roll the write back.
   */
  @Override
  public void addSearchHistory(final SearchRelatedInfo searchRelatedInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchRelatedInfo.insert(searchRelatedInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all history of one search type in one transaction.
   */
  @Override
  public void deleteAllSearchHistory(final int searchType) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is already in use; the
    // outer finally must release it so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, searchType);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded; deleting from an empty set is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSearchHistory.release(_stmt);
    }
  }

  /**
   * Deletes the row whose id equals the entity's id; an entity with no id deletes nothing.
   */
  @Override
  public void deleteSearchHistoryItem(final SearchRelatedInfo searchRelatedInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchRelatedInfo.handle(searchRelatedInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Drops the deleteNum oldest rows of searchType; see the statement above for how 0 and negative
   * counts behave.
   */
  @Override
  public void deleteToInRange(final int searchType, final int deleteNum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteToInRange.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, searchType);
    _argIndex = 2;
    // The count fills the LIMIT placeholder at position 2, after the type at position 1.
    _stmt.bindLong(_argIndex, deleteNum);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteToInRange.release(_stmt);
    }
  }

  /**
   * Returns every row of one type, newest SEARCH_TIME first; an empty table gives an empty list,
   * not null.
   */
  @Override
  public List<SearchRelatedInfo> getAllSearchHistoryOrderByTime(final int searchType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ? ORDER BY SEARCH_TIME DESC", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchType);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means the query gets no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; getColumnIndexOrThrow throws if the
      // table lacks a column, such as when the schema and this mapping drift apart.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfDisambiguation = CursorUtil.getColumnIndexOrThrow(_cursor, "DISAMBIGUATION");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TIME");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE");
      final int _cursorIndexOfSugType = CursorUtil.getColumnIndexOrThrow(_cursor, "SUG_TYPE");
      final int _cursorIndexOfBigMapResultNode = CursorUtil.getColumnIndexOrThrow(_cursor, "BIG_MAP_RESULT_NODE");
      final int _cursorIndexOfSearchTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE_DETAIL");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "YEAR");
      final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "PERSON");
      // Presized with the row count so the list does not grow while filling.
      final List<SearchRelatedInfo> _result = new ArrayList<SearchRelatedInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchRelatedInfo _item;
        final Long _tmpId;
        // id is nullable in the entity, so a NULL column becomes a null Long rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new SearchRelatedInfo();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _item.entryId = null;
        } else {
          _item.entryId = _cursor.getString(_cursorIndexOfEntryId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDisambiguation)) {
          _item.setDisambiguation(null);
        } else {
          _item.setDisambiguation(_cursor.getString(_cursorIndexOfDisambiguation));
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.setImage(null);
        } else {
          _item.setImage(_cursor.getString(_cursorIndexOfImage));
        }
        final long _tmpSearchTime;
        // Numeric columns are read without a NULL check; a NULL stored there would read back as 0.
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _item.setSearchTime(_tmpSearchTime);
        final int _tmpSearchType;
        _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
        _item.setSearchType(_tmpSearchType);
        final int _tmpSugType;
        _tmpSugType = _cursor.getInt(_cursorIndexOfSugType);
        _item.setSugType(_tmpSugType);
        if (_cursor.isNull(_cursorIndexOfBigMapResultNode)) {
          _item.setBigMapResultNode(null);
        } else {
          _item.setBigMapResultNode(_cursor.getString(_cursorIndexOfBigMapResultNode));
        }
        if (_cursor.isNull(_cursorIndexOfSearchTypeDetail)) {
          _item.setSearchTypeDetail(null);
        } else {
          _item.setSearchTypeDetail(_cursor.getString(_cursorIndexOfSearchTypeDetail));
        }
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final boolean _tmpIsAgent;
        final int _tmp;
        // PERSON is decoded as nonzero means true, matching the 1 or 0 written by the adapters.
        _tmp = _cursor.getInt(_cursorIndexOfPerson);
        _tmpIsAgent = _tmp != 0;
        _item.setPerson(_tmpIsAgent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by type, entryId, name and year. Only the first cursor row is mapped; if
   * several rows match, the one returned is whichever SQLite yields first, as the query has no
   * ORDER BY. No match returns null.
   */
  @Override
  public SearchRelatedInfo getSearchHistoryBySpecific(final int searchType, final String entryId,
      final String name, final int year) {
    // The argument count 4 passed to acquire must equal the number of placeholders, or binding
    // fails at the missing position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ?  AND ENTRY_ID=? AND NAME=? AND YEAR=?", 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchType);
    _argIndex = 2;
    _statement.bindString(_argIndex, entryId);
    _argIndex = 3;
    _statement.bindString(_argIndex, name);
    _argIndex = 4;
    _statement.bindLong(_argIndex, year);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfDisambiguation = CursorUtil.getColumnIndexOrThrow(_cursor, "DISAMBIGUATION");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TIME");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE");
      final int _cursorIndexOfSugType = CursorUtil.getColumnIndexOrThrow(_cursor, "SUG_TYPE");
      final int _cursorIndexOfBigMapResultNode = CursorUtil.getColumnIndexOrThrow(_cursor, "BIG_MAP_RESULT_NODE");
      final int _cursorIndexOfSearchTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE_DETAIL");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "YEAR");
      final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "PERSON");
      final SearchRelatedInfo _result;
      // moveToFirst is false on an empty result, which selects the null return below.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result = new SearchRelatedInfo();
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _result.entryId = null;
        } else {
          _result.entryId = _cursor.getString(_cursorIndexOfEntryId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDisambiguation)) {
          _result.setDisambiguation(null);
        } else {
          _result.setDisambiguation(_cursor.getString(_cursorIndexOfDisambiguation));
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.setImage(null);
        } else {
          _result.setImage(_cursor.getString(_cursorIndexOfImage));
        }
        final long _tmpSearchTime;
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _result.setSearchTime(_tmpSearchTime);
        final int _tmpSearchType;
        _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
        _result.setSearchType(_tmpSearchType);
        final int _tmpSugType;
        _tmpSugType = _cursor.getInt(_cursorIndexOfSugType);
        _result.setSugType(_tmpSugType);
        if (_cursor.isNull(_cursorIndexOfBigMapResultNode)) {
          _result.setBigMapResultNode(null);
        } else {
          _result.setBigMapResultNode(_cursor.getString(_cursorIndexOfBigMapResultNode));
        }
        if (_cursor.isNull(_cursorIndexOfSearchTypeDetail)) {
          _result.setSearchTypeDetail(null);
        } else {
          _result.setSearchTypeDetail(_cursor.getString(_cursorIndexOfSearchTypeDetail));
        }
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final boolean _tmpIsAgent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPerson);
        _tmpIsAgent = _tmp != 0;
        _result.setPerson(_tmpIsAgent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites the row with the entity's id using every field of the entity; if no row has that id,
   * nothing changes and no row is added.
   */
  @Override
  public void update(final SearchRelatedInfo searchRelatedInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchRelatedInfo.handle(searchRelatedInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all rows whose type and detail both match, leaving other detail values of the same
   * type in place.
   */
  @Override
  public void deleteAllSearchHistory(final int searchType, final String searchTypeDetail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchHistory_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, searchType);
    _argIndex = 2;
    // The detail string goes at position 2, matching the second placeholder in the statement's
    // WHERE clause.
    _stmt.bindString(_argIndex, searchTypeDetail);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSearchHistory_1.release(_stmt);
    }
  }

  /**
   * Drops the deleteNum oldest rows that share both type and detail; rows of the same type with
   * another detail are never counted or removed.
   */
  @Override
  public void deleteToInRange(final int searchType, final String searchTypeDetail,
      final int deleteNum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteToInRange_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, searchType);
    _argIndex = 2;
    _stmt.bindString(_argIndex, searchTypeDetail);
    _argIndex = 3;
    // The limit is the third placeholder, after type and detail.
    _stmt.bindLong(_argIndex, deleteNum);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteToInRange_1.release(_stmt);
    }
  }

  /**
   * Like the single-key list, newest first, but only rows whose SEARCH_TYPE_DETAIL equals the
   * given value; no match gives an empty list.
   */
  @Override
  public List<SearchRelatedInfo> getAllSearchHistoryOrderByTime(final int searchType,
      final String searchTypeDetail) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ? AND SEARCH_TYPE_DETAIL=? ORDER BY SEARCH_TIME DESC", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchType);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchTypeDetail);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfDisambiguation = CursorUtil.getColumnIndexOrThrow(_cursor, "DISAMBIGUATION");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TIME");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE");
      final int _cursorIndexOfSugType = CursorUtil.getColumnIndexOrThrow(_cursor, "SUG_TYPE");
      final int _cursorIndexOfBigMapResultNode = CursorUtil.getColumnIndexOrThrow(_cursor, "BIG_MAP_RESULT_NODE");
      final int _cursorIndexOfSearchTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE_DETAIL");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "YEAR");
      final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "PERSON");
      // Mapping below is the same field-by-field copy as the other readers; a change to one
      // reader's column handling belongs in all of them.
      final List<SearchRelatedInfo> _result = new ArrayList<SearchRelatedInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchRelatedInfo _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new SearchRelatedInfo();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _item.entryId = null;
        } else {
          _item.entryId = _cursor.getString(_cursorIndexOfEntryId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDisambiguation)) {
          _item.setDisambiguation(null);
        } else {
          _item.setDisambiguation(_cursor.getString(_cursorIndexOfDisambiguation));
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.setImage(null);
        } else {
          _item.setImage(_cursor.getString(_cursorIndexOfImage));
        }
        final long _tmpSearchTime;
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _item.setSearchTime(_tmpSearchTime);
        final int _tmpSearchType;
        _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
        _item.setSearchType(_tmpSearchType);
        final int _tmpSugType;
        _tmpSugType = _cursor.getInt(_cursorIndexOfSugType);
        _item.setSugType(_tmpSugType);
        if (_cursor.isNull(_cursorIndexOfBigMapResultNode)) {
          _item.setBigMapResultNode(null);
        } else {
          _item.setBigMapResultNode(_cursor.getString(_cursorIndexOfBigMapResultNode));
        }
        if (_cursor.isNull(_cursorIndexOfSearchTypeDetail)) {
          _item.setSearchTypeDetail(null);
        } else {
          _item.setSearchTypeDetail(_cursor.getString(_cursorIndexOfSearchTypeDetail));
        }
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final boolean _tmpIsAgent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPerson);
        _tmpIsAgent = _tmp != 0;
        _item.setPerson(_tmpIsAgent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one row by type, suggestion type, entryId and name, ignoring year and detail; returns
   * null when none matches and an arbitrary first match when several do.
   */
  @Override
  public SearchRelatedInfo getSearchHistoryBySpecific(final int searchType, final int sugType,
      final String entryId, final String name) {
    // Placeholder order is type, SUG_TYPE, ENTRY_ID, NAME, and the binds below follow that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ? AND SUG_TYPE=? AND ENTRY_ID=? AND NAME=?", 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sugType);
    _argIndex = 3;
    _statement.bindString(_argIndex, entryId);
    _argIndex = 4;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfDisambiguation = CursorUtil.getColumnIndexOrThrow(_cursor, "DISAMBIGUATION");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TIME");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE");
      final int _cursorIndexOfSugType = CursorUtil.getColumnIndexOrThrow(_cursor, "SUG_TYPE");
      final int _cursorIndexOfBigMapResultNode = CursorUtil.getColumnIndexOrThrow(_cursor, "BIG_MAP_RESULT_NODE");
      final int _cursorIndexOfSearchTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE_DETAIL");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "YEAR");
      final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "PERSON");
      final SearchRelatedInfo _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result = new SearchRelatedInfo();
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _result.entryId = null;
        } else {
          _result.entryId = _cursor.getString(_cursorIndexOfEntryId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDisambiguation)) {
          _result.setDisambiguation(null);
        } else {
          _result.setDisambiguation(_cursor.getString(_cursorIndexOfDisambiguation));
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.setImage(null);
        } else {
          _result.setImage(_cursor.getString(_cursorIndexOfImage));
        }
        final long _tmpSearchTime;
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _result.setSearchTime(_tmpSearchTime);
        final int _tmpSearchType;
        _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
        _result.setSearchType(_tmpSearchType);
        final int _tmpSugType;
        _tmpSugType = _cursor.getInt(_cursorIndexOfSugType);
        _result.setSugType(_tmpSugType);
        if (_cursor.isNull(_cursorIndexOfBigMapResultNode)) {
          _result.setBigMapResultNode(null);
        } else {
          _result.setBigMapResultNode(_cursor.getString(_cursorIndexOfBigMapResultNode));
        }
        if (_cursor.isNull(_cursorIndexOfSearchTypeDetail)) {
          _result.setSearchTypeDetail(null);
        } else {
          _result.setSearchTypeDetail(_cursor.getString(_cursorIndexOfSearchTypeDetail));
        }
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final boolean _tmpIsAgent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPerson);
        _tmpIsAgent = _tmp != 0;
        _result.setPerson(_tmpIsAgent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The widest of the lookups: matches type, entryId and name only, so rows that differ in year,
   * suggestion type or detail all qualify, and only the first one found is returned.
   */
  @Override
  public SearchRelatedInfo getSearchHistoryBySpecific(final int searchType, final String entryId,
      final String name) {
    // Three placeholders, so acquire is told 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ?  AND ENTRY_ID=? AND NAME=?", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchType);
    _argIndex = 2;
    _statement.bindString(_argIndex, entryId);
    _argIndex = 3;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfDisambiguation = CursorUtil.getColumnIndexOrThrow(_cursor, "DISAMBIGUATION");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TIME");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE");
      final int _cursorIndexOfSugType = CursorUtil.getColumnIndexOrThrow(_cursor, "SUG_TYPE");
      final int _cursorIndexOfBigMapResultNode = CursorUtil.getColumnIndexOrThrow(_cursor, "BIG_MAP_RESULT_NODE");
      final int _cursorIndexOfSearchTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE_DETAIL");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "YEAR");
      final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "PERSON");
      final SearchRelatedInfo _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result = new SearchRelatedInfo();
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _result.entryId = null;
        } else {
          _result.entryId = _cursor.getString(_cursorIndexOfEntryId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDisambiguation)) {
          _result.setDisambiguation(null);
        } else {
          _result.setDisambiguation(_cursor.getString(_cursorIndexOfDisambiguation));
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.setImage(null);
        } else {
          _result.setImage(_cursor.getString(_cursorIndexOfImage));
        }
        final long _tmpSearchTime;
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _result.setSearchTime(_tmpSearchTime);
        final int _tmpSearchType;
        _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
        _result.setSearchType(_tmpSearchType);
        final int _tmpSugType;
        _tmpSugType = _cursor.getInt(_cursorIndexOfSugType);
        _result.setSugType(_tmpSugType);
        if (_cursor.isNull(_cursorIndexOfBigMapResultNode)) {
          _result.setBigMapResultNode(null);
        } else {
          _result.setBigMapResultNode(_cursor.getString(_cursorIndexOfBigMapResultNode));
        }
        if (_cursor.isNull(_cursorIndexOfSearchTypeDetail)) {
          _result.setSearchTypeDetail(null);
        } else {
          _result.setSearchTypeDetail(_cursor.getString(_cursorIndexOfSearchTypeDetail));
        }
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final boolean _tmpIsAgent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPerson);
        _tmpIsAgent = _tmp != 0;
        _result.setPerson(_tmpIsAgent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one row by type, detail, entryId and name; null if none, the first found if several.
   */
  @Override
  public SearchRelatedInfo getSearchHistoryBySpecific(final int searchType,
      final String searchTypeDetail, final String entryId, final String name) {
    // Bind order is type, detail, entryId, name, following the placeholders left to right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ? AND SEARCH_TYPE_DETAIL=? AND ENTRY_ID=? AND NAME=?", 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchType);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchTypeDetail);
    _argIndex = 3;
    _statement.bindString(_argIndex, entryId);
    _argIndex = 4;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfDisambiguation = CursorUtil.getColumnIndexOrThrow(_cursor, "DISAMBIGUATION");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TIME");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE");
      final int _cursorIndexOfSugType = CursorUtil.getColumnIndexOrThrow(_cursor, "SUG_TYPE");
      final int _cursorIndexOfBigMapResultNode = CursorUtil.getColumnIndexOrThrow(_cursor, "BIG_MAP_RESULT_NODE");
      final int _cursorIndexOfSearchTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE_DETAIL");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "YEAR");
      final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "PERSON");
      final SearchRelatedInfo _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result = new SearchRelatedInfo();
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _result.entryId = null;
        } else {
          _result.entryId = _cursor.getString(_cursorIndexOfEntryId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDisambiguation)) {
          _result.setDisambiguation(null);
        } else {
          _result.setDisambiguation(_cursor.getString(_cursorIndexOfDisambiguation));
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.setImage(null);
        } else {
          _result.setImage(_cursor.getString(_cursorIndexOfImage));
        }
        final long _tmpSearchTime;
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _result.setSearchTime(_tmpSearchTime);
        final int _tmpSearchType;
        _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
        _result.setSearchType(_tmpSearchType);
        final int _tmpSugType;
        _tmpSugType = _cursor.getInt(_cursorIndexOfSugType);
        _result.setSugType(_tmpSugType);
        if (_cursor.isNull(_cursorIndexOfBigMapResultNode)) {
          _result.setBigMapResultNode(null);
        } else {
          _result.setBigMapResultNode(_cursor.getString(_cursorIndexOfBigMapResultNode));
        }
        if (_cursor.isNull(_cursorIndexOfSearchTypeDetail)) {
          _result.setSearchTypeDetail(null);
        } else {
          _result.setSearchTypeDetail(_cursor.getString(_cursorIndexOfSearchTypeDetail));
        }
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final boolean _tmpIsAgent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPerson);
        _tmpIsAgent = _tmp != 0;
        _result.setPerson(_tmpIsAgent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to a primitive, String or Long, so the
   * list is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
