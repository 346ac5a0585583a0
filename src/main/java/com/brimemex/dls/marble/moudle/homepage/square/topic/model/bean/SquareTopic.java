/*
 * Adds a list of TopicInfo entries to the paged MultiPage of Topic items, so one result carries a
 * page of topics plus a separate hot-topic list, which stays null unless set.
 */
package com.brimemex.dls.marble.moudle.homepage.square.topic.model.bean;

import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import app.channel2.Topic;

import app.feed3.TopicInfo;

import java.util.List;

public class SquareTopic extends MultiPage<Topic> {
    private List<TopicInfo> hotTopics;

    public List<TopicInfo> getHotTopics() {
        return hotTopics;
    }

    public void setHotTopics(List<TopicInfo> hotTopics) {
        this.hotTopics = hotTopics;
    }
}
