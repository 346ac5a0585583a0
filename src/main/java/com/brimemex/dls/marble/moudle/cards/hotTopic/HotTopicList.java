/*
 * Serializable wrapper holding the topic list for a card; the list is null until set.
 */
package com.brimemex.dls.marble.moudle.cards.hotTopic;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.feed3.TopicInfo;

@Keep
public class HotTopicList implements Serializable {
    private List<TopicInfo> list;

    public List<TopicInfo> getList() {
        return list;
    }

    public void setList(List<TopicInfo> list) {
        this.list = list;
    }
}
