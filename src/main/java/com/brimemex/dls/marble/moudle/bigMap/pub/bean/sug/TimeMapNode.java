/*
 * Holds one node's title, description, time and place, each taken from its JSON key. The place is
 * an EsLocation, whose getRepresentPosition gives a single MapPoint from its first geometry.
 * BigMapResultNode holds one of these under the key timemapNode.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class TimeMapNode implements Serializable {
    @JSONField(name = "location")
    private EsLocation location;
    @JSONField(name = "nodeDesc")
    private String nodeDesc;
    @JSONField(name = "nodeTitle")
    private String nodeTitle;
    /**
     * time is an AccuracyTime object and stays null when the JSON has no time key.
     */
    @JSONField(name = "time")
    private AccuracyTime time;

    public EsLocation getLocation() {
        return this.location;
    }

    public String getNodeDesc() {
        return this.nodeDesc;
    }

    public String getNodeTitle() {
        return this.nodeTitle;
    }

    public AccuracyTime getTime() {
        return this.time;
    }

    public void setLocation(EsLocation location) {
        this.location = location;
    }

    public void setNodeDesc(String nodeDesc) {
        this.nodeDesc = nodeDesc;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }

    public void setTime(AccuracyTime time) {
        this.time = time;
    }
}
