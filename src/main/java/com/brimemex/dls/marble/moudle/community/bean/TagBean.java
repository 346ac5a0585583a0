/*
 * Names a topic by topicName and topicId, with a total count and an updateTime string. Its four
 * constructors fill progressively more fields, and it is Serializable so it can be passed as a
 * Serializable object.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

    private String topicName;
    private String topicId;
    private int total;
    /**
     * Kept as a String, not a parsed time, and only ever set through setUpdateTime.
     */
    private String updateTime;

    public TagBean() {
    }

    /**
     * Sets only the name, leaving topicId null and total at zero.
     */
    public TagBean(String value){
        this.topicName = value;
    }

    /**
     * Name comes before id here and in the three-argument form, the reverse of the field
     * declarations.
     */
    public TagBean(String name, String id) {
        this.topicName = name;
        this.topicId = id;
    }

    public TagBean(String topicName, String topicId, int total) {
        this.topicName = topicName;
        this.topicId = topicId;
        this.total = total;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getTotal() {
        return total;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
