/*
 * Holds a start time and an end time read by fastjson, each with its own accuracy and note
 * strings, and builds a display string from the two times on demand. The class is Serializable, so
 * the cached display string travels with the object when it is serialized.
 */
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
     * Cache for getTimeFormatted; an empty value marks it as not yet built.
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

    public String getTimeFormatted() {
        // The string is only built while the cache is empty, so after the first non-empty result,
        // later setStartTime or setEndTime calls leave the returned text unchanged.
        if (TextUtils.isEmpty(this.timeFormatted)) {
            if (!TextUtils.isEmpty(this.startTime)) {
                // With start S and end E this yields format(S) + " - " + format(E); when only E is
                // present the text begins with " - ".
                this.timeFormatted += TimeFormatter.format(this.startTime);
            }
            if (!TextUtils.isEmpty(this.endTime)) {
                this.timeFormatted += " - " + TimeFormatter.format(this.endTime);
            }
        }
        // If both times are empty, the result stays "" and is rebuilt on every call.
        return this.timeFormatted;
    }

    public void setEndAccuracy(String endAccuracy) {
        this.endAccuracy = endAccuracy;
    }

    public void setEndNode(String endNode) {
        this.endNode = endNode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartAccuracy(String startAccuracy) {
        this.startAccuracy = startAccuracy;
    }

    public void setStartNote(String startNote) {
        this.startNote = startNote;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
