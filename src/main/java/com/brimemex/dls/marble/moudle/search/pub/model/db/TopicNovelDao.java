/*
 * Room DAO for TOPIC_NOVEL built on RxJava. The writes return deferred Completables, and the reads
 * return Singles that query the table only when subscribed.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface TopicNovelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addTopicNovel(TopicNovel topicNovel);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable updateTopicNovel(TopicNovel topicNovel);

    @Delete
    Completable deleteTopicNovel(TopicNovel topicNovel);

    @Query("SELECT * FROM TOPIC_NOVEL")
    Single<List<TopicNovel>> getAll();

    /**
     * This Single fails with EmptyResultSetException when no row has the given topicId, rather
     * than emitting null.
     */
    @Query("SELECT * FROM TOPIC_NOVEL WHERE topicId = :topicId")
    Single<TopicNovel> getTopicNovelById(int topicId);

    /**
     * Filters on the stored flag, which Room binds as 1 or 0; no match gives an empty list.
     */
    @Query("SELECT * FROM TOPIC_NOVEL WHERE novel = :novel")
    Single<List<TopicNovel>> getTopicsByNovel(boolean novel);

}
