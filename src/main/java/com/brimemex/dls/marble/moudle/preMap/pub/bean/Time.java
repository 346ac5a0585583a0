package com.brimemex.dls.marble.moudle.preMap.pub.bean;

import android.text.TextUtils;

import time.TimeFormatter;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class Time implements Serializable {
    @JSONField(name = "endAccuracy")
    private String endAccuracy;
    @JSONField(name = "endNode")
    private String endNode;
    @JSONField(name = "endTime")
    private String endTime;
    @JSONField(name = "startAccuracy")
    private String startAccuracy;
    @JSONField(name = "startNote")
    private String startNote;
    @JSONField(name = "startTime")
    private String startTime;
    /**
     * Starts as an empty string so the first += does not prepend the text null.
     */
    private String timeFormatted = "";

    public String getEndAccuracy() {
        return this.endAccuracy;
    }

    public String getEndNode() {
        return this.endNode;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getStartAccuracy() {
        return this.startAccuracy;
    }

    public String getStartNote() {
        return this.startNote;
    }

    public String getStartTime() {
        return this.startTime;
    }

    /**
     * Builds the text once and caches it. After it is non-empty, later setStartTime or setEndTime
     * calls are not reflected. Start only gives "S", both give "S - E", and end only gives " - E"
     * with a leading separator. If both are empty the text stays empty and is rebuilt on each
     * call.
     */
    public String getTimeFormatted() {
        if (TextUtils.isEmpty(this.timeFormatted)) {
            if (!TextUtils.isEmpty(this.startTime)) {
                this.timeFormatted += TimeFormatter.format(this.startTime);
            }
            if (!TextUtils.isEmpty(this.endTime)) {
                this.timeFormatted += " - " + TimeFormatter.format(this.endTime);
            }
        }
        return this.timeFormatted;
    }

    public void setEndAccuracy(String str) {
        this.endAccuracy = str;
    }

    public void setEndNode(String str) {
        this.endNode = str;
    }

    public void setEndTime(String str) {
        this.endTime = str;
    }

    public void setStartAccuracy(String str) {
        this.startAccuracy = str;
    }

    public void setStartNote(String str) {
        this.startNote = str;
    }

    public void setStartTime(String str) {
        this.startTime = str;
    }
}
