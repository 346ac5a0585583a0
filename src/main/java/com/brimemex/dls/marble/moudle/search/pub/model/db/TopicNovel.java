/*
 * Room entity for TOPIC_NOVEL that stores one boolean novel flag per topicId. topicId is a primary
 * key the caller assigns, not a generated one, so an insert with REPLACE overwrites the row that
 * has the same id.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "TOPIC_NOVEL")
public class TopicNovel {
    @PrimaryKey
    @ColumnInfo(name = "topicId")
    private int topicId;

    @ColumnInfo(name = "novel")
    private boolean novel;

    public int getTopicId() {
        return topicId;
    }

    public boolean isNovel() {
        return novel;
    }

    public void setNovel(boolean novel) {
        this.novel = novel;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
