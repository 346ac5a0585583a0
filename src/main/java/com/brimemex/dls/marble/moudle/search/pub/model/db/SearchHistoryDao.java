/*
 * Room DAO for SEARCH_RELATED_INFO search-history rows, filtered by SEARCH_TYPE and in some
 * methods by SEARCH_TYPE_DETAIL. The methods return plain values, so each one runs synchronously
 * on the calling thread. Exact-match lookups return one row, and listings return rows with the
 * newest SEARCH_TIME first. The deletes remove one row, every row of a type, or, in
 * deleteToInRange, the oldest deleteNum rows of a type; for example, with 12 rows and deleteNum 2,
 * the two earliest are removed.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SearchHistoryDao {

    /**
     * With REPLACE, adding a row whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSearchHistory(SearchRelatedInfo searchRelatedInfo);

    /**
     * For a single-object return, Room yields null when nothing matches and the first row when
     * several match. A null string argument matches nothing, because = NULL is never true in SQL.
     */
    @Query("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType AND SEARCH_TYPE_DETAIL=:searchTypeDetail AND ENTRY_ID=:entryId AND NAME=:name")
    SearchRelatedInfo getSearchHistoryBySpecific(int searchType, String searchTypeDetail, String entryId, String name);

    @Query("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType AND SUG_TYPE=:sugType AND ENTRY_ID=:entryId AND NAME=:name")
    SearchRelatedInfo getSearchHistoryBySpecific(int searchType, int sugType, String entryId, String name);

    //查名字同时也要查年份
    @Query("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType  AND ENTRY_ID=:entryId AND NAME=:name AND YEAR=:year")
    SearchRelatedInfo getSearchHistoryBySpecific(int searchType, String entryId, String name,int year);

    @Query("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType  AND ENTRY_ID=:entryId AND NAME=:name")
    SearchRelatedInfo getSearchHistoryBySpecific(int searchType, String entryId, String name);

    /**
     * Rows come back newest first by SEARCH_TIME, and no match gives an empty list.
     */
    @Query("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType ORDER BY SEARCH_TIME DESC")
    List<SearchRelatedInfo> getAllSearchHistoryOrderByTime(int searchType);

    @Query("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType AND SEARCH_TYPE_DETAIL=:searchTypeDetail ORDER BY SEARCH_TIME DESC")
    List<SearchRelatedInfo> getAllSearchHistoryOrderByTime(int searchType, String searchTypeDetail);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(SearchRelatedInfo searchRelatedInfo);

    @Delete
    void deleteSearchHistoryItem(SearchRelatedInfo searchRelatedInfo);

    //以下两个用于删除指定搜索类型的所有搜索历史
    @Query("DELETE FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType")
    void deleteAllSearchHistory(int searchType);

    /**
     * This form removes only the rows of one detail value, while the one-argument form above
     * removes every detail of the type.
     */
    @Query("DELETE FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType AND SEARCH_TYPE_DETAIL=:searchTypeDetail ")
    void deleteAllSearchHistory(int searchType,String searchTypeDetail);

    //删除与顺着按时间排序时前n个（数量足够时）待删除的搜索历史条目
    @Query("DELETE FROM SEARCH_RELATED_INFO WHERE id IN (SELECT id from SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType ORDER BY SEARCH_TIME ASC LIMIT :deleteNum)")
    void deleteToInRange(int searchType,int deleteNum);

    //删除与顺着按时间排序时前n个（数量足够时）待删除的搜索历史条目
    @Query("DELETE FROM SEARCH_RELATED_INFO WHERE id IN (SELECT id from SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType AND SEARCH_TYPE_DETAIL=:searchTypeDetail ORDER BY SEARCH_TIME ASC LIMIT :deleteNum)")
    void deleteToInRange(int searchType,String searchTypeDetail,int deleteNum);
}
