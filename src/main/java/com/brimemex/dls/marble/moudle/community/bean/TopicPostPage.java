/*
 * Holds one page of posts within a topic. It carries the topic's id, name and partition, paging
 * fields (page, size, isLast), a hasUpdates flag, a timestamp and focusNum. Posts may arrive in
 * either content or list, so readers must decide which one to consume.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import java.util.List;

//话题内的帖子列表
public class TopicPostPage{
    private String topicId;
    private String topicName;
    private String partition;
    private int page;
    private int size;
    /**
     * Exposed as isLast and setLast, so bean-style mappers see the property as last, not isLast.
     */
    private boolean isLast;
    private boolean hasUpdates;
    /**
     * content and list are independent fields of the same type. Setting one never fills or clears
     * the other, and either may be null.
     */
    private List<Post> content;
    private List<Post> list;

    /**
     * Zero until set, held as a long.
     */
    private long timestamp;
    private int focusNum;//关注话题数量

    public List<Post> getContent() {
        return content;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public List<Post> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public String getPartition() {
        return partition;
    }

    public int getSize() {
        return size;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public boolean isHasUpdates() {
        return hasUpdates;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setContent(List<Post> content) {
        this.content = content;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public void setHasUpdates(boolean hasUpdates) {
        this.hasUpdates = hasUpdates;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setList(List<Post> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
