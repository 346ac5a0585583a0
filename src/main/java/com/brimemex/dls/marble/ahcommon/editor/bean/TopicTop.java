/*
 * Bean filled from JSON with fastjson, holding display data and a follow flag for one topic.
 */
package com.brimemex.dls.marble.ahcommon.editor.bean;

public class TopicTop {
    private String avatar;
    private int contentCount;
    private String cover;
    /**
     * On parsing, fastjson fills id from either the "id" key or the "topicId" key; serializing
     * still writes it under "id".
     */
    @com.alibaba.fastjson.annotation.JSONField(alternateNames = "topicId")
    private String id;
    /**
     * Likewise, name is read from "name" or "topicName".
     */
    @com.alibaba.fastjson.annotation.JSONField(alternateNames = "topicName")
    private String name;
    /**
     * The int counts and hasFollow default to 0 and false when the JSON lacks those keys.
     */
    private int viewNum;
    private boolean hasFollow;

    public String getAvatar() {
        return avatar;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getViewNum() {
        return viewNum;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }
}
