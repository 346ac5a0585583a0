/*
 * Serializable set of settings passed as one object: string fields for topic, partition, post,
 * item and cache identifiers, an int type and three boolean flags, exposed only through plain
 * accessors with no validation.
 */
package com.brimemex.dls.marble.common.rich.config;

import java.io.Serializable;

public class RichConfig implements Serializable {

    private String topicId;
    private String partition;
    /**
     * The only field with a non-default starting value, so a new config has this flag on until
     * setReleaseNotNext(false); on Java deserialization the stored value is used instead of this
     * initializer.
     */
    private boolean isReleaseNotNext = true;
    /**
     * Kept as a raw int with no range check; any value set is returned unchanged.
     */
    private int richType;
    private String cacheKey;
    private String partitionName;
    private String topic;
    private String title;
    private String postId;
    private String args;
    private boolean isImageRemote;
    private String itemId;
    private boolean notShowTag;
    /**
     * Stored as a String, unlike richType, and returned exactly as set.
     */
    private String index;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public boolean isReleaseNotNext() {
        return isReleaseNotNext;
    }

    /**
     * Boolean setters drop the is prefix of the field, as setImageRemote does, so the bean
     * property name is releaseNotNext.
     */
    public void setReleaseNotNext(boolean releaseNotNext) {
        isReleaseNotNext = releaseNotNext;
    }

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public int getRichType() {
        return richType;
    }

    public void setRichType(int richType) {
        this.richType = richType;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public boolean isImageRemote() {
        return isImageRemote;
    }

    public void setImageRemote(boolean imageRemote) {
        isImageRemote = imageRemote;
    }

    public boolean isNotShowTag() {
        return notShowTag;
    }

    public void setNotShowTag(boolean notShowTag) {
        this.notShowTag = notShowTag;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
