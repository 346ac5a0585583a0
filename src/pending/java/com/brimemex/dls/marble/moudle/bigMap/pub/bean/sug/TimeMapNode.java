package com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import java.io.Serializable;

import app.annotations2.SerializedName2;

/**
 * Time-map payload of a search hit. Its position comes through location.getRepresentPosition(),
 * which returns null when there are no geometries. location itself is null until set.
 */
public class TimeMapNode implements Serializable {
    @SerializedName2(name = "location")
    private EsLocation location;
    @SerializedName2(name = "nodeDesc")
    private String nodeDesc;
    @SerializedName2(name = "nodeTitle")
    private String nodeTitle;
    @SerializedName2(name = "time")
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
