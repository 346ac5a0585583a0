/*
 * Plain serializable record of one channel inside a circle: its ids, display name, link and an
 * order index, with getters returning and setters storing each field unchanged.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import java.io.Serializable;

public class Channel implements Serializable {

    /**
     * channelId, circleId and id are separate ints; no relation between them is checked.
     */
    private int channelId;
    private String channelName;
    private String channelUrl;
    private int circleId;
    private int id;
    /**
     * orderIndex is only stored; this class never sorts by it, so any channel ordering depends on
     * callers reading it.
     */
    private int orderIndex;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getId() {
        return id;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }
}
