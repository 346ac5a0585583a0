/*
 * Holds one timed accuracy record as seven strings: start and end accuracy, start and end note,
 * start and end time, and a time description. Values go in through setters and come out through
 * getters with no conversion or checks.
 */
package com.brimemex.dls.marble.moudle.net.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * All seven fields are strings bound to explicit JSONField keys. Renaming a field leaves its
 * key unchanged, but editing an annotation name changes which key is read.
 */
public class AccuracyTime implements Serializable {

    @JSONField(name = "endAccuracy")
    private String endAccuracy;

    @JSONField(name = "endNote")
    private String endNote;

    /**
     * Kept as a String, so any parsing into a time or number is left to callers; a missing key
     * leaves it null.
     */
    @JSONField(name = "endTime")
    private String endTime;

    @JSONField(name = "startAccuracy")
    private String startAccuracy;

    @JSONField(name = "startNote")
    private String startNote;

    @JSONField(name = "startTime")
    private String startTime;

    @JSONField(name = "timeDesc")
    private String timeDesc;

    /**
     * Getters return the stored references directly and return null when the key was absent.
     */
    public String getEndAccuracy() {
        return this.endAccuracy;
    }

    public String getEndNote() {
        return this.endNote;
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

    public String getTimeDesc() {
        return this.timeDesc;
    }

    /**
     * Setters accept any value, including null or empty, without validation.
     */
    public void setEndAccuracy(String endAccuracy) {
        this.endAccuracy = endAccuracy;
    }

    public void setEndNote(String endNote) {
        this.endNote = endNote;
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

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
