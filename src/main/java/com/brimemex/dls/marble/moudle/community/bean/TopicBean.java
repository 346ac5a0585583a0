package com.brimemex.dls.marble.moudle.community.bean;

import java.io.Serializable;

/** A topic a post can be tagged with. Serializable because the tag picker returns it in an Intent. */
public class TopicBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String topicId;
    private String topicName = "";

    public String getTopicId() { return topicId; }
    public void setTopicId(String topicId) { this.topicId = topicId; }
    public String getTopicName() { return topicName; }
    public void setTopicName(String topicName) { this.topicName = topicName; }
}
